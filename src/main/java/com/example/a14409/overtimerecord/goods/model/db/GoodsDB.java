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

/**
 * Gives static access to the DAOs of one Room database file, "goods.db", rebuilding it on demand.
 */
public class GoodsDB {
    @Database(entities = {GoodsBean.class, GoodsPriceTypeBean.class, GoodsCategoryBean.class}, version = 1)
    abstract static class RoomDB extends RoomDatabase {

        abstract GoodsDao goodsDao();
        abstract GoodsPriceTypeDao goodsPriceTypeDao();
        abstract GoodsCategoryDao goodsCategoryDao();
    }

    /**
     * Held weakly, so once no caller keeps the database, it can be collected and the next access
     * builds a new one.
     */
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
     * Not synchronized; two threads arriving together may each build a separate database instance.
     */
    private static RoomDB obRoom() {
        if (weakReference == null || weakReference.get() == null) {
            RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(
                    // 这里使用了MyApplication.getAppContext()方法获取到一个全局Context
                    MyApplication.getAppContext(),
                    RoomDB.class, "goods.db"
            );
            // Lets DbUtils and other callers query on the main thread without Room throwing.
            builder.allowMainThreadQueries();
            weakReference = new WeakReference<>(builder.build());
        }
        // Reads the reference a second time, which in principle can return null if collection
        // happens between the check and this line.
        return weakReference.get();
    }
}
