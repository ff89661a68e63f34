/*
 * Static wrappers that pass Overtime records to the DAO from DB.overtimeDao() for update, insert
 * and delete, where delete takes either one record or a list.
 */
package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

public class DBUtils {

    public static void updateOverTime(Overtime overtime) {
        DB.overtimeDao().upDate(overtime);
        if (!TextUtils.isEmpty(overtime.remake)) {
            if (!Constents.OverTime_Type.WORK.name().equals(overtime.type)) {
                Constents.OverTime_Type.LEAVE.name().equals(overtime.type);
            }
        }
    }

    /**
     * Returns the DAO's insert result unchanged.
     */
    public static long insertOverTime(Overtime overtime) {
        return DB.overtimeDao().insert(overtime);
    }

    public static void delOverTime(List<Overtime> overtime) {
        DB.overtimeDao().del(overtime);
    }

    public static void delOverTime(Overtime overtime) {
        DB.overtimeDao().del(overtime);
    }
}
