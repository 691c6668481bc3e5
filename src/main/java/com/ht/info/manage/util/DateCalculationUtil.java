/*
 * Date arithmetic on date strings: parser splits a string into numbers, and the other methods
 * shift dates. Those that parse use a new SimpleDateFormat, mostly with the pattern yyyy/MM/dd,
 * shift the date with a Calendar in the default time zone, and format the result with the same
 * pattern. Fields are added in a fixed order: years, then months, then days, then hours. Calendar
 * clamps a day that does not exist in the target month, so this order changes results at month
 * ends. A ParseException is caught and printed, and the method returns an empty string; a fresh
 * formatter per call keeps the non-thread-safe SimpleDateFormat from being shared.
 */
package com.ht.info.manage.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateCalculationUtil {

    /**
     * Splits with a regular expression, so a dot separator must be escaped. "2023/05/07" with "/"
     * gives [2023, 5, 7]; fewer than three parts leave trailing zeros, more than three throw
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static int[] parser(String str, String regex) {
        int[] parseToNum = new int[3];
        String[] split = str.split(regex);
        for (int i = 0; i < split.length; i++) {
            parseToNum[i] = Integer.parseInt(split[i]);
        }
        return parseToNum;
    }

    /**
     * One year on, less one day: "2023/03/15" gives "2024/03/14". The default formatter is
     * lenient, so "2023/13/01" is read as 2024/01/01 instead of failing.
     */
    public static String returnStrDate(String strdate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, 1);
            calendar.add(calendar.DATE, -1);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Adds one year and then day days: "2023/01/10" with day 5 gives "2024/01/15", and with -1 it
     * matches returnStrDate(String).
     */
    public static String returnStrDateDay(String strdate, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, 1);
            calendar.add(calendar.DATE, day);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * The year step runs before the day step, and the order matters at month ends. 29 February
     * with years 1 and day -1 gives the 27th; doing the day first would give the 28th.
     */
    public static String returnStrDateDay(String strdate, int day, int years) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, years);
            calendar.add(calendar.DATE, day);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Years, then months, then days: "2023/01/31" with day 1, month 1, years 1 goes to 2024/01/31,
     * then to 2024/02/29 after clamping, then to "2024/03/01".
     */
    public static String returnStrDateDay(String strdate, int day, int month, int years) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, years);
            calendar.add(Calendar.MONTH, month);
            calendar.add(calendar.DATE, day);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Hours are added last to a parse result at midnight, and the output keeps only the date, so
     * time matters only when it crosses a day. "2023/05/01" with day 0 and time 30 reaches
     * 2024/05/02 06:00 and gives "2024/05/02", while time 23 keeps "2024/05/01".
     */
    public static String returnStrDate(String strdate, int day, int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, 1);
            calendar.add(Calendar.DATE, day);
            calendar.add(Calendar.HOUR, time);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Days only, across month and year ends: "2023/12/30" with 3 gives "2024/01/02".
     */
    public static String returnStraddDay(String strdate, int addday) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, addday);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same steps as returnStrDateDay(String, int, int), but with years as the second parameter and
     * days as the third.
     */
    public static String returnStraddyuerDay(String strdate, int years, int addday) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(strdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, years);
            calendar.add(Calendar.DATE, addday);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * @param datestr 开始时间
     * @param months  加几个月
     * @param day     加几天
     * @return
     */
    public static String returndate(String datestr, int months, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(datestr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Months before days: "2023/01/31" with months 1 and day 1 becomes 2023/02/28 after
            // clamping, then "2023/03/01".
            calendar.add(Calendar.MONTH, months);
            calendar.add(Calendar.DATE, day);
            date = calendar.getTime();
                str = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * @param birthday 生日
     * @param time     日期格式
     */
    public static boolean isMinno(String birthday, String time) {
        // 17 years plus 12 months shifts the birthday by 18 years: "2006/03/10" with yyyy/MM/dd
        // gives 2023/03/10 and then "2024/03/10". An unparseable birthday yields an empty string
        // here, which is handed on to the comparison.
        String sevenTime = returnAddDate(birthday, 17, 12, 0, time);
        boolean sevenBool = SelectTimeUtils.isOutstripMinTime(DateUtil.getCurrentDateOne(), sevenTime, time);
        return !sevenBool;
    }

    /**
     * @param datestr 开始时间
     * @param years   相差几年
     * @param months  加几个月
     * @param day     加几天
     * @return
     */
    public static String returnAddDate(String datestr, int years, int months, int day, String time) {
        // The pattern comes from the caller, so one that SimpleDateFormat cannot compile throws
        // IllegalArgumentException here, outside the try.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(time);
        Date date = null;
        String str = "";
        try {
            date = simpleDateFormat.parse(datestr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, years);
            calendar.add(Calendar.MONTH, months);
            calendar.add(Calendar.DATE, day);
            date = calendar.getTime();
            str = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
