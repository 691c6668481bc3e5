/*
 * Binds the xm_ui_loading_dialog layout, whose FrameLayout root holds a nested FrameLayout and a
 * TextView. A binding is always created through bind, either by way of an inflate overload or
 * directly on an existing view. bind resolves both children by id and throws NullPointerException
 * naming the first absent id. Each field is assigned once in the private constructor and never
 * changes.
 */
package com.ht.info_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info_core.R;

public final class XmUiLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * findViewById also matches the view it is called on, so if the root itself carried this id,
     * both fields would refer to the same view.
     */
    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final TextView promptTV;

    private XmUiLoadingDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingLayout, @NonNull TextView promptTV) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.promptTV = promptTV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmUiLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmUiLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.xm_ui_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmUiLoadingDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // loadingLayout is looked up before promptTV, so with both absent the exception names
        // loadingLayout.
        missingId: {
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.promptTV;
            TextView promptTV = rootView.findViewById(id);
            if (promptTV == null) {
                break missingId;
            }

            // The root element must be a FrameLayout, or this cast throws ClassCastException.
            return new XmUiLoadingDialogBinding((FrameLayout) rootView, loadingLayout, promptTV);
        }
        // Converts the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
