/*
 * Hands the rest of the app its DAOs for the goods, price-type and category tables, all backed by
 * one Room database file named goods.db that is opened on first use. The database is held only
 * through a weak reference. Once nothing else holds it, the garbage collector may clear it, and
 * the next DAO request then builds a fresh instance.
 */
package com.example.a14409.overtimerecord.goods.model.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsCategoryDao;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsDao;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsPriceTypeDao;

import java.lang.ref.WeakReference;

public class GoodsDB {
    /**
     * Version 1 schema over the three entity tables; changing an entity without raising the
     * version makes Room's schema identity check fail when an existing file is opened.
     */
    @Database(entities = {GoodsBean.class, GoodsPriceTypeBean.class, GoodsCategoryBean.class}, version = 1)
    abstract static class RoomDB extends RoomDatabase {

        abstract GoodsDao goodsDao();
        abstract GoodsPriceTypeDao goodsPriceTypeDao();
        abstract GoodsCategoryDao goodsCategoryDao();
    }

    static WeakReference<RoomDB> weakReference;

    //获取goodsBean的数据库连接
    public static GoodsDao goodsDao() {
        return obRoom().goodsDao();
    }

    public static GoodsPriceTypeDao goodsPriceTypeDao() {
        return obRoom().goodsPriceTypeDao();
    }

    public static GoodsCategoryDao goodsCategoryDao() {
        return obRoom().goodsCategoryDao();
    }

    /**
     * Synchronized, so two threads arriving together share one database instance.
     */
    private static synchronized RoomDB obRoom() {
        RoomDB db = weakReference == null ? null : weakReference.get();
        if (db == null) {
            RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(
                    // 这里使用了MyApplication.getAppContext()方法获取到一个全局Context
                    MyApplication.getAppContext(),
                    RoomDB.class, "goods.db"
            );
            // Needed because callers such as DbUtils query synchronously; without it Room throws
            // when a DAO query runs on the main thread.
            builder.allowMainThreadQueries();
            db = builder.build();
            weakReference = new WeakReference<>(db);
        }
        return db;
    }
}
