/*
 * Declares writes and three reads over GoodsBean: by id, by one exact time, and by an inclusive
 * time range sorted newest first.
 */
package com.example.a14409.overtimerecord.goods.model.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;

import java.util.List;

/**
 * Piece-work records; time is the day's start in epoch milliseconds, as text.
 */
@Dao
public interface GoodsDao {
    @Insert
    long insert(GoodsBean bean);

    @Delete
    void del(GoodsBean bean);

    @Update
    int upDate(GoodsBean bean);

    /**
     * Null when no row has the id.
     */
    @Query("SELECT * FROM GoodsBean WHERE id=:id")
    GoodsBean selectId(long id);

    /**
     * Every matched row shares one time value, so the sort does not order them among themselves.
     */
    @Query("SELECT * FROM GoodsBean WHERE time=:time ORDER BY time ASC")
    List<GoodsBean> selectTime(long time);

    @Query("SELECT * FROM GoodsBean WHERE time >= :start_time AND time <= :end_time ORDER BY time DESC")
    List<GoodsBean> selectTimeSpace(long start_time, long end_time);
}
