/*
 * Holds the bounds, starting date, labels, wrap flags and row counts that a date picker reads
 * through getters. Only the range and the starting date can be changed after construction. Labels,
 * cycling and visible counts keep their defaults.
 */
package com.ht.info.manage.widget.date;

import java.util.GregorianCalendar;

/**
 * Settings for MyDatePickerView: the selectable range (months 1 to 12, days of month), the date
 * shown first, the wheel labels, which wheels wrap around and how many rows each shows. The
 * defaults give 1900-01-01 to 2100-12-31 starting at today.
 */
public class DateConfig {

    /**
     * The bounds are inclusive. Months count from 1 here, unlike java.util.Calendar, where they
     * count from 0.
     */
    private int minYear = 1900;
    private int minMonth = 1;
    private int minDay = 1;
    private int maxYear = 2100;
    private int maxMonth = 12;
    private int maxDay = 31;
    /**
     * Created when the config is constructed, so "today" is the moment of construction, not the
     * moment of display.
     */
    private GregorianCalendar today = new GregorianCalendar();

    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";

    /**
     * Months and days wrap from their last value to their first. Years stop at the bounds.
     */
    private boolean yearCyclicEnable = false;
    private boolean monthCyclicEnable = true;
    private boolean dayCyclicEnable = true;

    /**
     * Each wheel shows 7 rows: the chosen value with three on either side.
     */
    private int yearVisibleCount = 7;
    private int monthVisibleCount = 7;
    private int dayVisibleCount = 7;

    public DateConfig() {
    }

    /**
     * Sets only the range. The starting date, labels, cycling and row counts stay at their
     * defaults.
     */
    public DateConfig(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(int minMonth) {
        this.minMonth = minMonth;
    }

    public int getMinDay() {
        return minDay;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public int getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(int maxMonth) {
        this.maxMonth = maxMonth;
    }

    public int getMaxDay() {
        return maxDay;
    }

    public void setMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    public GregorianCalendar getToday() {
        // Returns the stored instance itself, so changing it changes this config.
        return today;
    }

    public void setToday(GregorianCalendar today) {
        this.today = today;
    }

    public String getYearLabel() {
        return yearLabel;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public boolean isYearCyclicEnable() {
        return yearCyclicEnable;
    }

    public boolean isMonthCyclicEnable() {
        return monthCyclicEnable;
    }

    public boolean isDayCyclicEnable() {
        return dayCyclicEnable;
    }

    public int getYearVisibleCount() {
        return yearVisibleCount;
    }

    public int getMonthVisibleCount() {
        return monthVisibleCount;
    }

    public int getDayVisibleCount() {
        return dayVisibleCount;
    }
}
