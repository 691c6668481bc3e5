/*
 * Two-week repeat: copies the calendar and adds two WEEK_OF_YEAR units, which is 14 days on the
 * same weekday and time, so 1 March gives 15 March.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import java.util.Calendar;

/**
 * 每两周重复
 */

public class TowWeekRule implements Rule {
    /**
     * The next reminder is two weeks later at the same time of day. The given calendar is not
     * changed.
     */
    @Override
    public Calendar getNextCalendar(Calendar cal) {
        Calendar next = (Calendar) cal.clone();
        next.add(Calendar.WEEK_OF_YEAR, 2);
        return next;
    }
}
