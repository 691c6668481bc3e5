/*
 * Binds the dialog_tip layout, pairing a message TextView with a cancel and a sure button and two
 * plain views under a LinearLayout root. inflate only builds the view tree and forwards its root
 * to bind. bind searches the five ids in a fixed order and returns a fully populated binding.
 * Otherwise it throws a NullPointerException built from the resource name of the first id missing.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class DialogTipBinding implements ViewBinding {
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

    /**
     * Looked up last in bind, so it is named in the error only when the other four views were all
     * found.
     */
    @NonNull
    public final TextView tvMessage;

    private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull View dialogLin, @NonNull Button tipCancel, @NonNull Button tipSure,
            @NonNull TextView tvMessage) {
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
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached inflation without a parent, leaving the root with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, which bind
        // casts to LinearLayout. Attaching, if requested, follows.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // A null from any lookup breaks out here with id set to that lookup. A complete set
        // returns the binding from inside the block.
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
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            return new DialogTipBinding((LinearLayout) rootView, btnGap, dialogLin, tipCancel,
                    tipSure, tvMessage);
        }
        // Reached only through a break, so id always holds the id of a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
