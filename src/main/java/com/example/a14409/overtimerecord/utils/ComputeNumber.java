/*
 * Sums number texts exactly; each goes through PriceUtils.standardNumber, so "", "5." and "abc"
 * count as 0, 5 and 0.
 */
package com.example.a14409.overtimerecord.utils;

import java.math.BigDecimal;

/** Exact decimal arithmetic on number text. */
public class ComputeNumber {

    public static BigDecimal add(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String value : values) {
            sum = sum.add(new BigDecimal(PriceUtils.standardNumber(value)));
        }
        return sum;
    }
}
