/*
 * Base for every wheel adapter in this package. WheelView calls getItem for each row it draws and
 * gets a styled, reused TextView carrying the subclass's text. getEmptyItem gives a blank row of
 * the same style. The observer list connects a data change to WheelView's dataObserver, which
 * re-measures and clamps the wheel.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are one centred TextView each; subclasses supply the count and the
 * text. Observers registered by the WheelView are told when the data changes.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * Every row shares this colour, size and padding, so all rows have the same height. WheelView
     * takes its row height from one sample item, which relies on this.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_SIZE_SP = 17;
    private static final int TEXT_PADDING_DP = 9;

    protected Context context;
    /**
     * Created on first registration, so an adapter that nobody watches holds no list.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Text shown for the item at index, 0 to getItemsCount() - 1.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indices return null rather than throwing. WheelView skips null items when
        // drawing and measuring.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = getTextView(convertView);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // WheelView measures this when the adapter has no items, so an empty wheel still gets a
        // row height.
        TextView textView = getTextView(convertView);
        textView.setText("");
        return textView;
    }

    /**
     * Reuses convertView when it is a TextView, so scrolling does not create a view per frame.
     */
    private TextView getTextView(View convertView) {
        // A convertView of another type is ignored and a new TextView is built.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        // A TextView given new text after a layout pass looks at its layout params.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        // Converts 9dp to pixels for this screen, truncated to whole pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_PADDING_DP,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        // The same observer added twice is kept twice and notified twice.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            // The loop walks the live list, so an observer must not register or unregister from
            // inside its callback.
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }

    protected void notifyDataInvalidatedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onInvalidated();
            }
        }
    }
}
