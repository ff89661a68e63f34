/*
 * Room query interface for overtime and leave rows, reached through DB.overtimeDao(). Besides
 * insert, delete and update by primary key, it offers exact and range queries on date, where every
 * range is inclusive at both ends.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

/**
 * Overtime and leave records; date is epoch milliseconds, as text.
 */
@Dao
public interface OvertimeDao {
    @Insert
    List<Long> insert(List<Overtime> bean);

    @Insert
    long insert(Overtime bean);

    /**
     * Deletes match on OvertimeId, so a bean whose key is null or in no row removes nothing.
     */
    @Delete
    void del(Overtime bean);

    @Delete
    void del(List<Overtime> beans);

    @Update
    int upDate(Overtime bean);

    @Query("SELECT * FROM Overtime WHERE OvertimeId=:id")
    Overtime selectId(long id);

    /**
     * Exact match on a single date value, unlike the range queries below.
     */
    @Query("SELECT * FROM Overtime WHERE date=:date")
    List<Overtime> selectDate(long date);

    @Query("SELECT * FROM Overtime WHERE multiple = :multiple AND date >= :startTime AND date <= :endTime")
    List<Overtime> selectMultiple(String multiple, long startTime, long endTime);

    @Query("SELECT * FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime ORDER BY date")
    List<Overtime> selectType(String type, long startTime, long endTime);

    @Query("SELECT * FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime ORDER BY date LIMIT :offset,:limit")
    List<Overtime> selectTypeLimit(String type, long startTime, long endTime, int offset, int limit);

    @Query("SELECT COUNT(*) FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime")
    long selectTypeSize(String type, long startTime, long endTime);

    @Query("SELECT * FROM Overtime WHERE date >= :startTime AND date <= :endTime ORDER BY date DESC")
    List<Overtime> selectTimeSpace(long startTime, long endTime);

    @Query("SELECT * FROM Overtime  ORDER BY date DESC")
    List<Overtime> select();

    @Query("SELECT count(*) FROM Overtime")
    long size();

    /**
     * Counts rows of one classes value within the inclusive date range.
     */
    @Query("SELECT count(*) FROM Overtime WHERE  date >= :startTime AND date <= :endTime AND classes == :classes")
    long sizeFromClasses(String classes, long startTime, long endTime);
}
