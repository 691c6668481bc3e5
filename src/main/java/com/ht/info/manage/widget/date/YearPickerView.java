/*
 * Shows one non-cyclic wheel of years from MIN_VALUE up to the current year, each labelled 年, and
 * starts on the current year. The chosen year is read back through getYear, which returns the
 * value recorded when the last scroll finished.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ht.info.manage.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class YearPickerView extends LinearLayout {

    public static final int MIN_VALUE = 2000;
    private WheelView mWheelViewYear;

    /**
     * Starts as the current year, which matches the wheel's first position, and is replaced only
     * when a scroll finishes.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);

    public YearPickerView(Context context) {
        this(context, null);
    }

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater flater = LayoutInflater.from(context);
        View view = flater.inflate(R.layout.wheel_year_picker, this, true);

        mWheelViewYear = view.findViewById(R.id.wheel_year_picker);

        initDataPick();
    }

    private void initDataPick() {

        Calendar calendar = Calendar.getInstance();
        GregorianCalendar gCalendar = (GregorianCalendar) calendar;
        int yearNow = gCalendar.get(Calendar.YEAR);

        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(getContext(),
                MIN_VALUE, yearNow);
        yearAdapter.setLabel("年");
        mWheelViewYear.setViewAdapter(yearAdapter);
        mWheelViewYear.setCyclic(false);
        mWheelViewYear.addScrollingListener(scrollListener);

        mWheelViewYear.setVisibleItems(7);
        // Wheel indexes count from MIN_VALUE, so index 0 is 2000 and the last index, yearNow -
        // 2000, is the current year.
        mWheelViewYear.setCurrentItem(yearNow - MIN_VALUE);
    }


    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {}
        public void onScrollingFinished(WheelView wheel) {
            // Maps the index back to a year, for example index 5 to 2005.
            mYear = wheel.getCurrentItem() + MIN_VALUE;
        }
    };

    public int getYear(){
        return mYear;
    }

}
