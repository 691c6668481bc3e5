package com.ht.info.manage.widget.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ht.info.manage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Row height, from the first item the adapter gives. */
    private static int rowHeight(WheelView wheel) {
        View item = wheel.getViewAdapter().getItem(0, null, null);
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
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * i / steps, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        long end = t + millis + (pauseBeforeUp ? 500 : 0);
        if (pauseBeforeUp) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void yearPickerReturnsTheYearTheWheelSnapsTo() {
        YearPickerView picker = new YearPickerView(context);
        layout(picker);
        WheelView wheel = picker.findViewById(R.id.wheel_year_picker);
        int row = rowHeight(wheel);
        assertEquals(thisYear, picker.getYear());

        // Down by 2.3 rows shows earlier years; the wheel snaps back to exactly two rows.
        drag(wheel, row * 2.3f, 1000, true);
        assertEquals(thisYear - 2 - YearPickerView.MIN_VALUE, wheel.getCurrentItem());
        assertEquals(thisYear - 2, picker.getYear());

        // Up by 0.7 rows is past half a row: it goes on to the next year.
        drag(wheel, -row * 0.7f, 1000, true);
        assertEquals(thisYear - 1, picker.getYear());

        // A fast flick carries on past the finger and stops at the first year, the wheel not being cyclic.
        drag(wheel, row * 4f, 40, false);
        assertEquals(YearPickerView.MIN_VALUE, picker.getYear());

        // Upward past the last year it stays on the last year.
        drag(wheel, -row * 100f, 2000, true);
        assertEquals(thisYear, picker.getYear());
    }

    @Test
    public void cyclicWheelWrapsAroundAndTapsReachTheClickListener() {
        // The hour-minute picker's minute wheel is cyclic: up from 58 by 3 rows lands on 01.
        DateHmPickerView picker = new DateHmPickerView(context, null);
        layout(picker);
        WheelView hour = picker.findViewById(R.id.wheel_data_time_picker_hour);
        WheelView min = picker.findViewById(R.id.wheel_data_time_picker_min);
        hour.setCurrentItem(8);
        min.setCurrentItem(58);
        drag(min, -rowHeight(min) * 3f, 1000, true);
        assertEquals(1, min.getCurrentItem());
        assertTrue(picker.getDateTime().endsWith(" 08:01"));

        // Animated setCurrentItem takes the short way round: 1 -> 59 passes 0, not 2..58.
        int[] changes = {0};
        min.addChangingListener((wheel, oldValue, newValue) -> changes[0]++);
        min.setCurrentItem(59, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(59, min.getCurrentItem());
        assertEquals(2, changes[0]);

        // A tap one row below the middle names the next hour.
        int[] clicked = {-1};
        hour.addClickingListener((wheel, itemIndex) -> clicked[0] = itemIndex);
        long t = SystemClock.uptimeMillis();
        float y = hour.getHeight() / 2f + rowHeight(hour);
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(9, clicked[0]);
        assertEquals(8, hour.getCurrentItem());
    }
}
