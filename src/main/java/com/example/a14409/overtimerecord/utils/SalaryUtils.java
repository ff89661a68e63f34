package com.example.a14409.overtimerecord.utils;

import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;

/** Salary settings kept through SaveShare. */
public class SalaryUtils {

    /** The setting stored under key (e.g. Constents.OverTime.getMoneyKey()), ZERO when unset. */
    public static BigDecimal getNumber(String key) {
        return new BigDecimal(PriceUtils.standardNumber(SaveShare.getValue(Utils.getApp(), key)));
    }
}
