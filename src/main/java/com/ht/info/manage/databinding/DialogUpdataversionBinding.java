/*
 * Gives typed access to the dialog_updataversion layout: a LinearLayout root with two Buttons,
 * three TextViews and two plain Views. Inflation and binding are split, so a caller can create the
 * tree through inflate or wrap a tree it already holds with bind; both lead to the same seven
 * lookups. A missing child ends binding with a NullPointerException that names it. A successful
 * bind yields fields that stay fixed to those views for the object's lifetime.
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

public final class DialogUpdataversionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    @NonNull
    public final Button btnUpdateLjgx;

    @NonNull
    public final Button btnUpdateXczs;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final TextView tvUpdateCotent;

    @NonNull
    public final TextView tvUpdateFx;

    @NonNull
    public final TextView tvUpdateVersion;

    private DialogUpdataversionBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull Button btnUpdateLjgx, @NonNull Button btnUpdateXczs,
            @NonNull View dialogLin, @NonNull TextView tvUpdateCotent,
            @NonNull TextView tvUpdateFx, @NonNull TextView tvUpdateVersion) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.btnUpdateLjgx = btnUpdateLjgx;
        this.btnUpdateXczs = btnUpdateXczs;
        this.dialogLin = dialogLin;
        this.tvUpdateCotent = tvUpdateCotent;
        this.tvUpdateFx = tvUpdateFx;
        this.tvUpdateVersion = tvUpdateVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdataversionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which gives a detached root with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdataversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The final false stops the inflater from attaching. The branch below adds the root
        // itself, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_updataversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdataversionBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in field order, and id tracks whichever is current. After a break
        // it holds the first missing one: for example, btn_update_xczs when that Button is absent
        // but btn_gap and btn_update_ljgx were found.
        missingId: {
            id = R.id.btn_gap;
            View btnGap = rootView.findViewById(id);
            if (btnGap == null) {
                break missingId;
            }

            id = R.id.btn_update_ljgx;
            Button btnUpdateLjgx = rootView.findViewById(id);
            if (btnUpdateLjgx == null) {
                break missingId;
            }

            id = R.id.btn_update_xczs;
            Button btnUpdateXczs = rootView.findViewById(id);
            if (btnUpdateXczs == null) {
                break missingId;
            }

            id = R.id.dialog_lin;
            View dialogLin = rootView.findViewById(id);
            if (dialogLin == null) {
                break missingId;
            }

            id = R.id.tv_update_cotent;
            TextView tvUpdateCotent = rootView.findViewById(id);
            if (tvUpdateCotent == null) {
                break missingId;
            }

            id = R.id.tv_update_fx;
            TextView tvUpdateFx = rootView.findViewById(id);
            if (tvUpdateFx == null) {
                break missingId;
            }

            id = R.id.tv_update_version;
            TextView tvUpdateVersion = rootView.findViewById(id);
            if (tvUpdateVersion == null) {
                break missingId;
            }

            // Constructor argument order matches the field order. Because several arguments share
            // a type, swapping two of them would still compile but would bind the wrong views.
            return new DialogUpdataversionBinding((LinearLayout) rootView, btnGap, btnUpdateLjgx,
                    btnUpdateXczs, dialogLin, tvUpdateCotent, tvUpdateFx, tvUpdateVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
