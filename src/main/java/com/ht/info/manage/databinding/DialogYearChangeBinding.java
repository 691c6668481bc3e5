/*
 * Gives typed access to the dialog_year_change layout: a LinearLayout root containing two
 * TextViews, two nested LinearLayouts and a YearPickerView from the app's own widget package. Both
 * inflate overloads end in bind, which resolves the five children once and refuses a tree lacking
 * any of them. After construction the fields, including the picker, can be used directly.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.date.YearPickerView;

public final class DialogYearChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogDataChangeCalcle;

    @NonNull
    public final YearPickerView dialogDataChangeDatetime;

    @NonNull
    public final LinearLayout dialogDataChangeFinishLayout;

    @NonNull
    public final LinearLayout dialogDataChangeLl;

    @NonNull
    public final TextView dialogDataChangeTxt;

    private DialogYearChangeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogDataChangeCalcle,
            @NonNull YearPickerView dialogDataChangeDatetime,
            @NonNull LinearLayout dialogDataChangeFinishLayout,
            @NonNull LinearLayout dialogDataChangeLl, @NonNull TextView dialogDataChangeTxt) {
        this.rootView = rootView;
        this.dialogDataChangeCalcle = dialogDataChangeCalcle;
        this.dialogDataChangeDatetime = dialogDataChangeDatetime;
        this.dialogDataChangeFinishLayout = dialogDataChangeFinishLayout;
        this.dialogDataChangeLl = dialogDataChangeLl;
        this.dialogDataChangeTxt = dialogDataChangeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYearChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYearChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards has the same effect as attaching. The
        // difference is that bind receives the new root itself, whereas an attaching inflate
        // returns the parent.
        View root = inflater.inflate(R.layout.dialog_year_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYearChangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_data_change_calcle;
            TextView dialogDataChangeCalcle = rootView.findViewById(id);
            if (dialogDataChangeCalcle == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_datetime;
            // findViewById is generic, so the result is cast to YearPickerView on assignment. A
            // view with this id but of another class throws ClassCastException here rather than
            // being treated as missing.
            YearPickerView dialogDataChangeDatetime = rootView.findViewById(id);
            if (dialogDataChangeDatetime == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_finish_layout;
            // dialog_data_change_finish_layout and dialog_data_change_ll are nested LinearLayouts,
            // separate from the root LinearLayout that getRoot returns.
            LinearLayout dialogDataChangeFinishLayout = rootView.findViewById(id);
            if (dialogDataChangeFinishLayout == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_ll;
            LinearLayout dialogDataChangeLl = rootView.findViewById(id);
            if (dialogDataChangeLl == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_txt;
            TextView dialogDataChangeTxt = rootView.findViewById(id);
            if (dialogDataChangeTxt == null) {
                break missingId;
            }

            return new DialogYearChangeBinding((LinearLayout) rootView, dialogDataChangeCalcle,
                    dialogDataChangeDatetime, dialogDataChangeFinishLayout, dialogDataChangeLl,
                    dialogDataChangeTxt);
        }
        // Reached only by a break, with id holding the first unresolved view. getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
