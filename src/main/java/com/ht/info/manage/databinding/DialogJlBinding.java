/*
 * Gives typed access to six required children of the dialog_jl layout under its LinearLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind can also be called on
 * a tree built elsewhere. It looks up each child by id, stops at the first one not found, and
 * otherwise passes all of them to the private constructor. The fields are final, so one instance
 * stays tied to the tree it was built from.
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
import com.ht.info.manage.widget.date.JlPickerView;

public final class DialogJlBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final JlPickerView dialogJl;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    private DialogJlBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull JlPickerView dialogJl, @NonNull View dialogLin,
            @NonNull EditText editContent, @NonNull Button tipCancel, @NonNull Button tipSure) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogJl = dialogJl;
        this.dialogLin = dialogLin;
        this.editContent = editContent;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, not the parent.
        // A non-null parent still supplies the layout params. The view is added separately below
        // only when asked, so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.dialog_jl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJlBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // A null lookup breaks out of this block with id still holding that lookup's id. The
        // return inside the block is reached only when all six views were found, so the lines
        // after the block run only on failure.
        missingId: {
            id = R.id.btn_gap;
            View btnGap = rootView.findViewById(id);
            if (btnGap == null) {
                break missingId;
            }

            id = R.id.dialog_jl;
            JlPickerView dialogJl = rootView.findViewById(id);
            if (dialogJl == null) {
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

            return new DialogJlBinding((LinearLayout) rootView, btnGap, dialogJl, dialogLin,
                    editContent, tipCancel, tipSure);
        }
        // Only the first missing view is named. If tip_cancel and tip_sure are both absent, the
        // tip_cancel check breaks first and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
