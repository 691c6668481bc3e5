/*
 * Binds the dialog_pl layout, exposing a PlPickerView, two buttons and two plain views under a
 * LinearLayout root. inflate builds the tree from the layout and hands its root to bind. bind
 * fetches the five children by id and either builds the binding or throws, naming the first id it
 * could not find. The picker is found under R.id.dialog_jl and held in the field dialogJl, the
 * same id and field name DialogJlBinding uses for its JlPickerView.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.date.PlPickerView;

public final class DialogPlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnGap;

    /**
     * Typed as PlPickerView, so the view carrying dialog_jl in this layout must be of that class.
     * Otherwise the assignment of the generic findViewById result in bind throws
     * ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final PlPickerView dialogJl;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final Button tipCancel;

    @NonNull
    public final Button tipSure;

    private DialogPlBinding(@NonNull LinearLayout rootView, @NonNull View btnGap,
            @NonNull PlPickerView dialogJl, @NonNull View dialogLin, @NonNull Button tipCancel,
            @NonNull Button tipSure) {
        this.rootView = rootView;
        this.btnGap = btnGap;
        this.dialogJl = dialogJl;
        this.dialogLin = dialogLin;
        this.tipCancel = tipCancel;
        this.tipSure = tipSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // The block exits early on the first null lookup. Falling out of it is the failure path,
        // since success returns from inside.
        missingId: {
            id = R.id.btn_gap;
            View btnGap = rootView.findViewById(id);
            if (btnGap == null) {
                break missingId;
            }

            id = R.id.dialog_jl;
            PlPickerView dialogJl = rootView.findViewById(id);
            if (dialogJl == null) {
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

            return new DialogPlBinding((LinearLayout) rootView, btnGap, dialogJl, dialogLin,
                    tipCancel, tipSure);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception message identifies the view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
