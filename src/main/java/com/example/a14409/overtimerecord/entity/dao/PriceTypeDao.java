/*
 * Declares the reads and writes over the PriceTypeBean table: insert returns the new rowid, upDate
 * returns how many rows it changed, and rows are fetched by id, by month or all at once.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;

import java.util.List;

/**
 * Subsidies and deductions of the pay months; date is the month as "yyyyMM".
 */
@Dao
public interface PriceTypeDao {
    @Insert
    long insert(PriceTypeBean bean);

    @Delete
    void del(PriceTypeBean bean);

    @Update
    int upDate(PriceTypeBean bean);

    /**
     * Null when no row has the id.
     */
    @Query("SELECT * FROM PriceTypeBean WHERE id=:id")
    PriceTypeBean selectById(long id);

    @Query("SELECT * FROM PriceTypeBean")
    List<PriceTypeBean> select();

    @Query("SELECT * FROM PriceTypeBean WHERE date=:date")
    List<PriceTypeBean> select(String date);
}
