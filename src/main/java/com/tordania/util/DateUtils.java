/*
 * Converts between epoch milliseconds and the app's date strings, shifts yyyy-MM-dd dates by days,
 * months or to month ends, and builds relative time labels and ages. Most conversions go through
 * shared SimpleDateFormat instances in the device's default time zone, while the threeten methods
 * use the zone offset in effect now. Parse failures are caught: millisecond parsers return 0, and
 * string helpers return an empty string or null. Several helpers chain: getAge reads the birthday
 * through getMillisecondByYMD, and the year and range methods build on getFirstDayForMonth and
 * getLastDayForMonth.
 */
package com.tordania.util;

import android.text.TextUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateUtils {
    /**
     * These are fixed interval lengths for the relative labels and date shifts. A month is always
     * 30 days and a year is 12 of those, 360 days, not calendar lengths.
     */
    private static final long MINUTE_TIME = 1000 * 60;// 60秒
    private static final long HOURS_TIME = MINUTE_TIME * 60;// 60分钟
    private static final long DAY_TIME = HOURS_TIME * 24;// 24小时
    private static final long MONTH_TIME = DAY_TIME * 30;// 30天
    private static final long YEAR_TIME = MONTH_TIME * 12;// 360天

    public static final String FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DATE_TIME_FORMAT;
    private static final SimpleDateFormat MONTH_FORMAT;
    private static final SimpleDateFormat HOUR_FORMAT;
    private static final SimpleDateFormat HOUR_MINUTE_FORMAT;
    private static final SimpleDateFormat MONTH_DAY_HOUR_MINUTE_FORMAT;
    private static final SimpleDateFormat YMD_FORMAT;
    private static final SimpleDateFormat ISO_DATE_TIME_FORMAT;
    private static final SimpleDateFormat YMD_TEXT_FORMAT;
    private static final SimpleDateFormat YMD_COMPACT_FORMAT;
    private static final SimpleDateFormat DAY_TEXT_FORMAT;
    private static final SimpleDateFormat MONTH_DAY_TEXT_FORMAT;
    private static final SimpleDateFormat MONTH_DAY_FORMAT;
    private static final SimpleDateFormat YM_TEXT_FORMAT;
    private static final SimpleDateFormat MONTH_NUMBER_FORMAT;
    private static final SimpleDateFormat YM_FORMAT;
    private static final SimpleDateFormat DATE_TIME_MILLIS_FORMAT;
    private static final SimpleDateFormat YMD_HM_FORMAT;
    private static final SimpleDateFormat HMS_FORMAT;

    /**
     * These are the values for the mark argument of getDateDifferenceByDate; any other value makes
     * it return null.
     */
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int YEAR = 3;

    static {
        // Each formatter uses the default locale and time zone and is shared by every caller.
        // SimpleDateFormat keeps parse and format state inside the object, so calls from several
        // threads at once need outside coordination.
        DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        MONTH_FORMAT = new SimpleDateFormat("MM");
        HOUR_FORMAT = new SimpleDateFormat("HH");
        HOUR_MINUTE_FORMAT = new SimpleDateFormat("HH:mm");
        MONTH_DAY_HOUR_MINUTE_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm");
        YMD_FORMAT = new SimpleDateFormat(FORMAT_PATTERN_YMD);
        ISO_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        YMD_TEXT_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");
        YMD_COMPACT_FORMAT = new SimpleDateFormat("yyyyMMdd");
        DAY_TEXT_FORMAT = new SimpleDateFormat("d日");
        MONTH_DAY_TEXT_FORMAT = new SimpleDateFormat("MM月dd日");
        MONTH_DAY_FORMAT = new SimpleDateFormat("MM/dd");
        YM_TEXT_FORMAT = new SimpleDateFormat("yyyy年MM月");
        MONTH_NUMBER_FORMAT = new SimpleDateFormat("M");
        YM_FORMAT = new SimpleDateFormat("yyyy-MM");
        DATE_TIME_MILLIS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        YMD_HM_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        HMS_FORMAT = new SimpleDateFormat("HH:mm:ss");
    }

    /**
     * 由毫秒数获得时间：年月日时分秒
     *
     * @param milliseconds
     * @return
     */
    public static String getDateForYMDHMSByMillisecond(long milliseconds) {
        return DATE_TIME_FORMAT.format(milliseconds);
    }

    /**
     * 由时间：年月日时分秒 获得毫秒数
     *
     * @param date
     * @return
     */
    public static long getMillisecondByDateForYMDHMS(String date) {
        try {
            // Builds a fresh formatter on each call rather than using DATE_TIME_FORMAT. Unparsable
            // text is logged and yields 0, which is the same value as the epoch itself.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.d("parse ParseException date->" + date);
            return 0L;
        }
    }

    /**
     * 由时间：年月日时分秒 获得毫秒数
     *
     * @param date
     * @return
     */
    public static long getMillisecond2YMDHMS(String date) {
        try {
            // The text is read at the zone offset in effect now, not the offset of that date. A
            // date in the other daylight-saving season is therefore converted with the current
            // season's offset. Any failure returns 0.
            return LocalDateTime.parse(date, DATE_TIME_FORMATTER).toInstant(OffsetDateTime.now().getOffset()).toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("parse ParseException date->" + date);
            return 0L;
        }
    }

    /**
     * 由毫秒数 获得时间：年月日时分秒
     * milliseconds
     *
     * @param milliseconds
     * @return
     */
    public static String getYMDHMS2Millisecond(long milliseconds) {
        try {
            // Keeps whole seconds only, so 1999 ms becomes second 1. Any failure returns an empty
            // string.
            return LocalDateTime.ofEpochSecond(milliseconds / 1000, 0, OffsetDateTime.now().getOffset()).format(DATE_TIME_FORMATTER);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("parse ParseException date->" + milliseconds);
            return "";
        }
    }

    /**
     * 由时时分秒转化为毫秒
     *
     * @param date
     * @return
     */
    public static long getMillisecondByDateForHMS(String date) {
        try {
            // Only a time of day is read, so the result counts from 1970-01-01 in the default
            // zone. With a UTC+8 default, 08:00:00 gives 0 and 00:00:00 gives -28800000.
            return HMS_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 由年月日 时分转化为毫秒
     *
     * @param date
     * @return
     */
    public static long getMillisecondByDateForYMDHM(String date) {
        try {
            // Reads minutes but no seconds, as local time, and returns 0 on failure.
            return YMD_HM_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 由毫秒数获得月份值
     *
     * @param milliseconds
     * @return
     */
    public static String getMonthByMillisecond(long milliseconds) {
        // MM pads with a zero, so March gives 03; getMByMillisecond gives the unpadded 3 instead.
        return MONTH_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得小时值
     *
     * @param milliseconds
     * @return
     */
    public static String getHourByMillisecond(long milliseconds) {
        return HOUR_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得小时分钟值
     *
     * @param milliseconds
     * @return
     */
    public static String getHourMinuteByMillisecond(long milliseconds) {
        return HOUR_MINUTE_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得时分秒
     *
     * @param milliseconds
     * @return
     */
    public static String getHMSByMillisecond(long milliseconds) {
        return HMS_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 月日时分
     *
     * @param milliseconds
     * @return
     */
    public static String getMonthDayHourMinuteTextByMillisecond(long milliseconds) {
        return MONTH_DAY_HOUR_MINUTE_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 年月日
     *
     * @param milliseconds
     * @return
     */
    public static String getYMDByMillisecond(long milliseconds) {
        return YMD_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 年月日（带中文）
     *
     * @param milliseconds
     * @return
     */
    public static String getYMDTextByMillisecond(long milliseconds) {
        return YMD_TEXT_FORMAT.format(milliseconds);
    }

    /**
     * 由时间:年月日（带中文） 获得毫秒数
     *
     * @param date
     * @return
     */
    public static long getMillisecondByYMDText(String date) {
        try {
            // The text needs the Chinese year, month and day markers exactly as YMD_TEXT_FORMAT
            // writes them; otherwise the result is 0.
            return YMD_TEXT_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 由毫秒数获得年月（带中文）
     *
     * @param milliseconds
     * @return
     */
    public static String getYMTextByMillisecond(long milliseconds) {
        return YM_TEXT_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得年月
     *
     * @param milliseconds
     * @return
     */
    public static String getYMByMillisecond(long milliseconds) {
        return YM_FORMAT.format(milliseconds);
    }

    /**
     * 由压缩格式的时间:YYYYMMDD获得毫秒数
     *
     * @param date
     * @return
     */
    public static long getMillisecondByYmd(String date) {
        try {
            // Takes eight digits with no separators and reads them as local midnight; returns 0 on
            // failure.
            return YMD_COMPACT_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 由时间:年月日 获得毫秒数
     *
     * @param date
     * @return
     */
    public static long getMillisecondByYMD(String date) {
        // The date is read as local midnight. getAge depends on this parse and on its 0 on
        // failure.
        try {
            return YMD_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 由毫秒数获得 日（带中文）
     *
     * @param milliseconds
     * @return
     */
    public static String getDTextByMillisecond(long milliseconds) {
        // The d pattern does not pad, so the 5th gives 5 followed by the day marker.
        return DAY_TEXT_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 月日（带中文）
     *
     * @param milliseconds
     * @return
     */
    public static String getMDTextByMillisecond(long milliseconds) {
        return MONTH_DAY_TEXT_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 月
     *
     * @param milliseconds
     * @return
     */
    public static String getMByMillisecond(long milliseconds) {
        return MONTH_NUMBER_FORMAT.format(milliseconds);
    }

    /**
     * 根据日期格式2010-02-12T16:30:00.000 返回 2010-02-12
     *
     * @param date
     * @return 如果传入的日期格式不正确，返回空
     */
    public static String getYMDTextByDateT(String date) {
        try {
            // Only the wall-clock part up to milliseconds is read, and with no zone, so it is
            // taken as local time and the same date is written back. Any text after the
            // milliseconds is ignored.
            Date formatDate = ISO_DATE_TIME_FORMAT.parse(date);
            return YMD_FORMAT.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据日期与周月年标记，返回前后一周，一月，一年的日期
     *
     * @param date
     * @param mark：WEEK一周 MONTH一个月 YEAR一年
     * @param isBefore：true前一周，false后一周
     * @return 如果传入的日期格式不正确，返回空
     */
    public static String getDateDifferenceByDate(String date, int mark, boolean isBefore) {
        String resultDate = null;
        try {
            long millisecond = YMD_FORMAT.parse(date).getTime();
            // The steps are fixed millisecond spans of 6, 29 and 348 days. So a WEEK back from the
            // 10th of a month gives the 4th, seven days counting both ends.
            switch (mark) {
                case WEEK: {
                    long dayTime = DAY_TIME * 6;
                    resultDate = YMD_FORMAT.format(isBefore ? millisecond - dayTime : millisecond + dayTime);
                    break;
                }
                case MONTH: {
                    long monthTime = DAY_TIME * 29;
                    resultDate = YMD_FORMAT.format(isBefore ? millisecond - monthTime : millisecond + monthTime);
                    break;
                }
                case YEAR: {
                    long yearTime = DAY_TIME * 348;
                    resultDate = YMD_FORMAT.format(isBefore ? millisecond - yearTime : millisecond + yearTime);
                    break;
                }
            }
        } catch (ParseException e) {
            resultDate = null;
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * 根据年、月返回前一个月的第一天及后一个月的最后一天的日期（当月为本月时取当月最后一天）
     *
     * @param year
     * @param month
     * @return [0]头一天，[1]最后一天；年月晚于当前时返回空
     */
    public static String[] getBeforeAndAfterMonthForFirstDayAndLastDay(int year, int month) {
        // Returns a range from the first day of the month before the given 1-based month to the
        // last day of the month after it. When the given month is the current month, the range
        // ends on that month's own last day instead. A later year, or a later month of this year,
        // returns null.
        String[] date = new String[2];
        int currentYear = CalendarDay.today().getYear();
        // month is 1-based, as getFirstDayForMonth takes it; CalendarDay's month is 0-based.
        int currentMonth = CalendarDay.today().getMonth() + 1;
        LogUtil.d("currentYear->" + currentYear + ",currentMonth->" + currentMonth + ",year->" + year + ",month->" + month);
        if (currentYear >= year) {
            if (currentYear == year) {
                if (currentMonth >= month) {
                    // January wraps back to December of the previous year. The same wrap at
                    // December moves the end to January of the next year.
                    date[0] = getFirstDayForMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
                    if (currentMonth != month) {
                        date[1] = getLastDayForMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
                    } else {
                        date[1] = getLastDayForMonth(year, month);
                    }
                    return date;
                }
            } else {
                // For any earlier year, the end is always the last day of the following month,
                // because the year test already differs.
                date[0] = getFirstDayForMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
                if (currentYear != year || currentMonth != month) {
                    date[1] = getLastDayForMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
                } else {
                    date[1] = getLastDayForMonth(year, month);
                }
                return date;
            }
        }
        return null;
    }

    /**
     * 根据年、月返回当月的第一天的日期
     *
     * @param year
     * @param month
     * @return 当月的头一天的日期
     */
    public static String getFirstDayForMonth(int year, int month) {
        // The calendar starts at now, so its time of day is kept, but only the date is formatted.
        // The 1-based month is shifted to fit Calendar's 0-based field.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return YMD_FORMAT.format(calendar.getTime());
    }

    /**
     * 根据年、月返回当月的最后一天的日期
     *
     * @param year
     * @param month
     * @return 当月的最后一天的日期
     */
    public static String getLastDayForMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the month so that today's day number, such as 31, cannot push a
        // shorter target month into the next one. That would otherwise happen when
        // getActualMaximum resolves the fields.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return YMD_FORMAT.format(calendar.getTime());
    }

    /**
     * 时间时间戳转小时分钟
     *
     * @param sss
     * @return
     */
    public static String timeStamp2hm(long sss) {
        // Hours are not capped at a day, and seconds are dropped. 90000000 ms gives 25 hours and 0
        // minutes, so 25小时; anything under a minute gives an empty string.
        int hours = (int) (sss / (1000 * 60 * 60));
        int minutes = (int) (sss % (1000 * 60 * 60) / (1000 * 60));
        return (hours > 0 ? hours + "小时" : "") + (minutes > 0 ? minutes + "分" : "");
    }

    /**
     * 根据一个日期，返回下一天的日期
     *
     * @param date
     * @return
     */
    public static String getNextDayDate(String date) {
        try {
            // Adds exactly 24 hours of milliseconds to local midnight, then formats the local
            // date. Unparsable text returns null.
            long nextTime = YMD_FORMAT.parse(date).getTime() + DAY_TIME * 1;
            return YMD_FORMAT.format(nextTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据一个日期，返回下一月的日期
     *
     * @param date
     * @return
     */
    public static String getNextMonthDate(String date) {
        try {
            SimpleDateFormat sdf = YMD_FORMAT;
            Date fDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fDate);
            // Calendar is lenient, so month 11 plus one becomes January of the next year. A day
            // that the next month lacks spills over: the 31st before a 30-day month gives the 1st
            // of the month after.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            Date nextDate = calendar.getTime();
            return sdf.format(nextDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据一个日期，返回下一月的日期
     *
     * @param date
     * @return
     */
    public static String getNextMonthDate2(String date) {
        // Follows the same steps, with the same results, as getNextMonthDate.
        try {
            SimpleDateFormat sdf = YMD_FORMAT;
            Date fDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fDate);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            Date nextDate = calendar.getTime();
            return sdf.format(nextDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据一个日期，返回前一天的日期
     *
     * @param date
     * @return
     */
    public static String getBeforeDayDate(String date) {
        try {
            // Subtracts exactly 24 hours from local midnight before formatting the date.
            long nextTime = YMD_FORMAT.parse(date).getTime() - DAY_TIME * 1;
            return YMD_FORMAT.format(nextTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 得到日/周
     *
     * @param in
     * @return
     */
    public static String getOfMdAndWeek(long in) {
        String week = getWeek(in);
        String md = getMdByMillisecond(in);
        // Builds the month/day text, a line break, then the weekday label from getWeek.
        return md + "\n" + week;
    }

    /**
     * 由毫秒数获得 月/日
     *
     * @param milliseconds
     * @return
     */
    public static String getMdByMillisecond(long milliseconds) {
        return MONTH_DAY_FORMAT.format(milliseconds);
    }

    /**
     * 由毫秒数获得 周几
     *
     * @param in
     * @return
     */
    public static String getWeek(long in) {
        Date date = new Date(in);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the empty string is only reached
        // outside that range.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            return "周日";
        } else if (week == 2) {
            return "周一";
        } else if (week == 3) {
            return "周二";
        } else if (week == 4) {
            return "周三";
        } else if (week == 5) {
            return "周四";
        } else if (week == 6) {
            return "周五";
        } else if (week == 7) {
            return "周六";
        }
        return "";
    }

    /**
     * 得到一年的最后一天
     *
     * @param year
     * @return
     */
    public static String getLastDayOfYear(int year) {
        return getLastDayForMonth(year, 12);
    }

    /**
     * 得到一年的第一天
     *
     * @param year
     * @return
     */
    public static String getFirstDayOfYear(int year) {
        return getFirstDayForMonth(year, 1);
    }

    /**
     * localdate to format date string
     */
    public static String localDateFormat(LocalDate localDate) {
        // Builds a new formatter on each call from FORMAT_PATTERN_YMD.
        return localDate.format(DateTimeFormatter.ofPattern(FORMAT_PATTERN_YMD));
    }

    /**
     * 将传进来的时间年月日时分秒与当前手机时间对比，然后返回几天前，几小时前，几分钟前。
     *
     * @param dstformat
     * @return
     */
    public static String getTimeBeforeForYmdhms(String dstformat) {
        String formatter = "";
        try {
            long inTime = DATE_TIME_FORMAT.parse(dstformat).getTime();
            // The largest whole unit wins, with 30-day months and 360-day years, so 45 days ago
            // gives 1月前. A future time makes before negative, so every count is at most 0 and the
            // label is 1分钟前. Unparsable text returns an empty string.
            long before = System.currentTimeMillis() - inTime;
            long mins = before / (1000 * 60);
            long hours = before / (MINUTE_TIME * 60);
            long days = before / (HOURS_TIME * 24);
            long months = before / (DAY_TIME * 30);
            long years = before / (MONTH_TIME * 12);
            if (years > 0) {
                formatter = years + "年前";
            } else if (months > 0) {
                formatter = months + "月前";
            } else if (days > 0) {
                formatter = days + "天前";
            } else if (hours > 0) {
                formatter = hours + "小时前";
            } else if (mins > 0) {
                formatter = mins + "分钟前";
            } else {
                formatter = "1分钟前";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter;
    }

    /**
     * 将传进来的毫秒数与当前手机时间对比，然后返回几天前，几小时前，几分钟前。并且加上时分
     *
     * @return 1分钟  2小时  10天  6月  1年   前
     */
    public static String getTimeBeforeForYmdhms(long inTime) {
        String formatter = "";
        try {
            // Uses the same buckets as the string version but starts from a millisecond value, and
            // each label is followed by the input's HH:mm.
            long before = System.currentTimeMillis() - inTime;
            long mins = before / (MINUTE_TIME);
            long hours = before / (HOURS_TIME);
            long days = before / (DAY_TIME);
            long months = before / (MONTH_TIME);
            long years = before / (YEAR_TIME);
            String HOUR_MINUTE = HOUR_MINUTE_FORMAT.format(inTime);
            if (years > 0) {
                formatter = years + "年前  更新于" + HOUR_MINUTE;
            } else if (months > 0) {
                formatter = months + "月前  更新于" + HOUR_MINUTE;
            } else if (days > 0) {
                formatter = days + "天前  更新于" + HOUR_MINUTE;
            } else if (hours > 0) {
                formatter = hours + "小时前  更新于" + HOUR_MINUTE;
            } else if (mins > 0) {
                formatter = mins + "分钟前  更新于" + HOUR_MINUTE;
            } else {
                formatter = "1分钟前  更新于" + HOUR_MINUTE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatter;
    }

    /**
     * 将传进来的时间年月日时分秒与当前手机时间对比，然后返回 xx分钟前 xx:xx  昨天 xx:xx xx天前 xx:xx 等等
     *
     * @param dstformat
     * @return
     */
    public static String getTimeBeforeOfYmdhms(String dstformat) {
        String formatter = "";
        try {
            // Expects milliseconds in the text, unlike getTimeBeforeForYmdhms(String); on any
            // failure the result is empty.
            long inTime = DATE_TIME_MILLIS_FORMAT.parse(dstformat).getTime();
            long before = System.currentTimeMillis() - inTime;
            long mins = before / (1000 * 60);
            long hours = before / (MINUTE_TIME * 60);
            long days = before / (HOURS_TIME * 24);
            long months = before / (DAY_TIME * 30);
            long years = before / (MONTH_TIME * 12);
            String HOUR_MINUTE = HOUR_MINUTE_FORMAT.format(inTime);
            String YMD_HM = YMD_HM_FORMAT.format(inTime);
            String MONTH_DAY_HOUR_MINUTE = MONTH_DAY_HOUR_MINUTE_FORMAT.format(inTime);
            if (years > 0) {//超过一年都显示这个时间格式  2018-09-08 13:22
                formatter = YMD_HM;
            } else if (months > 0 || days > 7) {//超过7天显示这个时间格式  09月08日  13:22
                formatter = MONTH_DAY_HOUR_MINUTE;
            } else if (days >= 2) {//2天前也显示详细时间格式
                formatter = days + "天前  " + HOUR_MINUTE;
            } else if (days >= 1) {
                formatter = "昨天  " + HOUR_MINUTE;
            } else if (hours > 0) {
                formatter = hours + "小时前  " + HOUR_MINUTE;
            } else if (mins > 0) {
                formatter = mins + "分钟前  " + HOUR_MINUTE;
            } else {
                formatter = "1分钟前  " + HOUR_MINUTE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatter;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * The instant days calendar days after millis in the device time zone, so a local midnight
     * stays a local midnight across a daylight-saving change.
     */
    public static long addDays(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static int getMonthDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Starting from the 1st, rolling the day back by one wraps to the month's last day without
        // changing the month, so a leap-year February gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getAge(String birthday) {
        // An empty birthday gives 0. Unparsable text is read as 0 ms by getMillisecondByYMD, so
        // the age then counts from 1970.
        if (TextUtils.isEmpty(birthday)) return 0;
        Date birthDay = new Date(DateUtils.getMillisecondByYMD(birthday));
        Calendar cal = Calendar.getInstance();
        // A birthday after the current instant returns -1. The birthday is parsed at local
        // midnight, so a birthday of today does not count as being in the future.
        if (cal.getTime().before(birthDay)) {
            return -1;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        // Months are 0-based on both sides, so they compare directly. The age drops by one until
        // this year's birthday month and day arrive, and it rises on the birthday itself.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {             //monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {                                    //monthNow < monthBirth
                age--;
            }
        }
        return age;
    }
}
