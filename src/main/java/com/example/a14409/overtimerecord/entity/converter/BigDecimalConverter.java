package com.example.a14409.overtimerecord.entity.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

/**
 * Stores a BigDecimal as its decimal text, so no digit is lost; null stays null both ways.
 */
public class BigDecimalConverter {
    @TypeConverter
    public String toText(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    @TypeConverter
    public BigDecimal toDecimal(String value) {
        return value == null ? null : new BigDecimal(value);
    }
}
