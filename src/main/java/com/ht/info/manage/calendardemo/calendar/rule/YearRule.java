/*
 * Yearly repeat: copies the calendar and adds one year. Calendar clamps 29 February to 28 February
 * when the next year is not a leap year.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import java.util.Calendar;

/**
 * 每年重复
 */

public class YearRule implements Rule {
    /**
     * The next reminder is one year later at the same time of day. The given calendar is not
     * changed.
     */
    @Override
    public Calendar getNextCalendar(Calendar cal) {
        Calendar next = (Calendar) cal.clone();
        next.add(Calendar.YEAR, 1);
        return next;
    }
}
