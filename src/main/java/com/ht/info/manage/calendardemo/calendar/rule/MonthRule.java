/*
 * Monthly repeat: copies the calendar and adds one month. Calendar clamps a day that the new month
 * lacks, so 31 January gives 28 February, or 29 February in a leap year.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import java.util.Calendar;

/**
 * 每月重复
 */

public class MonthRule implements Rule {
    /**
     * The next reminder is one month later at the same time of day. The given calendar is not
     * changed.
     */
    @Override
    public Calendar getNextCalendar(Calendar cal) {
        Calendar next = (Calendar) cal.clone();
        next.add(Calendar.MONTH, 1);
        return next;
    }
}
