/*
 * Exposes the three text views of the dialog_menu layout (tvCancel, tvDele and tvEdit) under a
 * LinearLayout root. Either inflate overload creates the tree and passes it to bind, and bind can
 * also be called on an existing tree. bind returns a binding only when every view is found, so
 * none of its fields is ever null.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class DialogMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDele;

    @NonNull
    public final TextView tvEdit;

    private DialogMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDele, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDele = tvDele;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens on the next
        // lines, so bind receives the inflated root itself rather than the parent the inflater
        // would return with attachToRoot true.
        View root = inflater.inflate(R.layout.dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Lookups run in the order tv_cancel, tv_dele, tv_edit and stop at the first null. That
        // lookup's id stays in id for the message built after the block.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_dele;
            TextView tvDele = rootView.findViewById(id);
            if (tvDele == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // Reached only after all three checks passed. The cast requires the layout root to be
            // a LinearLayout, the type getRoot returns.
            return new DialogMenuBinding((LinearLayout) rootView, tvCancel, tvDele, tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
