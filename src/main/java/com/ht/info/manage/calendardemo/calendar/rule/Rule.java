/*
 * Repeat-reminder rule: given a calendar, an implementation returns the calendar of the next
 * occurrence.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import java.util.Calendar;

/**
 * 重复提醒规则。每天重复，每周重复，每两周重复，每月重复，每年重复
 */

public interface Rule {
    Calendar getNextCalendar(Calendar cal);
}
