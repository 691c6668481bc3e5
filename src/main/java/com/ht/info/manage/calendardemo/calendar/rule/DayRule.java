/*
 * Daily repeat: copies the calendar and adds one day, and Calendar carries into the month and
 * year, so 31 January gives 1 February.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import java.util.Calendar;

/**
 * 每天重复
 */

public class DayRule implements Rule {
    /**
     * The next reminder is one day later at the same time of day. The given calendar is not
     * changed.
     */
    @Override
    public Calendar getNextCalendar(Calendar cal) {
        Calendar next = (Calendar) cal.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        return next;
    }
}
