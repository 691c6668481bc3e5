/*
 * Wraps an hour-and-minute picker layout: a LinearLayout root containing two WheelView children.
 * The inflate overloads produce the hierarchy and delegate to bind. Bind looks up the hour wheel,
 * then the minute wheel, and builds the holder only if both are present. A missing wheel ends the
 * lookup and raises a NullPointerException naming that wheel's resource.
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

public final class WheelDateHmPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView wheelDataTimePickerHour;
    @NonNull
    public final WheelView wheelDataTimePickerMin;
    private WheelDateHmPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelDataTimePickerHour, @NonNull WheelView wheelDataTimePickerMin) {
        this.rootView = rootView;
        this.wheelDataTimePickerHour = wheelDataTimePickerHour;
        this.wheelDataTimePickerMin = wheelDataTimePickerMin;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelDateHmPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDateHmPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the result is the layout root rather than parent. Parent only
        // affects the root's layout params.
        View root = inflater.inflate(R.layout.wheel_date_hm_picker, parent, false);
        // Parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelDateHmPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If the hour wheel is missing, the break happens at the first check. The minute wheel is
        // then never looked up, and the message names only the hour id.
        missingId: {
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

            // The cast assumes the layout's root is a LinearLayout; otherwise it throws
            // ClassCastException.
            return new WheelDateHmPickerBinding((LinearLayout) rootView, wheelDataTimePickerHour, wheelDataTimePickerMin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
