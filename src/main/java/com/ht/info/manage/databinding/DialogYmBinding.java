/*
 * Gives typed access to the dialog_ym layout: a LinearLayout root with an EditText, a ListView,
 * cancel and confirm Buttons, and two plain Views. Every instance comes from bind, reached
 * directly or through inflate. bind only constructs an instance after all six children are found,
 * so code using lvRemind or editContent needs no null checks.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class DialogYmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ListView lvRemind;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    private DialogYmBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull View dialogLin, @NonNull EditText editContent, @NonNull ListView lvRemind,
            @NonNull Button tipCancel, @NonNull Button tipSure) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogLin = dialogLin;
        this.editContent = editContent;
        this.lvRemind = lvRemind;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed through bind, which is the view a dialog
        // or parent should display.
        return rootView;
    }

    @NonNull
    public static DialogYmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that bind gets the inflated root rather than the parent,
        // which an attaching inflate would return. Attaching is done below when requested.
        View root = inflater.inflate(R.layout.dialog_ym, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYmBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the constructor and lands on the error code. For example,
        // with lv_remind absent, btn_gap, dialog_lin and edit_content are found first and the
        // message names lv_remind.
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

            id = R.id.edit_content;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.lv_remind;
            ListView lvRemind = rootView.findViewById(id);
            if (lvRemind == null) {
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

            // Arguments follow the field order. The root cast throws ClassCastException if the
            // view passed to bind is not a LinearLayout.
            return new DialogYmBinding((LinearLayout) rootView, btnGap, dialogLin, editContent,
                    lvRemind, tipCancel, tipSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
