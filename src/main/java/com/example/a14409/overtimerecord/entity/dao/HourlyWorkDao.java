/*
 * Room query interface for hourly-work entries, reached through DB.workDao(); Room implements each
 * method from its annotation and SQL.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

/**
 * Hourly-work entries; time is the day's start in epoch milliseconds, as text.
 */
@Dao
public interface HourlyWorkDao {
    @Insert
    long insert(HourlyWorkBean bean);

    @Delete
    void del(HourlyWorkBean bean);

    @Update
    int upDate(HourlyWorkBean bean);

    @Query("SELECT * FROM HourlyWorkBean WHERE id=:id")
    HourlyWorkBean selectId(long id);

    @Query("SELECT * FROM HourlyWorkBean WHERE time=:time ORDER BY time ASC")
    List<HourlyWorkBean> selectTime(long time);

    /**
     * Both bounds are inclusive, and the newest entries come first.
     */
    @Query("SELECT * FROM HourlyWorkBean WHERE time >= :start_time AND time <= :end_time ORDER BY time DESC")
    List<HourlyWorkBean> selectTimeSpace(long start_time, long end_time);

    @Query("SELECT * FROM HourlyWorkBean  ORDER BY time DESC")
    List<HourlyWorkBean> select();
}
