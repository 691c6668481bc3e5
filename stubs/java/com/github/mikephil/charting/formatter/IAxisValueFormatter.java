/*
 * Stand-in for MPAndroidChart 3.0's IAxisValueFormatter (com.github.PhilJay:MPAndroidChart, served
 * only by JitPack): turns an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);

    /** Decimal digits of the labels; 0 when they are not numbers. */
    int getDecimalDigits();
}
