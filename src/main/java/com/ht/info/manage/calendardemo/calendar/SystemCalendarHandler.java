/*
 * Writes medication reminders into the Android system calendar through CalendarContract.
 * insertCalendarEventAndReminder finds the app's own local calendar with checkCalendarAccounts and
 * creates it through addCalendarAccount when it is missing. It then inserts one event, repeating
 * through repeatRule when the repeat outlasts one step, and attaches an alert reminder to it.
 * Account lookup and deletion share one selection on account name and type, and account writes go
 * through asSyncAdapter. A step that fails stops the method, and the outcome is reported as an
 * OnCalendarListener status.
 */
package com.ht.info.manage.calendardemo.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ht.info.manage.calendardemo.calendar.rule.Rule;
import com.ht.info.manage.calendardemo.calendar.rule.RuleFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统日历: the app keeps its reminders in a local calendar account of its own. Deleting that
 * account removes all of its events, which is how a sync starts over. Needs READ_CALENDAR and
 * WRITE_CALENDAR; times are in seconds.
 */
public class SystemCalendarHandler {

    private static final String CALENDARS_NAME = "悦健康";
    private static final String CALENDARS_ACCOUNT_NAME = "悦健康";
    /**
     * ACCOUNT_TYPE_LOCAL marks a calendar that is not synced to any server, so its events live
     * only on the device.
     */
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "悦健康提醒";

    /**
     * Used both to find and to delete the account, so both operations match exactly the same
     * calendar; ACCOUNT_ARGS fills the two ? placeholders in order.
     */
    private static final String ACCOUNT_SELECTION = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
            + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?";
    private static final String[] ACCOUNT_ARGS = new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE};

    /**
     * The id of the app's calendar account, or -1 when there is none.
     */
    public static int checkCalendarAccounts(Context context) {
        // Asks only for _ID; when several calendars match, the first row's id is taken.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, ACCOUNT_SELECTION, ACCOUNT_ARGS, null);
        // A null cursor counts as no account, which gives the same -1 as an empty result.
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            cursor.close();
        }
    }

    /**
     * Removes the app's calendar account; the calendar provider deletes its events and their
     * reminders with it.
     */
    public static void deleteCalendarAccountByName(Context context) {
        // Returns nothing, so deleting zero rows when no account exists passes silently.
        context.getContentResolver().delete(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI),
                ACCOUNT_SELECTION, ACCOUNT_ARGS);
    }

    /**
     * Inserts one event into the app's calendar (creating the account if needed) with an alert
     * remindMinutes before it starts. ruleCode is a RuleFactory code (1 每天, 2 每周, 3 每两周,
     * 4 每月, 5 每年); the event then repeats until untilSec, other codes give a single event.
     * content, if given, heads the event's notes above description; location may be null.
     */
    public static OnCalendarListener insertCalendarEventAndReminder(Context context, String title, String description,
                                                                    long beginTimeSec, long endTimeSec, int remindMinutes,
                                                                    int ruleCode, String content, String location, long untilSec) {
        OnCalendarListener listener = new OnCalendarListener();
        // Looks the account up before creating one, so repeated calls reuse a single calendar
        // instead of adding a new account each time.
        int calendarId = checkCalendarAccounts(context);
        if (calendarId < 0) {
            calendarId = addCalendarAccount(context);
        }
        // Still negative after the add means the provider refused the account, and no event is
        // attempted.
        if (calendarId < 0) {
            listener.setStatus(OnCalendarListener.Status._CALENDAR_ERROR);
            return listener;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        // For example, content "A" and description "B" give notes of A, a line break, then B; a
        // null content leaves description alone.
        event.put(CalendarContract.Events.DESCRIPTION, content == null ? description : content + "\n" + description);
        if (location != null) {
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
        }
        // The provider stores times in milliseconds, hence the factor 1000 on the second-based
        // inputs; for example, 1,000,000 s becomes 1,000,000,000 ms.
        event.put(CalendarContract.Events.DTSTART, beginTimeSec * 1000);
        // The provider requires EVENT_TIMEZONE on every event; the device zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // HAS_ALARM 1 tells the calendar that the event has the reminder added below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        String rrule = repeatRule(ruleCode, beginTimeSec, untilSec);
        if (rrule == null) {
            // A single event needs DTEND.
            event.put(CalendarContract.Events.DTEND, endTimeSec * 1000);
        } else {
            // A repeating event has a duration instead of an end time.
            event.put(CalendarContract.Events.RRULE, rrule);
            // DURATION is an RFC 5545 period in seconds; for example, begin 3600 and end 5400 give
            // P1800S.
            event.put(CalendarContract.Events.DURATION, "P" + (endTimeSec - beginTimeSec) + "S");
        }
        // A null Uri means the provider did not store the event, and no reminder is added.
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            listener.setStatus(OnCalendarListener.Status._EVENT_ERROR);
            return listener;
        }

        ContentValues reminder = new ContentValues();
        // parseId takes the new event's id from the last path segment of its Uri.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Minutes before DTSTART, so 0 alerts at the start time itself.
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        // The event stays in the calendar even when the reminder insert fails; only the status
        // tells the caller.
        listener.setStatus(reminderUri == null ? OnCalendarListener.Status._REMIND_ERROR : OnCalendarListener.Status._SUCCESS);
        return listener;
    }

    /**
     * The RRULE for a RuleFactory code, or null when the code has no rule or the rule's second
     * occurrence already falls after untilSec (then one event is enough).
     */
    private static String repeatRule(int ruleCode, long beginTimeSec, long untilSec) {
        // A null Rule ends here, before untilSec is looked at.
        Rule rule = RuleFactory.createRepeatRule(ruleCode);
        if (rule == null) {
            return null;
        }
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(beginTimeSec * 1000);
        // Compares the rule's next occurrence after begin with untilSec, both in milliseconds; if
        // that next time is later, the event would never repeat.
        if (rule.getNextCalendar(begin).getTimeInMillis() > untilSec * 1000) {
            return null;
        }
        String freq;
        // The switch mirrors the codes accepted by RuleFactory, so a new code added there also
        // needs a case here, or it falls into FREQ=YEARLY.
        switch (ruleCode) {
            case 1:
                freq = "FREQ=DAILY";
                break;
            case 2:
                freq = "FREQ=WEEKLY";
                break;
            case 3:
                freq = "FREQ=WEEKLY;INTERVAL=2";
                break;
            case 4:
                freq = "FREQ=MONTHLY";
                break;
            default:
                freq = "FREQ=YEARLY";
                break;
        }
        // UNTIL is written in UTC, as RFC 5545 asks for with a time zone bound DTSTART.
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // Without this line the formatter would use the device zone while still printing Z,
        // shifting UNTIL by the zone offset.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The result has the form FREQ=WEEKLY;INTERVAL=2;UNTIL=...Z, and an occurrence at exactly
        // the UNTIL time is included.
        return freq + ";UNTIL=" + utc.format(new Date(untilSec * 1000));
    }

    /**
     * Creates the app's local calendar account; its id, or -1 when the provider refused it.
     */
    private static int addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        // VISIBLE 1 makes the calendar's events show in calendar apps.
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        // The color is given as a six-digit hex string, which parses to an ARGB int with full
        // opacity.
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#508FF4"));
        // Owner access lets this app edit and delete the calendar's events.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // SYNC_EVENTS 1 marks the calendar's events as kept on the device.
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri uri = context.getContentResolver().insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI), values);
        // A null Uri means the insert was refused and maps to -1, the same value
        // checkCalendarAccounts uses for no account.
        return uri == null ? -1 : (int) ContentUris.parseId(uri);
    }

    /**
     * Only a sync adapter may create or remove calendar accounts.
     */
    private static Uri asSyncAdapter(Uri uri) {
        // Adds CALLER_IS_SYNCADAPTER together with the account name and type, which the provider
        // needs in order to accept a sync-adapter call for this account.
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
    }

    /**
     * The outcome of a calendar write.
     */
    public static class OnCalendarListener {

        /**
         * Callers compare against _SUCCESS; every other value names the step that failed.
         */
        public enum Status {
            _SUCCESS,
            _CALENDAR_ERROR, // 日历账户不可用
            _EVENT_ERROR, // 事件未写入
            _REMIND_ERROR // 提醒未写入
        }

        /**
         * Null until insertCalendarEventAndReminder sets it, and every return path of that method
         * sets it exactly once.
         */
        private Status status;

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }
    }
}
