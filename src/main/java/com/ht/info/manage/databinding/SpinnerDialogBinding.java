/*
 * Gives typed access to a spinner dialog layout: a LinearLayout root holding a title text view and
 * a ListView of options. Both inflate overloads create the views and pass them to bind. Bind finds
 * both children by id and builds the holder only when both exist. Otherwise it throws, naming the
 * first one it could not find.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class SpinnerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ListView optionsChoose;
    private SpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull ListView optionsChoose) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.optionsChoose = optionsChoose;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the layout root as the result. Attaching is done below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.spinner_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If dialogTitle is present but options_choose is absent, the break happens with id equal
        // to R.id.options_choose, so that name ends up in the message.
        missingId: {
            id = R.id.dialogTitle;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.options_choose;
            ListView optionsChoose = rootView.findViewById(id);
            if (optionsChoose == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new SpinnerDialogBinding((LinearLayout) rootView, dialogTitle, optionsChoose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
