/*
 * Groups shared SimpleDateFormat patterns and small helpers that format a date, convert a
 * yyyy-MM-dd string into year, month and day text with Chinese unit characters, work out an age
 * from a birth date, and list the days of a month as labels. Every helper reuses the same static
 * formatter objects.
 */
package com.tordania.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static final SimpleDateFormat yyyy = new SimpleDateFormat("yyyy", Locale.CHINA);
    public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat MMdd = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat MM_dd = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm", Locale.CHINA);

    //	yyyy-MM-dd
    public static String getyyyy_MM_ddTime(Date date) {
        return yyyyMMdd.format(date);
    }

    //	yyyy-MM-dd... 转为 yyyy年MM月dd日，无法解析时原样返回
    public static String getymd(String date) {
        try {
            // parse reads only the leading yyyy-MM-dd part and ignores what follows, so a trailing
            // time is dropped in the output.
            return yyyy_MM_dd.format(yyyyMMdd.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    //	根据出生日期计算年龄
    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        // A birth date after the current moment throws; a birth date equal to now gives age 0.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("出生日期晚于当前时间");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Example: now year minus birth year is 30, but if the current month equals the birth
        // month and today is the 10th while the birthday is the 20th, the birthday has not come
        // yet and the age becomes 29.
        if (monthNow < monthBirth || (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth)) {
            age--;
        }
        return age;
    }

    /**
     * 某年某月的天数列表
     *
     * @param year  如"2019年"
     * @param month 如"2月"
     * @return "1日" ... "28日"
     */
    public static List<String> getDayNumber(String year, String month) {
        // The unit characters and spaces are removed before parsing, so "2月" gives 2; any other
        // text throws NumberFormatException.
        int y = Integer.parseInt(year.replace("年", "").trim());
        int m = Integer.parseInt(month.replace("月", "").trim());
        Calendar cal = Calendar.getInstance();
        // clear resets every field, so the day of month is 1 and cannot roll over; otherwise, on
        // the 31st, February would normalise into March and report 31 days.
        cal.clear();
        cal.set(Calendar.YEAR, y);
        // Calendar months start at 0, so m - 1; February then gives 28, or 29 in a leap year.
        cal.set(Calendar.MONTH, m - 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(i + "日");
        }
        return list;
    }
}
