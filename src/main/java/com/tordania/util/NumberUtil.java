package com.tordania.util;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */

public class NumberUtil {

    private static final DecimalFormat FORMAT = new DecimalFormat("#.00");

    public static String formatTwoDecimal(double d) {
        return d < 1 ? "0"+FORMAT.format(d) : FORMAT.format(d);
    }
}
