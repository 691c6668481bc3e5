/*
 * Binds the dialog_tip_defect_equ layout, which holds the same six views by the same ids as
 * dialog_tip_defect_delay: two EditTexts, a cancel and a sure button, and two plain views under a
 * LinearLayout root. Both inflate overloads build the tree and hand its root to bind. bind looks
 * up each id in turn and returns a complete binding or throws, naming the first view not found.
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

public final class DialogTipDefectEquBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    /**
     * Bound to edit_content_1 and checked right after dialog_lin, ahead of editContent2.
     */
    @NonNull
    public final EditText editContent1;

    @NonNull
    public final EditText editContent2;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    /**
     * Only bind constructs instances, and only after every one of its lookups returned a view.
     */
    private DialogTipDefectEquBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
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
    public static DialogTipDefectEquBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The caller attaches getRoot wherever it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipDefectEquBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but not for attaching, so the inflater returns this
        // layout's own root for bind to cast to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_tip_defect_equ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipDefectEquBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // The first null lookup breaks out with id left at its value. When all six succeed, the
        // return inside ends the method before the throw.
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

            return new DialogTipDefectEquBinding((LinearLayout) rootView, btnGap, dialogLin,
                    editContent1, editContent2, tipCancel, tipSure);
        }
        // Builds the message from the failing id's full resource name. For example, a tree missing
        // only tip_sure passes five checks and reports tip_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
