/*
 * Adds and multiplies doubles through BigDecimal.valueOf, which starts from each value's shortest
 * decimal string, then converts the exact result back to double.
 */
package com.tordania.util;

import java.math.BigDecimal;

/**
 * 精确的加法和乘法（避免 double 运算的二进制误差，如 653 × 0.1 = 65.3）
 */
public class BigDecimalUtil {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
