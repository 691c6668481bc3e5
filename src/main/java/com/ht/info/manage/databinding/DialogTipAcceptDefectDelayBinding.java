/*
 * Binds the dialog_tip_accept_defect_delay layout: two plain views, one EditText, and a cancel and
 * a sure button under a LinearLayout root. inflate produces the tree and passes its root to bind.
 * bind checks the five ids in turn and builds the binding only when all are present. There is a
 * single text field, editContent2, bound to edit_content_2. No edit_content_1 is looked up here,
 * unlike DialogTipDefectDelayBinding.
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

public final class DialogTipAcceptDefectDelayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    /**
     * Bound to edit_content_2, the only EditText this binding requires. bind fails if it is
     * absent.
     */
    @NonNull
    public final EditText editContent2;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    /**
     * Private, so instances come only from bind, after each argument has been found.
     */
    private DialogTipAcceptDefectDelayBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull View dialogLin, @NonNull EditText editContent2, @NonNull Button tipCancel,
            @NonNull Button tipSure) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogLin = dialogLin;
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
    public static DialogTipAcceptDefectDelayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipAcceptDefectDelayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view returned is the inflated root, added
        // to parent below when requested.
        View root = inflater.inflate(R.layout.dialog_tip_accept_defect_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipAcceptDefectDelayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Checks btn_gap, dialog_lin, edit_content_2, tip_cancel and tip_sure in that order,
        // leaving the block at the first null.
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

            return new DialogTipAcceptDefectDelayBinding((LinearLayout) rootView, btnGap, dialogLin,
                    editContent2, tipCancel, tipSure);
        }
        // For example, a layout whose EditText used edit_content_1 instead would pass btn_gap and
        // dialog_lin and fail here, naming edit_content_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
