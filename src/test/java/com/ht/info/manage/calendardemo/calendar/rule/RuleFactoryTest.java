/*
 * Checks RuleFactory's mapping from repeat codes to rules by asking each rule for the next
 * occurrence after one fixed date and time, and comparing the formatted results. Formatting keeps
 * only the date, hours and minutes, so seconds are never compared.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The repeat codes the calendar sync passes (1 每天 … 5 每年) and what each rule makes of a date.
 */
public class RuleFactoryTest {

    /**
     * Throws NullPointerException for codes that have no rule, since the factory returns null for
     * them.
     */
    private static String next(int code, Calendar from) {
        Calendar next = RuleFactory.createRepeatRule(code).getNextCalendar(from);
        // %tF and %<tR reuse the same argument for the ISO date and the 24-hour time.
        return String.format("%tF %<tR", next);
    }

    @Test
    public void eachCodeAdvancesByItsStep() {
        Calendar from = new GregorianCalendar(2023, Calendar.DECEMBER, 31, 8, 30);
        // From the last day of a year, code 1 moves one day, 2 one week, 3 two weeks, 4 one month
        // keeping day 31, and 5 one year; the time of day stays the same.
        assertEquals("2024-01-01 08:30", next(1, from));
        assertEquals("2024-01-07 08:30", next(2, from));
        assertEquals("2024-01-14 08:30", next(3, from));
        assertEquals("2024-01-31 08:30", next(4, from));
        assertEquals("2024-12-31 08:30", next(5, from));
        // The rules leave the given date alone.
        assertEquals("2023-12-31 08:30", String.format("%tF %<tR", from));
        // No rule for other codes.
        assertNull(RuleFactory.createRepeatRule(0));
        assertNull(RuleFactory.createRepeatRule(6));
    }
}
