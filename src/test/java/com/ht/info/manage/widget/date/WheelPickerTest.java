/*
 * Drives the app's wheel pickers under Robolectric by sending touch events to WheelView and
 * reading back the current items and the dialog results. The helpers wait for a dialog, measure
 * one row and drag a wheel in timed steps, then let the scroll and snap animations run to their
 * end. Each test opens one picker dialog, moves its wheels, presses the confirm view and checks
 * the value passed to the listener.
 */
package com.ht.info.manage.widget.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ht.info.manage.R;
import com.ht.info.manage.util.SelectTimeUtils;
import com.ht.info.manage.widget.dialog.TipPlDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheels as the app's picker dialogs use them: dragged, flung and tapped by touch events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelPickerTest {

    /**
     * Built per test, since JUnit makes a new instance of the class for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by the given time, running the messages and
        // animation frames that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog shownDialog() {
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Row height, from the first item the adapter gives. */
    private static int rowHeight(WheelView wheel) {
        View item = wheel.getViewAdapter().getItem(0, null, null);
        // A MeasureSpec of 0 is UNSPECIFIED with no size, so the item reports its own height; the
        // drags below are given in multiples of it.
        item.measure(0, 0);
        return item.getMeasuredHeight();
    }

    /**
     * Drags the finger by dy in steps over `millis`; with pauseBeforeUp the finger rests before
     * lifting, so there is no fling. Then lets the animations run out.
     */
    private static void drag(WheelView wheel, float dy, long millis, boolean pauseBeforeUp) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten evenly spaced moves: with millis 1000 each step is 100 ms later and one tenth of dy
        // further.
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * i / steps, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        long end = t + millis + (pauseBeforeUp ? 500 : 0);
        // The extra MOVE at the final position 500 ms later makes the end of the gesture stand
        // still, so the speed measured when the finger lifts is near zero and no fling starts.
        if (pauseBeforeUp) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Five seconds covers a fling and the snap to a whole row, so getCurrentItem is settled
        // when the helper returns.
        idle(5);
    }

    @Test
    public void yearDialogReturnsTheYearTheWheelSnapsTo() {
        GregorianCalendar[] picked = new GregorianCalendar[1];
        DialogManager.changeYearDialog(activity, calendar -> picked[0] = calendar);
        Dialog dialog = shownDialog();
        YearPickerView picker = dialog.findViewById(R.id.dialog_data_change_datetime);
        WheelView wheel = dialog.findViewById(R.id.wheel_year_picker);
        int row = rowHeight(wheel);
        assertTrue(wheel.getHeight() > 0);
        assertEquals(thisYear, picker.getYear());

        // Down by 2.3 rows shows earlier years; the wheel snaps back to exactly two rows.
        drag(wheel, row * 2.3f, 1000, true);
        // The item index is the year minus MIN_VALUE; 2.3 rows leaves 0.3 of a row past the second
        // row, which is under half and so is dropped.
        assertEquals(thisYear - 2 - YearPickerView.MIN_VALUE, wheel.getCurrentItem());
        assertEquals(thisYear - 2, picker.getYear());

        // Up by 0.7 rows is past half a row: it goes on to the next year.
        drag(wheel, -row * 0.7f, 1000, true);
        assertEquals(thisYear - 1, picker.getYear());

        // A fast flick carries on past the finger and stops at the first year, the wheel not being cyclic.
        drag(wheel, row * 4f, 40, false);
        assertEquals(YearPickerView.MIN_VALUE, picker.getYear());

        // Up past the last year it stays on the last year.
        drag(wheel, -row * 100f, 2000, true);
        // A hundred rows up stops at the last index, thisYear - MIN_VALUE, so this year is the
        // newest choice; the further 1.2 rows up changes nothing.
        assertEquals(thisYear - YearPickerView.MIN_VALUE, wheel.getCurrentItem());
        drag(wheel, -row * 1.2f, 1000, true);
        // Confirming passes the picked year to the listener as a calendar and closes the dialog.
        dialog.findViewById(R.id.dialog_data_change_txt).performClick();
        assertEquals(thisYear, picked[0].get(Calendar.YEAR));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timeDialogWrapsTheMinutesAndReturnsTodayAtThePickedTime() {
        String[] picked = new String[1];
        DialogManager.changeHMDialog(activity, s -> picked[0] = s);
        Dialog dialog = shownDialog();
        WheelView hour = dialog.findViewById(R.id.wheel_data_time_picker_hour);
        WheelView min = dialog.findViewById(R.id.wheel_data_time_picker_min);
        hour.setCurrentItem(8);
        min.setCurrentItem(58);

        // The minute wheel is cyclic: up from 58 by 3 rows lands on 01.
        drag(min, -rowHeight(min) * 3f, 1000, true);
        // 58 + 3 is 61, which wraps to 1 on the 60-item minute wheel.
        assertEquals(1, min.getCurrentItem());

        // Animated setCurrentItem takes the short way round: 1 -> 59 passes 0 only.
        int[] changes = {0};
        min.addChangingListener((wheel, oldValue, newValue) -> changes[0]++);
        min.setCurrentItem(59, true);
        idle(2);
        assertEquals(59, min.getCurrentItem());
        // The changing listener fires once for each item passed, 1 to 0 and then 0 to 59; the long
        // way round would have fired 58 times.
        assertEquals(2, changes[0]);

        // A tap one row below the middle names the next hour without moving the wheel.
        int[] clicked = {-1};
        hour.addClickingListener((wheel, itemIndex) -> clicked[0] = itemIndex);
        long t = SystemClock.uptimeMillis();
        // A point one row height below the centre falls on the item after the current one, 8 + 1 =
        // 9; a DOWN and an UP 50 ms apart at the same point count as a tap.
        float y = hour.getHeight() / 2f + rowHeight(hour);
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(9, clicked[0]);

        dialog.findViewById(R.id.dialog_data_change_txt).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The hour is still 8 after the tap, and the result is today's date followed by the hour
        // and minute, each padded to two digits.
        assertEquals(today + " 08:59", picked[0]);
    }

    @Test
    public void listPickerGivenANewListStartsAgainOnItsFirstItem() {
        List<PlPickerView.PlBean> counts = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            counts.add(new PlPickerView.PlBean(i, i + "次"));
        }
        String[] picked = new String[1];
        new TipPlDialog(activity, new TipPlDialog.TipSureListener() {
            @Override
            public void onRight(int pl, String plStr) {
                picked[0] = plStr;
            }

            @Override
            public void onLeft() {
            }
        }, counts).show();
        Dialog dialog = shownDialog();
        PlPickerView picker = dialog.findViewById(R.id.dialog_jl);
        WheelView wheel = dialog.findViewById(R.id.wheel_data_picker_year);
        drag(wheel, -rowHeight(wheel) * 3f, 1000, true);
        // Three rows up from item 0 reaches index 3, the fourth of the five items.
        assertEquals("4次", picker.getSelectedItem().getPlStr());

        // a shorter list in its place
        picker.reSetData(List.of(new PlPickerView.PlBean(0, "每天")));
        // The new list has a single item, so confirming returns it only if the selection went back
        // to index 0 and did not stay at 3.
        dialog.findViewById(R.id.tip_sure).performClick();
        assertEquals("每天", picked[0]);
    }

    @Test
    public void dateDialogKeepsThePickInsideItsRange() {
        String[] picked = new String[1];
        // Range 2024-01-10 .. 2024-02-15; today is later, so the dialog opens on 2024-02-15.
        SelectTimeUtils.selectBirthday(activity, "2024/01/10", "2024/02/15", "yyyy-MM-dd", s -> picked[0] = s);
        Dialog dialog = shownDialog();
        WheelView month = dialog.findViewById(R.id.wheel_data_picker_month);
        WheelView day = dialog.findViewById(R.id.wheel_data_picker_day);
        // Month and day indexes start at 0 for the range's first month and for day 1, so 1 and 14
        // are the second month and its 15th day, the end of the range.
        assertEquals(1, month.getCurrentItem());
        assertEquals(14, day.getCurrentItem());

        // 15 -> 7 February is inside the range.
        drag(day, rowHeight(day) * 8f, 1000, true);
        // Eight rows down from index 14 gives 6, the 7th day.
        assertEquals(6, day.getCurrentItem());
        // February -> January gives 7 January, before the start: the wheels move on to 10 January.
        drag(month, rowHeight(month) * 1f, 1000, true);
        assertEquals(0, month.getCurrentItem());
        assertEquals(9, day.getCurrentItem());
        // The day wheel still lists all 31 days of the month; the range is kept by moving the
        // selection, not by shortening the list.
        assertEquals(31, day.getViewAdapter().getItemsCount());

        dialog.findViewById(R.id.dialog_data_change_txt).performClick();
        // The bounds were given with slashes, but the result follows the pattern passed in.
        assertEquals("2024-01-10", picked[0]);
    }

    @Test
    public void dateDialogKeepsTheDaysOfTheShownMonthWhenTheYearTurns() {
        // Opens on the last day of a month of another length than this one
        int month = new GregorianCalendar().getActualMaximum(Calendar.DATE) == 31 ? Calendar.APRIL : Calendar.JANUARY;
        // Calendar months count from 0; the date is then set to that month's last day.
        GregorianCalendar start = new GregorianCalendar(2023, month, 1);
        int days = start.getActualMaximum(Calendar.DATE);
        start.set(Calendar.DATE, days);
        DateConfig config = new DateConfig(2020, 1, 1, 2025, 12, 31);
        // setToday makes the dialog open on this date instead of the real one.
        config.setToday(start);
        GregorianCalendar[] picked = new GregorianCalendar[1];
        DialogManager.showDataDialog(activity, calendar -> picked[0] = calendar, config);
        Dialog dialog = shownDialog();
        WheelView year = dialog.findViewById(R.id.wheel_data_picker_year);
        WheelView day = dialog.findViewById(R.id.wheel_data_picker_day);

        // 2023 -> 2022: the same month, on its last day
        drag(year, rowHeight(year) * 1f, 1000, true);
        // April and January are the same length in 2022 as in 2023, so days is still the right
        // count after the year changes.
        assertEquals(days, day.getViewAdapter().getItemsCount());
        dialog.findViewById(R.id.dialog_data_change_txt).performClick();
        assertEquals(List.of(2022, month, days), List.of(picked[0].get(Calendar.YEAR), picked[0].get(Calendar.MONTH), picked[0].get(Calendar.DATE)));
    }

    @Test
    public void autoSelectTimeTakesItsDashedBoundsAndOpensOnTheGivenDay() {
        String[] picked = new String[1];
        // The arguments are the day to open on and then the start and end, all with dashes;
        // indexes 1 and 0 below are the second month and its first day.
        SelectTimeUtils.autoSelectTime(activity, "2024-02-01", "2024-01-10", "2024-02-15", s -> picked[0] = s);
        Dialog dialog = shownDialog();
        assertEquals(1, ((WheelView) dialog.findViewById(R.id.wheel_data_picker_month)).getCurrentItem());
        assertEquals(0, ((WheelView) dialog.findViewById(R.id.wheel_data_picker_day)).getCurrentItem());
        dialog.findViewById(R.id.dialog_data_change_txt).performClick();
        assertEquals("2024-02-01", picked[0]);
    }
}
