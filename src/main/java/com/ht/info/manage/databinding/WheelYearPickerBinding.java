/*
 * Gives typed access to a year picker layout: a LinearLayout root with one WheelView child. The
 * inflate overloads create the hierarchy and hand it to bind. Bind finds the wheel by id and
 * returns the holder, or throws a NullPointerException carrying the wheel's resource name when it
 * is missing.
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

public final class WheelYearPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView wheelYearPicker;
    private WheelYearPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelYearPicker) {
        this.rootView = rootView;
        this.wheelYearPicker = wheelYearPicker;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root. Attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.wheel_year_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelYearPickerBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup guards this block, so the message can name nothing but the year wheel
        // id.
        missingId: {
            id = R.id.wheel_year_picker;
            WheelView wheelYearPicker = rootView.findViewById(id);
            if (wheelYearPicker == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new WheelYearPickerBinding((LinearLayout) rootView, wheelYearPicker);
        }
        // getResourceName gives the readable id name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
