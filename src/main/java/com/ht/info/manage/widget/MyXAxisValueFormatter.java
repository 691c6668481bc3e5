package com.ht.info.manage.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ht.info.manage.util.DateUtil;

import java.text.DecimalFormat;

/**
 * X-axis labels where the axis value is a minute offset from startTime, given in
 * milliseconds.
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;
    private long startTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public MyXAxisValueFormatter(long startTime) {

        this.startTime = startTime;
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int minutes = (int) value;
        // Only whole minutes get a label, and any fractional value gets an empty string. For
        // example, 90 gives the time 5,400,000 ms after the start, shown as HH:mm.
        if(Math.abs(value - minutes)<0.000001){
            return DateUtil.toString(startTime + minutes * 60000L, "HH:mm");
        }

        return "";
    }

    /** this is only needed if numbers are returned, else return 0 */
    @Override
    public int getDecimalDigits() { return 0; }
}
