/*
 * Formats doubles as strings with fixed or trimmed decimal places using DecimalFormat patterns.
 */
package com.tordania.util;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */

public class NumberUtil {

    private static final DecimalFormat FORMAT = new DecimalFormat("0.00");

    //	去掉末尾的0，如 60.0 -> 60，60.50 -> 60.5
    public static String formatByDecimal(double d) {
        return new DecimalFormat("0.##").format(d);
    }

    /**
     * Always two decimals, rounding with DecimalFormat's default half-even mode: 2.5 gives "2.50"
     * and 3.14159 gives "3.14".
     */
    public static String formatTwoDecimal(double d) {
        return FORMAT.format(d);
    }

    /** One decimal place: 47.96 -> "48.0". */
    public static String formatOneDecimal(double d) {
        return new DecimalFormat("0.0").format(d);
    }

    /** Rounded to a whole number: 97.6 -> "98". */
    public static String format2Integer(double d) {
        return new DecimalFormat("0").format(d);
    }
}
