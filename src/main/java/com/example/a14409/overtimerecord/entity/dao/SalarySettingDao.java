/*
 * Declares insert, delete, update, a lookup by id and a read of every SalarySetting row; insert
 * returns the new rowid, upDate the changed row count, and selectId null when no row matches.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.util.List;

@Dao
public interface SalarySettingDao {
    @Insert
    long insert(SalarySetting bean);

    @Delete
    void del(SalarySetting bean);

    @Update
    int upDate(SalarySetting bean);

    @Query("SELECT * FROM SalarySetting WHERE id=:id")
    SalarySetting selectId(long id);

    @Query("SELECT * FROM SalarySetting")
    List<SalarySetting> select();
}
