/*
 * Every public method here fetches its DAO through obRoom(), so all four share one database
 * instance while it lives. That instance is held only weakly: once nothing else keeps it, the next
 * DAO call builds a fresh one, and DAOs obtained earlier stay tied to the instance that made them.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDao;
import com.example.a14409.overtimerecord.entity.dao.SalarySettingDao;
import com.example.a14409.overtimerecord.entity.migration.Migration_2_3;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.lang.ref.WeakReference;

/**
 * Gives static access to the DAOs of the app's Room database file, "overtime.db", rebuilding it on
 * demand; a version-2 file is brought to version 3 by Migration_2_3.
 */
public class DB {
    /**
     * Version 3 must equal the version the Room implementation's open helper is built with;
     * raising it without a migration from 3 makes opening fail.
     */
    @Database(entities = {Overtime.class, HourlyWorkBean.class, PriceTypeBean.class, SalarySetting.class}, version = 3)
    @TypeConverters(BigDecimalConverter.class)
    abstract static class RoomDB extends RoomDatabase {

        abstract OvertimeDao overtimeDao();
        abstract HourlyWorkDao workDao();
        abstract PriceTypeDao priceTypeDao();
        abstract SalarySettingDao salarySettingDao();
    }

    static WeakReference<RoomDB> weakReference;

    public static OvertimeDao overtimeDao() {
        return obRoom().overtimeDao();
    }

    public static HourlyWorkDao workDao() {
        return obRoom().workDao();
    }

    public static PriceTypeDao priceTypeDao() {
        return obRoom().priceTypeDao();
    }

    public static SalarySettingDao salarySettingDao() {
        return obRoom().salarySettingDao();
    }

    private static RoomDB obRoom() {
        // Null both before the first call and after the garbage collector has cleared the
        // reference; either case leads to a rebuild.
        RoomDB db = weakReference == null ? null : weakReference.get();
        if (db == null) {
            // Takes the context from MyApplication, so MyApplication.onCreate must have run first;
            // otherwise the context is null and the builder rejects it.
            RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(MyApplication.getAppContext(), RoomDB.class, "overtime.db");
            builder.addMigrations(new Migration_2_3());
            // The screens query on the main thread.
            builder.allowMainThreadQueries();
            // The weak reference is replaced only after build() succeeds, so a failed build leaves
            // the previous state untouched.
            db = builder.build();
            weakReference = new WeakReference<>(db);
        }
        return db;
    }
}
