/*
 * Gives typed access to a date picker layout made of a LinearLayout root and three WheelView
 * children, found by their day, month and year ids. Each inflate overload creates the views and
 * then calls bind, so both share its checks. Bind looks up the wheels in the order day, month,
 * year and creates the holder only when all three are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.date.WheelView;

public final class WheelDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView wheelDataPickerDay;
    @NonNull
    public final WheelView wheelDataPickerMonth;
    @NonNull
    public final WheelView wheelDataPickerYear;
    private WheelDatePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelDataPickerDay, @NonNull WheelView wheelDataPickerMonth, @NonNull WheelView wheelDataPickerYear) {
        this.rootView = rootView;
        this.wheelDataPickerDay = wheelDataPickerDay;
        this.wheelDataPickerMonth = wheelDataPickerMonth;
        this.wheelDataPickerYear = wheelDataPickerYear;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent, while
        // inflate still returns the root itself.
        View root = inflater.inflate(R.layout.wheel_date_picker, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelDatePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For a layout with day and year wheels but no month wheel, id is
        // R.id.wheel_data_picker_month when the block is left, and the year lookup is skipped.
        missingId: {
            id = R.id.wheel_data_picker_day;
            WheelView wheelDataPickerDay = rootView.findViewById(id);
            if (wheelDataPickerDay == null) {
                break missingId;
            }

            id = R.id.wheel_data_picker_month;
            WheelView wheelDataPickerMonth = rootView.findViewById(id);
            if (wheelDataPickerMonth == null) {
                break missingId;
            }

            id = R.id.wheel_data_picker_year;
            WheelView wheelDataPickerYear = rootView.findViewById(id);
            if (wheelDataPickerYear == null) {
                break missingId;
            }

            // Reached only after all three lookups return views. The root must be a LinearLayout
            // for the cast to succeed.
            return new WheelDatePickerBinding((LinearLayout) rootView, wheelDataPickerDay, wheelDataPickerMonth, wheelDataPickerYear);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
