/*
 * Shows a year-month-day selector made of three wheels whose contents and limits come from a
 * DateConfig, and keeps the chosen date in a calendar that callers read back. Construction only
 * finds the wheels; init must run next. init fills the adapters, attaches one scroll listener per
 * wheel, builds the minimum and maximum dates, and places the wheels on the start date clamped
 * into that range. After any wheel stops, the listener rebuilds the date from all three positions
 * and shortens the day when a year or month change makes it too large. It then refreshes the day
 * list and snaps every wheel back to the nearest bound if the date leaves the range.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ht.info.manage.R;
import com.ht.info_core.util.log.InsuLogger;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class MyDatePickerView extends LinearLayout {

    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;
    private WheelView mWheelViewDay;
    private MyWheelAdapter mYearAdapter;
    private MyWheelAdapter mMonthAdapter;
    private MyWheelAdapter mDayAdapter;
    private DateConfig mDateConfig;
    private GregorianCalendar mToday;
    private GregorianCalendar mMaxDate;
    private GregorianCalendar mMinDate;
    /**
     * Returned as is by getSelectCalendar, so callers share this object and see any later scrolls.
     */
    private GregorianCalendar mSelectCalendar;
    private GregorianCalendar mTempCalendar;

    public MyDatePickerView(Context context) {
        this(context, null);
    }

    public MyDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, this, true);
        mWheelViewYear = view.findViewById(R.id.wheel_data_picker_year);
        mWheelViewMonth = view.findViewById(R.id.wheel_data_picker_month);
        mWheelViewDay = view.findViewById(R.id.wheel_data_picker_day);
        mSelectCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
        mTempCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
        // Day 1 stops later year and month changes from rolling over: with a day of 31, setting
        // the month to February on a lenient calendar would resolve to early March and report
        // March's length.
        mTempCalendar.set(GregorianCalendar.DATE,1);
    }

    public void init(DateConfig config) {
        // A null config falls back to a default DateConfig, so callers may pass null.
        if (config == null){
            config = new DateConfig();
        }
        mDateConfig = config;
        mToday = config.getToday();

        mYearAdapter = new MyWheelAdapter(getContext(), IWheelType.WHEEL_TYPE_YEAR);
        mMonthAdapter = new MyWheelAdapter(getContext(), IWheelType.WHEEL_TYPE_MONTH);
        mDayAdapter = new MyWheelAdapter(getContext(), IWheelType.WHEEL_TYPE_DAY);

        mYearAdapter.setDatas(buildYears());
        mMonthAdapter.setDatas(buildMonths());
        mDayAdapter.setDatas(buildDays());

        mYearAdapter.setLabel(mDateConfig.getYearLabel());
        mMonthAdapter.setLabel(mDateConfig.getMonthLabel());
        mDayAdapter.setLabel(mDateConfig.getDayLabel());

        mWheelViewYear.setViewAdapter(mYearAdapter);
        mWheelViewYear.setCyclic(mDateConfig.isYearCyclicEnable());
        mWheelViewYear.setVisibleItems(mDateConfig.getYearVisibleCount());

        mWheelViewMonth.setViewAdapter(mMonthAdapter);
        mWheelViewMonth.setCyclic(mDateConfig.isMonthCyclicEnable());
        mWheelViewMonth.setVisibleItems(mDateConfig.getMonthVisibleCount());

        mWheelViewDay.setViewAdapter(mDayAdapter);
        mWheelViewDay.setCyclic(mDateConfig.isDayCyclicEnable());
        mWheelViewDay.setVisibleItems(mDateConfig.getDayVisibleCount());

        mWheelViewYear.addScrollingListener(new MyOnWheelScrollListener(IWheelType.WHEEL_TYPE_YEAR));
        mWheelViewMonth.addScrollingListener(new MyOnWheelScrollListener(IWheelType.WHEEL_TYPE_MONTH));
        mWheelViewDay.addScrollingListener(new MyOnWheelScrollListener(IWheelType.WHEEL_TYPE_DAY));

        // Starts from the current instant and replaces year, month and day, so the bound keeps the
        // current time of day. Config months are 1-based, hence the minus one for Calendar's
        // 0-based MONTH.
        mMaxDate = (GregorianCalendar) GregorianCalendar.getInstance();
        mMaxDate.set(GregorianCalendar.YEAR, mDateConfig.getMaxYear());
        mMaxDate.set(GregorianCalendar.MONTH, mDateConfig.getMaxMonth() - 1);
        mMaxDate.set(GregorianCalendar.DATE, mDateConfig.getMaxDay());

        mMinDate = (GregorianCalendar) GregorianCalendar.getInstance();
        mMinDate.set(GregorianCalendar.YEAR, mDateConfig.getMinYear());
        mMinDate.set(GregorianCalendar.MONTH, mDateConfig.getMinMonth() - 1);
        mMinDate.set(GregorianCalendar.DATE, mDateConfig.getMinDay());

        // The start date is clamped into the range. mToday then refers to the bound object itself,
        // and initItemPosition copies its time into mSelectCalendar rather than sharing the
        // object.
        if (mToday.after(mMaxDate)) {
            mToday = mMaxDate;
        } else if (mToday.before(mMinDate)) {
            mToday = mMinDate;
        }

        initItemPosition(mToday);

    }

    private void initItemPosition(GregorianCalendar calendar) {
        // The day wheel and later day clamps follow the month shown, not this month or the month
        // of the start date before init clamped it into the range.
        mTempCalendar.set(GregorianCalendar.YEAR, calendar.get(GregorianCalendar.YEAR));
        mTempCalendar.set(GregorianCalendar.MONTH, calendar.get(GregorianCalendar.MONTH));
        refreshDays();
        // The month position equals Calendar.MONTH because the month list runs 1 to 12, and the
        // day position is the date minus one; for example, 15 March 2024 maps to month position 2
        // and day position 14.
        setCurrentItem(getYearPosition(calendar.get(GregorianCalendar.YEAR)), calendar.get(GregorianCalendar.MONTH), calendar.get(GregorianCalendar.DATE) - 1, false);
        mSelectCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }

    /**
     * Linear search of the year list; a year outside the list yields position 0, the minimum year.
     */
    private int getYearPosition(int year) {
        List<Integer> years = mYearAdapter.getDatas();
        int pos = 0;
        for (int i = 0; i < years.size(); i++) {
            if (year == mYearAdapter.getItemDate(i)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void setCurrentItem(int yearPostion, int monthPosition, int dayPosition, boolean isAnim) {
        mWheelViewYear.setCurrentItem(yearPostion, isAnim);
        mWheelViewMonth.setCurrentItem(monthPosition, isAnim);
        mWheelViewDay.setCurrentItem(dayPosition, isAnim);
    }

    public GregorianCalendar getSelectCalendar(){
        return mSelectCalendar;
    }

    public WheelView getWheelViewYear() {
        return mWheelViewYear;
    }

    public WheelView getWheelViewMonth() {
        return mWheelViewMonth;
    }

    public WheelView getWheelViewDay() {
        return mWheelViewDay;
    }

    /**
     * Copies the length of mTempCalendar's month into the existing day adapter list, for example
     * 29 entries for February 2024.
     */
    private void refreshDays(){
        List<Integer> days = getDaysByCalendar(mTempCalendar);
        mDayAdapter.notifyDataChanged(days);
    }

    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        private int mWheelType;

        public MyOnWheelScrollListener(int wheelType) {
            mWheelType = wheelType;
            InsuLogger.i("MyDatepickerView lines 180","yuliu"+mWheelType);
        }

        //开始滚动
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        //滚动完成，选中日期
        @Override
        public void onScrollingFinished(WheelView wheel) {

            // All three positions are read whichever wheel stopped, because the date is rebuilt
            // from scratch each time.
            int yearPosition = mWheelViewYear.getCurrentItem();
            int monthPosition = mWheelViewMonth.getCurrentItem();
            int dayPosition = mWheelViewDay.getCurrentItem();

            int year = mYearAdapter.getItemDate(yearPosition);
            int month = mMonthAdapter.getItemDate(monthPosition) - 1;
            int day = mDayAdapter.getItemDate(dayPosition);
            // The stopped wheel is identified by the type tag its adapter was created with.
            int type = ((MyWheelAdapter)wheel.getViewAdapter()).getDateType();

            // The date goes to 1 before year and month are set, for the same rollover reason as in
            // mTempCalendar's setup.
            mSelectCalendar.set(GregorianCalendar.DATE, 1);
            mSelectCalendar.set(GregorianCalendar.YEAR, year);
            mSelectCalendar.set(GregorianCalendar.MONTH, month);

            int selectPos;
            switch (type) {
                case IWheelType.WHEEL_TYPE_YEAR:
                    // Only February's length depends on the year, so a year change updates
                    // mTempCalendar only when the month wheel is at position 1. For example,
                    // moving 29 February 2024 to 2023 sizes the day wheel to 28 and selects day
                    // 28.
                    if (mWheelViewMonth.getCurrentItem() == 1){
                        mTempCalendar.set(GregorianCalendar.YEAR, mSelectCalendar.get(GregorianCalendar.YEAR));
                        mTempCalendar.set(GregorianCalendar.MONTH, 1);

                        mSelectCalendar.set(GregorianCalendar.MONTH, 1);
                    }
                    selectPos = getDayPosition();
                    // Read before refreshDays, while the list still holds the old month; its
                    // values are position plus one, so the clamped position still yields the right
                    // day.
                    day = mDayAdapter.getItemDate(selectPos);
                    mSelectCalendar.set(GregorianCalendar.DATE, day);
                    refreshDays();
                    break;
                case IWheelType.WHEEL_TYPE_MONTH:
                    // monthPosition is already 0-based, matching Calendar.MONTH.
                    mSelectCalendar.set(GregorianCalendar.MONTH, monthPosition);
                    mTempCalendar.set(GregorianCalendar.YEAR,year);
                    mTempCalendar.set(GregorianCalendar.MONTH,monthPosition);

                    selectPos = getDayPosition();
                    day = mDayAdapter.getItemDate(selectPos);
                    mSelectCalendar.set(GregorianCalendar.DATE, day);

                    refreshDays();
                    break;
                case IWheelType.WHEEL_TYPE_DAY:
                    mSelectCalendar.set(GregorianCalendar.DATE, day);
                    break;
            }

            // An out-of-range date snaps all three wheels, with animation, to the bound and copies
            // the bound's year, month and day. mMinDate.after is the same test as the selection
            // falling before the minimum.
            if (mSelectCalendar.after(mMaxDate)) {
                int maxYearPos = getYearPosition(mMaxDate.get(GregorianCalendar.YEAR));
                int maxMonth = mMaxDate.get(GregorianCalendar.MONTH);
                int maxDay = mMaxDate.get(GregorianCalendar.DATE);
                setCurrentItem(maxYearPos, maxMonth, maxDay - 1, true);

                mSelectCalendar.set(GregorianCalendar.YEAR, mMaxDate.get(GregorianCalendar.YEAR));
                mSelectCalendar.set(GregorianCalendar.MONTH, mMaxDate.get(GregorianCalendar.MONTH));
                mSelectCalendar.set(GregorianCalendar.DATE, mMaxDate.get(GregorianCalendar.DATE));
            } else if (mMinDate.after(mSelectCalendar)) {
                int minYearPos = getYearPosition(mMinDate.get(GregorianCalendar.YEAR));
                int minMonth = mMinDate.get(GregorianCalendar.MONTH);
                int minDay = mMinDate.get(GregorianCalendar.DATE);
                setCurrentItem(minYearPos, minMonth, minDay - 1, true);

                mSelectCalendar.set(GregorianCalendar.YEAR, mMinDate.get(GregorianCalendar.YEAR));
                mSelectCalendar.set(GregorianCalendar.MONTH, mMinDate.get(GregorianCalendar.MONTH));
                mSelectCalendar.set(GregorianCalendar.DATE, mMinDate.get(GregorianCalendar.DATE));
            }
        }

        /**
         * Clamps the current day position to the last index valid for mTempCalendar's month and
         * moves the wheel there; for example, day 31 (position 30) after switching to April
         * becomes position 29, day 30.
         */
        private int getDayPosition() {
            int dayPosition = mWheelViewDay.getCurrentItem();
            int max = mTempCalendar.getActualMaximum(GregorianCalendar.DATE)-1;
            if (dayPosition > max){
                dayPosition = max;
                mWheelViewDay.setCurrentItem(dayPosition);
            }
            return dayPosition;
        }
    }

    /**
     * Inclusive range from minYear to maxYear; the list is empty when minYear is greater than
     * maxYear.
     */
    private List<Integer> buildYears() {
        List<Integer> years = new ArrayList<>();
        int start = mDateConfig.getMinYear();
        int end = mDateConfig.getMaxYear();
        for (int i = start; i <= end; i++) {
            years.add(i);
        }
        return years;
    }

    /**
     * Fixed at 1 to 12, so a position is always the 0-based Calendar month.
     */
    private List<Integer> buildMonths() {
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        return months;
    }

    /**
     * Length of mToday's month, used only as the initial day list until initItemPosition rebuilds
     * it for the clamped start date.
     */
    private List<Integer> buildDays() {
        List<Integer> days = new ArrayList<>();
        int max = mToday.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        for (int i = 1; i <= max; i++) {
            days.add(i);
        }
        return days;
    }

    /**
     * Returns 1 through the actual length of the calendar's month.
     */
    public List<Integer> getDaysByCalendar(GregorianCalendar calendar){
        List<Integer> days = new ArrayList<>();
        int max = calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        for (int i = 1; i <= max; i++) {
            days.add(i);
        }
        return days;
    }



}
