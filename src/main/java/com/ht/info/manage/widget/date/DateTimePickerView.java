/*
 * Six wheels whose indices are turned back into a date and time. Year index plus mMinYear gives
 * the year. The month index is Calendar's 0-based month, the day index is the day minus 1, the
 * half-day index is AM_PM, and the hour and minute are the values themselves. A year or month
 * change rebuilds the day wheel, whose index WheelView then clamps.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ht.info.manage.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month, day, 上午/下午, hour (0 to 11) and minute wheels, starting at the current time. The
 * day wheel follows the length of the chosen month.
 */
public class DateTimePickerView extends LinearLayout {

    /**
     * Index 0 is 上午 and 1 is 下午, matching Calendar.AM (0) and Calendar.PM (1), so AM_PM can be
     * used as an index directly.
     */
    private static final String[] TIMES = {"上午", "下午"};

    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;
    private WheelView mWheelViewDay;
    private WheelView mWheelViewTime;
    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    /** First year on the year wheel, at index 0. */
    private int mMinYear;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_time_picker, this, true);
        mWheelViewYear = view.findViewById(R.id.wheel_data_time_picker_year);
        mWheelViewMonth = view.findViewById(R.id.wheel_data_time_picker_month);
        mWheelViewDay = view.findViewById(R.id.wheel_data_time_picker_day);
        mWheelViewTime = view.findViewById(R.id.wheel_data_time_picker_time);
        mWheelViewHour = view.findViewById(R.id.wheel_data_time_picker_hour);
        mWheelViewMin = view.findViewById(R.id.wheel_data_time_picker_min);

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        mMinYear = YearPickerView.MIN_VALUE;
        // Years run from mMinYear to 30 years after the current one, and do not wrap.
        initWheel(mWheelViewYear, numeric(mMinYear, year + 30, "年"), false);
        initWheel(mWheelViewMonth, numeric(1, 12, "月"), true);
        // Sized for the current month at start. updateDays resizes it later.
        initWheel(mWheelViewDay, numeric(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), true);
        initWheel(mWheelViewTime, new AbstractWheelTextAdapter(context) {
            @Override
            protected CharSequence getItemText(int index) {
                return TIMES[index];
            }

            @Override
            public int getItemsCount() {
                return TIMES.length;
            }
        }, false);
        // 0 to 11 matches Calendar.HOUR, so hour 12 noon shows as 下午 0时.
        initWheel(mWheelViewHour, numeric(0, 11, "时"), true);
        initWheel(mWheelViewMin, numeric(0, 59, "分"), true);

        mWheelViewYear.setCurrentItem(year - mMinYear);
        // Calendar.MONTH counts from 0, and the month adapter's index 0 is 1月, so no offset is
        // needed.
        mWheelViewMonth.setCurrentItem(now.get(Calendar.MONTH));
        // DAY_OF_MONTH starts at 1 and index 0 is 1日.
        mWheelViewDay.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        mWheelViewTime.setCurrentItem(now.get(Calendar.AM_PM));
        mWheelViewHour.setCurrentItem(now.get(Calendar.HOUR));
        mWheelViewMin.setCurrentItem(now.get(Calendar.MINUTE));

        // 年、月变化时重算当月天数
        OnWheelChangedListener monthLengthListener = (wheel, oldValue, newValue) -> updateDays();
        // Added after the starting positions are set, so the start-up moves do not rebuild the day
        // wheel. It fires on every item change during a scroll, not only at the end.
        mWheelViewYear.addChangingListener(monthLengthListener);
        mWheelViewMonth.addChangingListener(monthLengthListener);
    }

    private NumericWheelAdapter numeric(int min, int max, String label) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getContext(), min, max);
        adapter.setLabel(label);
        return adapter;
    }

    private void initWheel(WheelView wheel, AbstractWheelTextAdapter adapter, boolean cyclic) {
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(cyclic);
        wheel.setVisibleItems(7);
    }

    /**
     * Swaps in a day adapter of the chosen month's length; a day past its end moves to the last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's fields first. Otherwise a current day of 31 could roll the month
        // forward when set on a shorter month.
        calendar.clear();
        calendar.set(mMinYear + mWheelViewYear.getCurrentItem(), mWheelViewMonth.getCurrentItem(), 1);
        // For example, February 2024 gives 29 and April gives 30.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The adapter is replaced only when the length changes. setViewAdapter drops the cached
        // views and row height, and clamps the day: if 31日 was shown, index 30 becomes 29 for 30
        // days.
        if (mWheelViewDay.getViewAdapter().getItemsCount() != max) {
            mWheelViewDay.setViewAdapter(numeric(1, max, "日"));
        }
    }

    /**
     * The chosen date and time as "yyyy-MM-dd HH:mm"; 下午 adds 12 to the hour.
     */
    public String getDateTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() sets seconds and milliseconds to zero before the chosen fields go in.
        calendar.clear();
        // For example, 下午 (index 1) with hour 3 gives 1 × 12 + 3 = 15.
        calendar.set(mMinYear + mWheelViewYear.getCurrentItem(), mWheelViewMonth.getCurrentItem(),
                mWheelViewDay.getCurrentItem() + 1,
                mWheelViewTime.getCurrentItem() * 12 + mWheelViewHour.getCurrentItem(),
                mWheelViewMin.getCurrentItem());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime());
    }
}
