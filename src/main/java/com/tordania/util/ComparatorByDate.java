/*
 * Orders measurement list entries newest first. compare casts both arguments to the entry class of
 * the first one and compares their recordTime strings as epoch milliseconds from parse, which
 * reads yyyy-MM-dd HH:mm:ss text at a fixed UTC+8 offset.
 */
package com.tordania.util;

import com.tordania.device.bean.PostBoParam;
import com.tordania.device.bean.PostHeartRateParam;
import com.tordania.device.bean.PostTempParam;

import java.util.Comparator;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class ComparatorByDate implements Comparator<Object> {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public int compare(Object o1, Object o2) {
        long millisecond1 = 0;
        long millisecond2 = 0;
        // o2 must have the same class as o1. Objects of any other class leave both values at 0, so
        // they compare equal.
        if (o1 instanceof PostHeartRateParam.ListBean) {
            millisecond1 = parse(((PostHeartRateParam.ListBean) o1).getRecordTime());
            millisecond2 = parse(((PostHeartRateParam.ListBean) o2).getRecordTime());
        } else if (o1 instanceof PostTempParam.ListBean) {
            millisecond1 = parse(((PostTempParam.ListBean) o1).getRecordTime());
            millisecond2 = parse(((PostTempParam.ListBean) o2).getRecordTime());
        } else if (o1 instanceof PostBoParam.ListBean) {
            millisecond1 = parse(((PostBoParam.ListBean) o1).getRecordTime());
            millisecond2 = parse(((PostBoParam.ListBean) o2).getRecordTime());
        }
        // The order is reversed: 10:00 against 11:00 on the same day returns 1, so the later entry
        // sorts first.
        if (millisecond1 < millisecond2) {
            return 1;
        } else if (millisecond1 > millisecond2) {
            return -1;
        }
        return 0;
    }

    public static long parse(String date) {
        return LocalDateTime.parse(date, FORMATTER).toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
    }
}
