/*
 * Gives typed access to the dialog_tip_register layout: a LinearLayout root with three TextViews,
 * held as tipCancel, tipSure and tvTitle. bind is the single place that checks them and fails with
 * the missing id's name. Both inflate overloads route through it.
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

public final class DialogTipRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tipCancel;

    @NonNull
    public final TextView tipSure;

    @NonNull
    public final TextView tvTitle;

    private DialogTipRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView tipCancel,
            @NonNull TextView tipSure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true but parent is null, addView below fails with
        // NullPointerException, so pass a parent whenever attaching.
        View root = inflater.inflate(R.layout.dialog_tip_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Checks run tip_cancel, tip_sure, then tv_title. If only tv_title is missing, the first
        // two succeed and the error names tv_title.
        missingId: {
            id = R.id.tip_cancel;
            TextView tipCancel = rootView.findViewById(id);
            if (tipCancel == null) {
                break missingId;
            }

            id = R.id.tip_sure;
            TextView tipSure = rootView.findViewById(id);
            if (tipSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All three lookups succeeded at this point. The root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new DialogTipRegisterBinding((LinearLayout) rootView, tipCancel, tipSure, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
