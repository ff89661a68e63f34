package com.example.a14409.overtimerecord.goods.model.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;

import java.util.List;

/**
 * Subsidies and deductions of the goods months; date is the month as "yyyyMM".
 */
@Dao
public interface GoodsPriceTypeDao {
    @Insert
    long insert(GoodsPriceTypeBean bean);

    @Delete
    void del(GoodsPriceTypeBean bean);

    @Update
    int upDate(GoodsPriceTypeBean bean);

    @Query("SELECT * FROM GoodsPriceTypeBean WHERE date=:date")
    List<GoodsPriceTypeBean> select(String date);
}
