/*
 * Fills a wheel with a run of integers. A value is the minimum plus the index, and the text is
 * that value plus the label.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;

/**
 * Wheel over the integers min to max inclusive, each shown with an optional label, e.g. 2024年.
 * Index 0 is min.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // For example, min 1900 and index 124 give 2024.
        int value = minValue + index;
        // With no label set, only the number is shown.
        return label == null ? String.valueOf(value) : value + label;
    }

    @Override
    public int getItemsCount() {
        // A max below min gives no items.
        return Math.max(0, maxValue - minValue + 1);
    }
}
