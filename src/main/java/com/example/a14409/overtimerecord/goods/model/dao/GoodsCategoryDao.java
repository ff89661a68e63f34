/*
 * Declares insert, delete and two reads, with no update method; selectByName returns one matching
 * row, or null when none has the name.
 */
package com.example.a14409.overtimerecord.goods.model.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;

import java.util.List;

/**
 * Product names offered when recording pieces, in the order they were added.
 */
@Dao
public interface GoodsCategoryDao {
    @Insert
    long insert(GoodsCategoryBean bean);

    @Delete
    void del(GoodsCategoryBean bean);

    @Query("SELECT * FROM GoodsCategoryBean")
    List<GoodsCategoryBean> select();

    /**
     * Names are compared exactly, as SQL = on text.
     */
    @Query("SELECT * FROM GoodsCategoryBean WHERE name=:name")
    GoodsCategoryBean selectByName(String name);
}
