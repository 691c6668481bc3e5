/*
 * Maps the dialog_time_change layout onto four typed fields: two TextViews, a LinearLayout and a
 * DateTimePickerView. Both inflate overloads end in bind. bind resolves the ids one after another
 * against the given root and builds the binding only if none is missing. The resulting object
 * holds only these view references, adds no listeners and keeps no other state.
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
import com.ht.info.manage.widget.date.DateTimePickerView;

public final class DialogTimeChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names keep the spelling of their layout ids, so this field is found under
     * dialog_data_change_calcle.
     */
    @NonNull
    public final TextView dialogDataChangeCalcle;

    @NonNull
    public final LinearLayout dialogDataChangeFinishLayout;

    @NonNull
    public final TextView dialogDataChangeTxt;

    /**
     * If the view with id dialog_time_change_datetime is not a DateTimePickerView, the assignment
     * in bind throws ClassCastException instead of reaching the missing-view message.
     */
    @NonNull
    public final DateTimePickerView dialogTimeChangeDatetime;

    private DialogTimeChangeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogDataChangeCalcle,
            @NonNull LinearLayout dialogDataChangeFinishLayout,
            @NonNull TextView dialogDataChangeTxt,
            @NonNull DateTimePickerView dialogTimeChangeDatetime) {
        this.rootView = rootView;
        this.dialogDataChangeCalcle = dialogDataChangeCalcle;
        this.dialogDataChangeFinishLayout = dialogDataChangeFinishLayout;
        this.dialogDataChangeTxt = dialogDataChangeTxt;
        this.dialogTimeChangeDatetime = dialogTimeChangeDatetime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_change, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly. The inflated view, not the parent, then goes to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // The four lookups run in declaration order. The first null breaks out with its id kept,
        // while success returns from within.
        missingId: {
            id = R.id.dialog_data_change_calcle;
            TextView dialogDataChangeCalcle = rootView.findViewById(id);
            if (dialogDataChangeCalcle == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_finish_layout;
            LinearLayout dialogDataChangeFinishLayout = rootView.findViewById(id);
            if (dialogDataChangeFinishLayout == null) {
                break missingId;
            }

            id = R.id.dialog_data_change_txt;
            TextView dialogDataChangeTxt = rootView.findViewById(id);
            if (dialogDataChangeTxt == null) {
                break missingId;
            }

            id = R.id.dialog_time_change_datetime;
            DateTimePickerView dialogTimeChangeDatetime = rootView.findViewById(id);
            if (dialogTimeChangeDatetime == null) {
                break missingId;
            }

            return new DialogTimeChangeBinding((LinearLayout) rootView, dialogDataChangeCalcle,
                    dialogDataChangeFinishLayout, dialogDataChangeTxt, dialogTimeChangeDatetime);
        }
        // The name looked up here belongs to the view that broke out of the block, for example
        // dialog_data_change_txt when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
