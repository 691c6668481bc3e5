/*
 * Builds an hour wheel and a minute wheel from a layout, starts them at the current time, and
 * joins their positions with today's date when asked. Both adapters start at 0, so a wheel index
 * is the value itself and no offset has to be kept.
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
 * Hour (0 to 23) and minute (0 to 59) wheels, both cyclic, starting at the current time.
 */
public class DateHmPickerView extends LinearLayout {

    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;

    public DateHmPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children are added to this view and the returned
        // view is this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_hm_picker, this, true);
        mWheelViewHour = view.findViewById(R.id.wheel_data_time_picker_hour);
        mWheelViewMin = view.findViewById(R.id.wheel_data_time_picker_min);

        // 24-hour range, so no AM/PM wheel is needed.
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23);
        hourAdapter.setLabel("时");
        NumericWheelAdapter minAdapter = new NumericWheelAdapter(context, 0, 59);
        minAdapter.setLabel("分");
        initWheel(mWheelViewHour, hourAdapter);
        initWheel(mWheelViewMin, minAdapter);

        Calendar now = Calendar.getInstance();
        // Both adapters start at 0, so an index is the hour or minute itself.
        mWheelViewHour.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        mWheelViewMin.setCurrentItem(now.get(Calendar.MINUTE));
    }

    private void initWheel(WheelView wheel, NumericWheelAdapter adapter) {
        wheel.setViewAdapter(adapter);
        // Cyclic, so 23 scrolls on to 0 and 59 to 0.
        wheel.setCyclic(true);
        wheel.setVisibleItems(7);
    }

    /**
     * Today's date with the hour and minute the wheels show now, as "yyyy-MM-dd HH:mm".
     */
    public String getDateTime() {
        // The date is taken when getDateTime is called. Called just after midnight, it gives the
        // new day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mWheelViewHour.getCurrentItem());
        calendar.set(Calendar.MINUTE, mWheelViewMin.getCurrentItem());
        // Seconds are left as they are but are not in the pattern. For example, hour index 9 and
        // minute 5 give "… 09:05".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime());
    }
}
