/*
 * Formats Y-axis values as whole megawatt labels with comma grouping.
 */
package com.ht.info.manage.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * 设置Y轴参数
 */
public class MyYAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {

        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Example: 1234.6 gives "  1,235MW"; the two leading spaces are part of every label.
        return "  " + mFormat.format(value) + "MW";
    }

    /** this is only needed if numbers are returned, else return 0 */
    @Override
    public int getDecimalDigits() { return 0; }
}
