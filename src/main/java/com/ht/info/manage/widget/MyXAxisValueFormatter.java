package com.ht.info.manage.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ht.info.manage.util.DateUtil;

import java.text.DecimalFormat;

/**
 * X-axis labels where the axis value is a minute offset from startTimeLong1, given in
 * milliseconds.
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;
    private long startTimeLong1;

    public void setStartTimeLong1(long startTimeLong1) {
        this.startTimeLong1 = startTimeLong1;
    }

    public MyXAxisValueFormatter(long startTimeLong1) {

        this.startTimeLong1 = startTimeLong1;
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int data = (int) value;
        // Only whole minutes get a label, and any fractional value gets an empty string. For
        // example, 90 gives the time 5,400,000 ms after the start, shown as HH:mm.
        if(Math.abs(value - data)<0.000001){
            return DateUtil.toString(startTimeLong1 + data * 60000L, "HH:mm");
        }

        return "";
    }

    /** this is only needed if numbers are returned, else return 0 */
    @Override
    public int getDecimalDigits() { return 0; }
}
