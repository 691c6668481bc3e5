/*
 * Shows date-picker dialogs through DialogManager and does day arithmetic on date strings through
 * DateUtil. Each picker method fills a DateConfig with the allowed year, month and day range, and
 * sometimes a default day. It then passes a listener that formats the chosen GregorianCalendar,
 * trims it and hands it to OnGetSelectedTime, skipping a null callback. The string helpers convert
 * dates with DateUtil.toLong in the given formats and divide the millisecond gap by one day's
 * length. The string overload of autoSelectTime orders its bounds through buildDateConfig and then
 * delegates to the DateConfig overload.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.text.TextUtils;

import com.ht.info.manage.widget.date.DateConfig;
import com.ht.info.manage.widget.date.DialogManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 选择时间工具类
 */

public class SelectTimeUtils {


    /**
     * 选择时间（可选范围为去年至今年）
     */
    public static void selectTime(Context mContext, final String format, final OnGetSelectedTime onGetSelectedTime) {
        // Only the years are bounded here, from last year to the current year; no month or day
        // limit is set.
        DateConfig config = new DateConfig();

        Calendar cal = Calendar.getInstance();
        GregorianCalendar ca = (GregorianCalendar) cal;
        int year = ca.get(Calendar.YEAR);
        config.setMinYear(year - 1);
        config.setMaxYear(year);

        // When the dialog reports a chosen calendar, it is formatted with the caller's format and
        // passed on.
        DialogManager.showDataDialog(mContext, new DialogManager.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(GregorianCalendar calendar) {
                String date = DateUtil.toString(calendar, format).toString().trim();
                if (onGetSelectedTime != null) {
                    onGetSelectedTime.ongetData(date);
                }
            }
        }, config);
    }

    /**
     * @param timeStr 例子：2018-06-28
     * @param format  yyyy-MM-dd需要要格式化对应
     * @return 解析失败时返回空字符串
     */
    public static String returnAddDate(String timeStr, int year, int month, int day, String format) {
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 2018-02-30 parses
        // as 2018-03-02 instead of failing.
        DateFormat df = new SimpleDateFormat(format);
        String returnDate = "";
        try {
            Date outTime = df.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(outTime);
            // The fields are added in order year, month, day. For example, 2018-01-31 with month 1
            // and day 1 first becomes 2018-02-28, because the month add clamps the day, and then
            // 2018-03-01.
            calendar.add(Calendar.YEAR, year);//日期年份加year年
            calendar.add(Calendar.MONTH, month);//日期月份加month月
            calendar.add(Calendar.DATE, day);//日期天数加day天
            returnDate = df.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * The argument order differs from the other overload: the callback comes before format. The
     * range runs from 1946 up to today's date.
     */
    public static void selectBirthday(Context mcontext, final OnGetSelectedTime onGetSelectedTime, final String format) {
        DateConfig config = new DateConfig();
        Calendar cal = Calendar.getInstance();
        GregorianCalendar ca = (GregorianCalendar) cal;
        int year = ca.get(Calendar.YEAR);
        config.setMinYear(1946);
        config.setMaxYear(year);
        // The +1 turns Calendar's zero-based MONTH into 1 to 12, matching the other setMin/setMax
        // month calls in this class.
        config.setMaxMonth(ca.get(Calendar.MONTH) + 1);
        config.setMaxDay(ca.get(Calendar.DAY_OF_MONTH));
        DialogManager.showDataDialog(mcontext, new DialogManager.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(GregorianCalendar calendar) {
                String date = DateUtil.toString(calendar, format).toString().trim();
                if (onGetSelectedTime != null) {
                    onGetSelectedTime.ongetData(date);
                }
            }
        }, config);
    }

    /**
     * 选择日期
     *
     * @param minTime      最小日期 yyyy/MM/dd 格式
     * @param maxTime      最大日期
     * @param format       格式
     */
    public static void selectBirthday(Context mcontext, String minTime, String maxTime, final String format, final OnGetSelectedTime getSelectedTime) {
        DateConfig config = new DateConfig();
        Calendar cal = Calendar.getInstance();
        GregorianCalendar ca = (GregorianCalendar) cal;
        // Both bounds are parsed with this fixed yyyy/MM/dd pattern; the format argument only
        // shapes the delivered string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date minDate = formatter.parse(minTime);
            Calendar calendarMin = Calendar.getInstance();
            calendarMin.setTime(minDate);
            config.setMinYear(calendarMin.get(Calendar.YEAR));
            config.setMinMonth(calendarMin.get(Calendar.MONTH) + 1);
            config.setMinDay(calendarMin.get(Calendar.DAY_OF_MONTH));
            // Both parses share one try, so if minTime fails, the max bounds are never set and the
            // dialog still opens with whatever the config holds.
            Date maxDate = formatter.parse(maxTime);
            Calendar calendarMax = Calendar.getInstance();
            calendarMax.setTime(maxDate);
            config.setMaxYear(calendarMax.get(Calendar.YEAR));
            config.setMaxMonth(calendarMax.get(Calendar.MONTH) + 1);
            config.setMaxDay(calendarMax.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DialogManager.showDataDialog(mcontext, new DialogManager.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(GregorianCalendar calendar) {
                String date = DateUtil.toString(calendar, format).toString().trim();
                if (getSelectedTime != null) {
                    getSelectedTime.ongetData(date);
                }
            }
        }, config);
    }


    /**
     * @param startdate      开始时间
     * @param birthday 结束时间
     * @return 两个时间相隔的年份
     */
    public static float calculateAge(String startdate, String birthday) {
        // startdate is the later, "now" date and birthday is the earlier one. Any parse or
        // other exception returns 0.
        try {
            // 获取当前的日期并提取出年月日
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            // Both inputs must be yyyy/MM/dd strings.
            Date startDates = formatter.parse(startdate);

            Calendar cal1 = Calendar.getInstance();

            Date endtime = formatter.parse(birthday);

            cal1.setTime(startDates);

            // Equal dates pass this check. A later birthday throws, and the catch below turns that
            // into 0.
            if (startDates.before(endtime)) { // 出生日期晚于当前时间，无法计算
                throw new IllegalArgumentException(
                        "The birthDay is before Now.It's unbelievable!");
            }
            int yearNow = cal1.get(Calendar.YEAR); // 当前年份
            int monthNow = cal1.get(Calendar.MONTH) + 1;// 当前月份
            int dayOfMonthNow = cal1.get(Calendar.DAY_OF_MONTH);// 当前日期
            // 将date2的值渲染到cal1
            cal1.setTime(endtime);
            // 同样的，获取出生日期的年月日
            int yearBirth = cal1.get(Calendar.YEAR);
            int monthBirth = cal1.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = cal1.get(Calendar.DAY_OF_MONTH);
            int age = yearNow - yearBirth;   //计算整岁数
            // Within the same calendar year the month gap is returned in tenths, and days are
            // ignored: now 2020/05/01 and birth 2020/02/20 give 3 * 0.1, about 0.3.
            if (age == 0 && monthNow > monthBirth) {
                return (float) ((monthNow - monthBirth) * 0.1);
            }
            // One year apart but before the birth month is reached again, the months are counted
            // across the year boundary: now 2021/03 and birth 2020/11 give (12 + 3 - 11) * 0.1,
            // about 0.4.
            if (age == 1 && monthNow < monthBirth) {
                return (float) ((12 + monthNow - monthBirth) * 0.1);
            }
            // Otherwise the result is whole years, reduced by one until both the birth month and
            // day are reached: now 2020/06/10 and birth 2000/06/15 give 19.
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--; // 当前月份在生日之前，年龄减一
                }
            }
            return age;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 计算保险期限，公式：+1
     */
    public static int calculateInsureDuration(String starts, String ends, String sformat, String eformat) {
        // This is the whole-day gap, each date parsed in its own format and truncated toward zero,
        // plus one so that both end days count: 2020-01-01 to 2020-01-10 gives 9 + 1 = 10.
        return Integer.parseInt(String.valueOf((int) ((DateUtil.toLong(ends, eformat) - DateUtil.toLong(starts, sformat)) / (1000 * 60 * 60 * 24)))) + 1;
    }

    /**
     * 在出险时间的基础上添加天数
     *
     * @param days     //天数
     */
    public static String addDaysTo(String starts, long days, String sformat) {
        // The int day length is 86,400,000 ms. Multiplying by the long days keeps the product in
        // long arithmetic.
        long ends = DateUtil.toLong(starts, sformat) + (1000 * 60 * 60 * 24) * days;
        // The shifted instant is formatted back in the input's own format.
        return DateUtil.toString(ends, sformat);
    }


    /**
     * 起始时间 终止时间 天数 做一次对比，所剩的天数
     */
    public static int calculateInsureDurations(String starts, String ends, String days, String sformat, String eformat) {
        long result = ((DateUtil.toLong(ends, eformat) - DateUtil.toLong(starts, sformat)));
        // days minus the absolute day gap, so date order does not matter. days "30" with a 10-day
        // gap gives 20, and the result can go negative. A non-numeric days throws
        // NumberFormatException.
        return Integer.parseInt(days) - (int) (Math.abs(result) / (1000 * 60 * 60 * 24));
    }

    /**
     * 结束时间减去开始时间，剩余的天数
     */
    public static int calculateResultByStratTimeAndEndTime(String starts, String ends, String sformat, String eformat) {
        // The result is a signed whole-day count truncated toward zero: 2020-01-10 minus
        // 2020-01-01 gives 9, and an ends earlier than starts gives a negative number.
        return (int) ((DateUtil.toLong(ends, eformat) - DateUtil.toLong(starts, sformat)) / (1000 * 60 * 60 * 24));
    }


    /**
     * 判断时间是否超过最大时间
     */
    public static boolean isOutstripMaxTime(String stime, String maxTime, String sformat) {
        // Both strings are trimmed before parsing, so a null argument throws NullPointerException.
        // The comparison is strict, so a time equal to the max is not beyond it.
        stime = stime.trim();
        maxTime = maxTime.trim();
        return DateUtil.toLong(stime, sformat) > DateUtil.toLong(maxTime, sformat);
    }

    /**
     * @param minTime     最小时间
     * @return currentDate 早于 minTime 时返回 true
     */
    public static boolean isOutstripMinTime(String currentDate, String minTime, String sformat) {
        // The comparison is strict, so a date equal to minTime returns false.
        currentDate = currentDate.trim();
        minTime = minTime.trim();
        return DateUtil.toLong(currentDate, sformat) < DateUtil.toLong(minTime, sformat);
    }


    /**
     * Both bounds are parsed as yyyy-MM-dd and reordered with min and max, so swapped arguments
     * still give a valid range. ispQueryDate relies on this, because it passes the later date as
     * minTime.
     */
    private static DateConfig buildDateConfig(String minTime, String maxTime, String nowTime) {
        long minMillis = DateUtil.toLong(minTime, "yyyy-MM-dd");
        long maxMillis = DateUtil.toLong(maxTime, "yyyy-MM-dd");
        String minDate = DateUtil.toString(Math.min(minMillis, maxMillis), "yyyy-MM-dd");
        String maxDate = DateUtil.toString(Math.max(minMillis, maxMillis), "yyyy-MM-dd");
        // Each bound is reformatted and then split on "-" into year, month and day for the
        // DateConfig constructor.
        int[] mind = DateCalculationUtil.parser(minDate, "-");
        int[] maxd = DateCalculationUtil.parser(maxDate, "-");
        DateConfig config = new DateConfig(mind[0], mind[1], mind[2], maxd[0], maxd[1], maxd[2]);
        // nowTime becomes the config's "today", which serves as the dialog's default day.
        long nowMillis = DateUtil.toLong(nowTime, "yyyy-MM-dd");
        Calendar todayCalendar = Calendar.getInstance();
        GregorianCalendar todayGreCalendar = (GregorianCalendar) todayCalendar;
        todayGreCalendar.setTimeInMillis(nowMillis);
        config.setToday(todayGreCalendar);
        return config;
    }

    /**
     * 包含minTime天和maxTime天
     *
     * @param minTime         传入的时间格式必须是yyyy-MM-dd 比如2018-01-01
     */
    public static void autoSelectTime(Context mcontext, String nowTime, String minTime, String maxTime, final OnGetSelectedTime onGetSelectedTime) {
        // An empty nowTime falls back to minTime as given, before buildDateConfig reorders the
        // bounds.
        if (TextUtils.isEmpty(nowTime)) {
            nowTime = minTime;
        }
        DateConfig config = buildDateConfig(minTime, maxTime, nowTime);
        autoSelectTime(mcontext, config, onGetSelectedTime);
    }

    /**
     * 以系统时间为默认时间选择日期
     */
    public static void autoSelectDate(Context mcontext, final OnGetSelectedTime onGetSelectedTime) {
        String systemDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Today is the default, inside a fixed, wide year range.
        autoSelectTime(mcontext, systemDate, "1900-01-01", "2100-12-31", onGetSelectedTime);
    }

    /**
     * 处理ISP查询的默认时间
     */
    public static void ispQueryDate(Context context, final OnGetSelectedTime onGetSelectedTime) {
        // The 1000L keeps the arithmetic in long. The range is 30 days ago to yesterday with
        // yesterday as the default, but yesterday is passed as minTime and the older date as
        // maxTime, and buildDateConfig swaps them back.
        long startTime = System.currentTimeMillis() - (1000L * 3600 * 24);
        long endTime = System.currentTimeMillis() - (1000L * 3600 * 24 * 30);
        // java.sql.Date is a java.util.Date subclass, so SimpleDateFormat formats it as a plain
        // date in the default time zone.
        String sd = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(startTime));
        String ed = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(endTime));
        autoSelectTime(context, sd, ed, sd, onGetSelectedTime);
    }


    /**
     * 处理ISP查询系统时间上个月的时间
     */
    public static void ispQueryDate1(Context context, final OnGetSelectedTime onGetSelectedTime) {
        // This works like ispQueryDate, except that the range ends today and today is the default.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - (1000L * 3600 * 24 * 30);
        String sd = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(startTime));
        String ed = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(endTime));
        autoSelectTime(context, sd, ed, sd, onGetSelectedTime);
    }

    /**
     * This overload always delivers yyyy-MM-dd, whatever format the caller used elsewhere.
     */
    public static void autoSelectTime(Context mcontext, DateConfig config, final OnGetSelectedTime onGetSelectedTime) {
        DialogManager.showDataDialog(mcontext, new DialogManager.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(GregorianCalendar calendar) {
                String date = DateUtil.toString(calendar, "yyyy-MM-dd").toString().trim();
                if (onGetSelectedTime != null) {
                    onGetSelectedTime.ongetData(date);
                }
            }
        }, config);
    }

    /**
     * The year-only dialog takes no DateConfig, yet the result is still a full yyyy-MM-dd string.
     */
    public static void autoSelectYear(Context mcontext, final OnGetSelectedTime onGetSelectedTime) {
        DialogManager.changeYearDialog(mcontext, new DialogManager.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(GregorianCalendar calendar) {
                String date = DateUtil.toString(calendar, "yyyy-MM-dd").toString().trim();
                if (onGetSelectedTime != null) {
                    onGetSelectedTime.ongetData(date);
                }
            }
        });
    }

    public interface OnGetSelectedTime {
        void ongetData(String date);
    }

}
