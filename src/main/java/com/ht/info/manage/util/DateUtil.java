/*
 * Formats, parses and compares dates held as strings, epoch milliseconds, Date objects and
 * GregorianCalendar values, and turns durations into readable text. Parsing goes through toLong,
 * which turns an unparseable string into 0, the epoch. The comparison, today/yesterday, re-format
 * and year-offset methods all build on toLong. Formatting goes through toString(long, String) and
 * its overloads. Formatters and calendars are created per call in the default time zone and
 * locale, so no formatter state is shared between calls or threads.
 */
package com.ht.info.manage.util;

import com.ht.info_core.util.CheckUtils;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 日期处理工具
 */
public class DateUtil {

    /**
     * Pattern for getCurrentDateTime; getToday and getYesterday re-parse that output with only its
     * date prefix.
     */
    private static String dfStr = "yyyy-MM-dd HH:mm:ss";

    /**
     * @return 当前时间
     */
    public static String getCurrentDateTime() {
        long time = System.currentTimeMillis();
        DateFormat dateFormat = new SimpleDateFormat(dfStr);
        // A java.sql.Date is passed here, but the formatter reads its full millisecond instant, so
        // the time of day is kept, e.g. "2018-08-16 18:10:05".
        return dateFormat.format(new Date(time));
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds and drops the leftover
     * milliseconds; e.g. 90061000 gives 1天1小时1分1秒. The long is narrowed to int before splitting.
     */
    public static String getTSFM(long time) {
        int ms = (int) time;
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        int day = ms / dd;
        int hour = (ms - day * dd) / hh;
        int minute = (ms - day * dd - hour * hh) / mi;
        int second = (ms - day * dd - hour * hh - minute * mi) / ss;
        return day + "天" + hour + "小时" + minute + "分" + second + "秒";
    }

    /**
     * Like getTSFM, but the modulo steps drop whole days, so 90061000 ms gives 1小时1分1秒 and exactly
     * one day gives 0小时0分0秒.
     */
    public static String getSFM(long time) {
        int ms = (int) time;
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        int hour = ms % dd / hh;
        int minute = ms % hh / mi;
        int second = ms % mi / ss;
        return hour + "小时" + minute + "分" + second + "秒";
    }

    public static String getCurrentDateOne() {
        long time = System.currentTimeMillis();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(time));
    }

    /**
     * @return 当前时间
     */
    public static String getCurrentDate(String df) {
        long time = System.currentTimeMillis();
        DateFormat dateFormat = new SimpleDateFormat(df);
        return dateFormat.format(new Date(time));
    }

    /**
     * @return 明天时间
     */
    public static String getTomorrowDate(String df) {
        // Adds a fixed 24 hours of milliseconds to now rather than stepping one calendar day.
        long time = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        DateFormat dateFormat = new SimpleDateFormat(df);
        return dateFormat.format(new Date(time));
    }

    /**
     * @return day 天前的时间
     */
    public static String getBeforeDate(long day, String df) {
        // day is a long, so the product is computed in long; a negative day gives a time in the
        // future.
        long time = System.currentTimeMillis() - (day * 24 * 60 * 60 * 1000);
        DateFormat dateFormat = new SimpleDateFormat(df);
        return dateFormat.format(new Date(time));
    }

    /**
     * 获取昨天
     */
    public static GregorianCalendar getYesterday() {
        // The "yyyy-MM-dd HH:mm:ss" text from getCurrentDateTime is parsed with only "yyyy-MM-dd".
        // DateFormat.parse stops after the match and ignores the time, which gives today's local
        // midnight. 24 hours are then subtracted from that.
        long currentTime = toLong(getCurrentDateTime(), "yyyy-MM-dd") - 24 * 60 * 60 * 1000;
        GregorianCalendar yesterday = new GregorianCalendar();
        yesterday.setTimeInMillis(currentTime);
        return yesterday;
    }

    /**
     * 获取今天
     */
    public static GregorianCalendar getToday() {
        // Same midnight parse as getYesterday without the offset, so the hour, minute and second
        // fields are all zero.
        long currentTime = toLong(getCurrentDateTime(), "yyyy-MM-dd");
        GregorianCalendar today = new GregorianCalendar();
        today.setTimeInMillis(currentTime);
        return today;
    }

    /**
     * String转换Long
     *
     * @param dateOrTime
     * @param format
     * @return
     */
    public static long toLong(String dateOrTime, String format) {
        // Returns epoch milliseconds in the default time zone, or 0 when the text does not match
        // the pattern, so callers cannot tell a failed parse from the epoch itself.
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            java.util.Date date = dateFormat.parse(dateOrTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }


    public static String toLongString(String dateOrTime, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            // Integer division turns milliseconds into whole seconds; any exception, not only a
            // parse error, gives null instead of a number.
            long time = dateFormat.parse(dateOrTime).getTime() / 1000;
            return time + "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * 判断两个日期大小
     *
     * @param dateOrTime1
     * @param dateOrTime2
     * @param format
     * @return
     */
    public static boolean compareTime(String dateOrTime1, String dateOrTime2, String format) {
        // True only when the first time is strictly later; a string that fails to parse counts as
        // the epoch.
        long result = toLong(dateOrTime1, format) - toLong(dateOrTime2, format);
        return result > 0;
    }

    public static boolean compareTimeEquals(String dateOrTime1, String dateOrTime2, String format) {
        long result = toLong(dateOrTime1, format) - toLong(dateOrTime2, format);
        // Same as compareTime, except that equal times also give true.
        return result >= 0;
    }

    /**
     * 验证日期格式是否正确
     *
     * @param str
     * @return
     */
    public static boolean isValidDate(String str, String format) {
        boolean convertSuccess = true;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            // Non-lenient parsing rejects out-of-range fields such as "2018-02-30" for
            // "yyyy-MM-dd", which lenient parsing would roll into March.
            formatter.setLenient(false);
            formatter.parse(str);
        } catch (ParseException e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    public static String toString(GregorianCalendar calendar) {
        // The time part uses hyphens too, e.g. "2018-08-16 18-10-05".
        return toString(calendar, "yyyy-MM-dd HH-mm-ss");
    }

    /**
     * 日期格式转换   2018-08-16 18-10
     *
     * @param strTime
     * @return
     */
    public static String datetoDatea(String strTime, String dateformat, String newDateformat) {
        // Re-formats via epoch milliseconds; e.g. "2018-08-16 18:10" read with "yyyy-MM-dd HH:mm"
        // and written with "MM/dd" gives "08/16". Unparseable input comes out as the epoch in the
        // new pattern.
        long dateLong = toLong(strTime, dateformat);
        return toString(dateLong, newDateformat);
    }


    public static String toString(long dateOrTime, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(dateOrTime));
    }

    public static String toString(java.util.Date dateOrTime, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(dateOrTime);
    }

    public static String toString(GregorianCalendar calendar, String format) {
        // Only the calendar's instant is used; the default time zone applies, not the calendar's
        // own.
        return toString(calendar.getTimeInMillis(), format);
    }

    /**
     * 取时间的某一段时分秒
     *
     * @param date 202020232
     * @return 11:45
     */
    public static String getSubTime(String date) {
        try {
            // Takes the second space-separated part, e.g. "2018-08-16 11:45:00" gives "11:45:00".
            // Text without a space makes index 1 throw, which is caught, and the input is returned
            // unchanged.
            return date.split(" ")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 取时间的某一段时分秒
     *
     * @param date 202020232:00
     * @return 11:45
     */
    public static String getSubTime2(String date) {
        String time = getSubTime(date);
        // Keeps the first five characters, e.g. "11:45:00" gives "11:45"; the result of getSubTime
        // must have at least five characters or substring throws.
        return time.substring(0, 5);
    }

    public static java.util.Date stringToDate(String stringDate, String format) {
        java.util.Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);//将字符串转换为指定格式的日期
            // Returns null when the text does not match the pattern.
            date = formatter.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取 "yyyy-MM-dd HH:mm:ss" 格式时间
     *
     * @param currentTime 时间
     */
    public static String getStringDate(Date currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }


    /**
     * 时间转换 小时分钟秒
     * 1 / 60.0 / 60.0 保留后面小数
     */
    public static String secondToTime(float second) {
        int hour;
        int minute;
        int sec;
        // The casts truncate, so fractions are dropped: 3725.5 gives 1 hour, a rest of 125.5, 2
        // minutes and 5 seconds.
        hour = (int) (second / 60.0F / 60.0F);
        float rest = second - hour * 60 * 60;
        minute = (int) (rest / 60.0F);
        sec = (int) (rest - minute * 60);

        String h, m, s;
        h = hour + ":";
        m = minute + ":";
        s = sec + "";

        String sum;
        // Each part below 10 gets a leading zero, which gives "01:02:05" for the example above;
        // hours of 100 or more are printed in full.
        sum = hour < 10 ? "0" + hour + ":" : h;
        sum += minute < 10 ? "0" + minute + ":" : m;
        sum += sec < 10 ? "0" + s : s;
        return sum;
    }

    /**
     * 获取前一天
     *
     * @param td
     * @return
     */
    public static GregorianCalendar getPreviousDay(GregorianCalendar td) {
        // Works on a copy, so td is unchanged; the step is a fixed 24 hours of milliseconds.
        GregorianCalendar pd = cloneCalendar(td);
        long time = td.getTimeInMillis();
        time = time - (24 * 60 * 60 * 1000);
        pd.setTimeInMillis(time);
        return pd;
    }

    /**
     * 获取前一个月
     *
     * @param td
     * @return
     */
    public static GregorianCalendar getPreviousMonth(GregorianCalendar td) {
        GregorianCalendar pd = cloneCalendar(td);
        // MONTH is zero based, so January wraps to month 11 of the previous year. Only the copy is
        // changed, and its day of month is kept, or cut to the last day of a shorter previous
        // month (31 March gives the end of February).
        if (td.get(Calendar.MONTH) == Calendar.JANUARY) {
            pd.set(Calendar.YEAR, td.get(Calendar.YEAR) - 1);
            pd.set(Calendar.MONTH, 11);
        } else {
            pd.add(Calendar.MONTH, -1);
        }
        return pd;
    }

    public static GregorianCalendar cloneCalendar(GregorianCalendar td) {
        // Only the instant is copied; the copy gets the default time zone and locale, not those of
        // td.
        GregorianCalendar copy = (GregorianCalendar) GregorianCalendar.getInstance();
        copy.setTimeInMillis(td.getTimeInMillis());
        return copy;
    }

    /**
     * 重新设置月的日、时、分、秒：日期为1号，时(12小时制)分秒为0
     */
    public static void resetMonth(GregorianCalendar tempItem) {
        // Calendar.HOUR is the 12-hour field and AM_PM is left as it was, so 15:30:20 becomes
        // 12:00:00 on the 1st, while a morning time becomes midnight. Milliseconds are not reset.
        tempItem.set(Calendar.DAY_OF_MONTH, 1);
        tempItem.set(Calendar.HOUR, 0);
        tempItem.set(Calendar.MINUTE, 0);
        tempItem.set(Calendar.SECOND, 0);
    }

    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // The input is a count of seconds, e.g. 3725 gives "01:02:05".
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        // Hours are not wrapped into days, so 360000 seconds gives "100:00:00".
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second));
    }

    /**
     * 获取开始时间一年后的前一秒
     *
     * @param startTime
     * @param currentDateFormat
     * @return
     */
    public static GregorianCalendar getTodayOfNextYear(String startTime,
                                                       String currentDateFormat) {
        // Adds one year and then subtracts one second, so "2018-08-16 00:00:00" gives 2019-08-15
        // 23:59:59. From 29 February the year step lands on 28 February, which makes the result 27
        // February 23:59:59. Unparseable input starts from the epoch.
        GregorianCalendar temp = (GregorianCalendar) GregorianCalendar.getInstance();
        temp.setTimeInMillis(toLong(
                startTime,
                currentDateFormat));
        temp.add(GregorianCalendar.YEAR, 1);
        temp.add(GregorianCalendar.SECOND, -1);
        return temp;
    }

    public static String getTodayStrOfNextYear(String startTime,
                                               String currentDateFormat) {
        GregorianCalendar temp = getTodayOfNextYear(startTime, currentDateFormat);
        // The result uses the input pattern, so a date-only pattern hides the one-second step:
        // "2018-08-16" with "yyyy-MM-dd" gives "2019-08-15".
        return toString(temp, currentDateFormat);
    }

    /**
     * 返回一个两位数整数的长度
     *
     * @param data 整数
     * @return 返回结果
     */
    private static String getTwoLength(final int data) {
        // Pads 0 to 9 to two digits; larger values are returned as they are.
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }

    //获得某天是星期几   eg: 星期三
    public static String getWeek(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // "EEEE" gives the full weekday name in the default locale, so the text follows the device
        // language.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
        return simpleDateformat.format(c.getTime());
    }

    //获取当前时间是一周的第几天    eg:4
    public static int getIntWeek(java.util.Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7, so Wednesday gives 4.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 判断传入的时间是否不晚于当前时间
     * @param endTime
     * @return
     */
    public static boolean dateIsValid(String endTime, String format) {
        long time = toLong(endTime, format);
        long timecurrent = System.currentTimeMillis();

        // A time equal to now counts as valid; a string that fails to parse becomes 0 and so
        // always counts as valid.
        if (time - timecurrent <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 取时间差值
     *
     * @param endTime
     * @param startTime
     * @return 5天23小时43分钟
     */
    public static String getDatePoor(String endTime, String startTime) {

        // Either time empty gives an empty string, and so does a parse failure below.
        if (CheckUtils.isEmpty(endTime) || CheckUtils.isEmpty(startTime)) {
            return "";
        }

        // Only up to minutes is read; text after "HH:mm", such as seconds, is ignored by the
        // parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date now = null;
        java.util.Date date = null;
        try {
            date = df.parse(endTime);
            now = df.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        long diff = date.getTime() - now.getTime();//这样得到的差值是毫秒级别
        // Each part is truncated toward zero. For end "2018-08-22 18:00" and start "2018-08-16
        // 18:17" the parts are 5 days, 23 hours and 43 minutes. When the end is earlier than the
        // start, the parts come out negative.
        long days = diff / (1000 * 60 * 60 * 24);

        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        return days + "天" + hours + "小时" + minutes + "分钟";
    }

    /**
     * 秒转小时
     *
     * @return 小时
     */
    public static float secondToHour(long second){
        // Float hours, e.g. 5400 seconds gives 1.5.
        return second / 3600f;
    }
}
