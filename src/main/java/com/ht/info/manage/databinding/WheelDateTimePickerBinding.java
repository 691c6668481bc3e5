/*
 * Binds a combined date-and-time picker layout: a LinearLayout root with six WheelView children
 * whose ids name day, hour, minute, month, time and year. Either inflate overload builds the views
 * and passes them to bind, which can also be used on a view inflated elsewhere. Bind searches the
 * children in a fixed order and builds the holder only if every search succeeds. The first absent
 * wheel stops the search and is reported by resource name in a NullPointerException. A returned
 * binding therefore has all six fields non-null.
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

public final class WheelDateTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView wheelDataTimePickerDay;
    @NonNull
    public final WheelView wheelDataTimePickerHour;
    @NonNull
    public final WheelView wheelDataTimePickerMin;
    @NonNull
    public final WheelView wheelDataTimePickerMonth;
    @NonNull
    public final WheelView wheelDataTimePickerTime;
    @NonNull
    public final WheelView wheelDataTimePickerYear;
    private WheelDateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelDataTimePickerDay, @NonNull WheelView wheelDataTimePickerHour, @NonNull WheelView wheelDataTimePickerMin, @NonNull WheelView wheelDataTimePickerMonth, @NonNull WheelView wheelDataTimePickerTime, @NonNull WheelView wheelDataTimePickerYear) {
        this.rootView = rootView;
        this.wheelDataTimePickerDay = wheelDataTimePickerDay;
        this.wheelDataTimePickerHour = wheelDataTimePickerHour;
        this.wheelDataTimePickerMin = wheelDataTimePickerMin;
        this.wheelDataTimePickerMonth = wheelDataTimePickerMonth;
        this.wheelDataTimePickerTime = wheelDataTimePickerTime;
        this.wheelDataTimePickerYear = wheelDataTimePickerYear;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the layout's root. The parent still supplies
        // matching layout params.
        View root = inflater.inflate(R.layout.wheel_date_time_picker, parent, false);
        // Parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelDateTimePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Search order is day, hour, min, month, time, year. A layout missing only the time wheel
        // fails on the fifth lookup with id set to R.id.wheel_data_time_picker_time, and the year
        // wheel is never searched.
        missingId: {
            id = R.id.wheel_data_time_picker_day;
            WheelView wheelDataTimePickerDay = rootView.findViewById(id);
            if (wheelDataTimePickerDay == null) {
                break missingId;
            }

            id = R.id.wheel_data_time_picker_hour;
            WheelView wheelDataTimePickerHour = rootView.findViewById(id);
            if (wheelDataTimePickerHour == null) {
                break missingId;
            }

            id = R.id.wheel_data_time_picker_min;
            WheelView wheelDataTimePickerMin = rootView.findViewById(id);
            if (wheelDataTimePickerMin == null) {
                break missingId;
            }

            id = R.id.wheel_data_time_picker_month;
            WheelView wheelDataTimePickerMonth = rootView.findViewById(id);
            if (wheelDataTimePickerMonth == null) {
                break missingId;
            }

            id = R.id.wheel_data_time_picker_time;
            WheelView wheelDataTimePickerTime = rootView.findViewById(id);
            if (wheelDataTimePickerTime == null) {
                break missingId;
            }

            id = R.id.wheel_data_time_picker_year;
            WheelView wheelDataTimePickerYear = rootView.findViewById(id);
            if (wheelDataTimePickerYear == null) {
                break missingId;
            }

            // Reached only when all six wheels are found. A root of any type other than
            // LinearLayout throws ClassCastException.
            return new WheelDateTimePickerBinding((LinearLayout) rootView, wheelDataTimePickerDay, wheelDataTimePickerHour, wheelDataTimePickerMin, wheelDataTimePickerMonth, wheelDataTimePickerTime, wheelDataTimePickerYear);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
