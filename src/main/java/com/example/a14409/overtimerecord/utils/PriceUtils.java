package com.example.a14409.overtimerecord.utils;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Turns typed money and hour text into text that new BigDecimal() takes: empty, "." or other
 * non-numbers give "0", a leading dot gets a 0 and a trailing dot is dropped.
 */
public class PriceUtils {

    public static String standardNumber(String s) {
        if (s == null) return "0";
        s = s.trim();
        if (s.endsWith(".")) s = s.substring(0, s.length() - 1);
        if (s.startsWith(".")) s = "0" + s;
        try {
            new BigDecimal(s);
            return s;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String standardNumber(TextView view) {
        return standardNumber(view.getText().toString());
    }

    /** As standardNumber, cut (not rounded) to at most three decimals, as prices are kept. */
    public static String standardNumber2(TextView view) {
        String s = standardNumber(view);
        int dot = s.indexOf('.');
        return dot >= 0 && s.length() - dot > 4 ? s.substring(0, dot + 4) : s;
    }
}
