/*
 * Wraps a picker layout that holds a single WheelView, looked up by the year wheel id, inside a
 * LinearLayout root. Inflating goes through bind, which finds that wheel and builds the holder. If
 * the wheel is absent, bind throws a NullPointerException naming the id.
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

public final class WheelJlPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView wheelDataPickerYear;
    private WheelJlPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheelDataPickerYear) {
        this.rootView = rootView;
        this.wheelDataPickerYear = wheelDataPickerYear;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelJlPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelJlPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate returns the layout root. Parent, when given, only shapes the root's
        // layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.wheel_jl_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelJlPickerBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the block is left only when the year wheel is missing, so
        // id always holds that wheel's id at the throw.
        missingId: {
            id = R.id.wheel_data_picker_year;
            WheelView wheelDataPickerYear = rootView.findViewById(id);
            if (wheelDataPickerYear == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new WheelJlPickerBinding((LinearLayout) rootView, wheelDataPickerYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
