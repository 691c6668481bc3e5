/*
 * Gives typed access to the views of the dialog_tip_defect_zero layout: a LinearLayout root
 * holding two EditText inputs, cancel and confirm Buttons, and two plain Views. Both inflate
 * overloads build the tree and pass it to bind. bind is the only path to the private constructor,
 * and it looks up each child once and throws if any is missing. As a result every public field is
 * non-null and points into the same tree that getRoot returns.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class DialogTipDefectZeroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final EditText editContent1;

    @NonNull
    public final EditText editContent2;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    private DialogTipDefectZeroBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull View dialogLin, @NonNull EditText editContent1,
            @NonNull EditText editContent2, @NonNull Button tipCancel, @NonNull Button tipSure) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogLin = dialogLin;
        this.editContent1 = editContent1;
        this.editContent2 = editContent2;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipDefectZeroBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no container layout params and stays detached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipDefectZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params. Attaching
        // happens through the addView below, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tip_defect_zero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipDefectZeroBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a break leaves id naming the first missing
        // view in this order. For example, if both btn_gap and tip_sure were absent, the message
        // would name btn_gap.
        missingId: {
            id = R.id.btn_gap;
            View btnGap = rootView.findViewById(id);
            if (btnGap == null) {
                break missingId;
            }

            id = R.id.dialog_lin;
            View dialogLin = rootView.findViewById(id);
            if (dialogLin == null) {
                break missingId;
            }

            id = R.id.edit_content_1;
            EditText editContent1 = rootView.findViewById(id);
            if (editContent1 == null) {
                break missingId;
            }

            id = R.id.edit_content_2;
            EditText editContent2 = rootView.findViewById(id);
            if (editContent2 == null) {
                break missingId;
            }

            id = R.id.tip_cancel;
            Button tipCancel = rootView.findViewById(id);
            if (tipCancel == null) {
                break missingId;
            }

            id = R.id.tip_sure;
            Button tipSure = rootView.findViewById(id);
            if (tipSure == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded, but the cast still throws
            // ClassCastException if the supplied root is not a LinearLayout.
            return new DialogTipDefectZeroBinding((LinearLayout) rootView, btnGap, dialogLin,
                    editContent1, editContent2, tipCancel, tipSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
