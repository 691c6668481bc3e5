/*
 * Binds the dialog_tip_defect_delay layout: two EditTexts, a cancel and a sure button, and two
 * plain views under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * finds the six children in order and either constructs the binding or throws, naming the first
 * missing id. It requires both edit_content_1 and edit_content_2, whereas
 * DialogTipAcceptDefectDelayBinding looks up only edit_content_2.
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

public final class DialogTipDefectDelayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    /**
     * Found under edit_content_1 and checked before editContent2, so if both are missing the error
     * names edit_content_1.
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
     * Private; bind is the only caller, and it passes views already checked to be non-null.
     */
    private DialogTipDefectDelayBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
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
    public static DialogTipDefectDelayBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipDefectDelayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent gives the inflated root its layout params without adding it. addView
        // below does the adding when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_tip_defect_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipDefectDelayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Six lookups, each breaking to the code after this block on null. The id of the failed
        // lookup is what getResourceName receives below.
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

            return new DialogTipDefectDelayBinding((LinearLayout) rootView, btnGap, dialogLin,
                    editContent1, editContent2, tipCancel, tipSure);
        }
        // Example: a tree with btn_gap, dialog_lin and edit_content_1 but no edit_content_2 fails
        // on the fourth check, and the message names edit_content_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
