/*
 * Gives typed access to the dialog_tip_input layout: a LinearLayout root with one EditText, cancel
 * and confirm Buttons, and two plain Views. Inflation always ends in bind, which resolves the five
 * children and rejects a tree that lacks any of them. Once an instance exists, its fields can be
 * used without null checks.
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

public final class DialogTipInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    @NonNull
    public final EditText tvMessage;

    private DialogTipInputBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull View dialogLin, @NonNull Button tipCancel, @NonNull Button tipSure,
            @NonNull EditText tvMessage) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogLin = dialogLin;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params of the new root. The root is added
        // to the parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tip_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. id keeps the id of that miss so
        // the exception below can name it.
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

            id = R.id.tv_message;
            // The EditText is held under the name tvMessage. A view with this id but of another
            // class fails the assignment with ClassCastException rather than taking the
            // missing-view path.
            EditText tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            return new DialogTipInputBinding((LinearLayout) rootView, btnGap, dialogLin, tipCancel,
                    tipSure, tvMessage);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // failure message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
