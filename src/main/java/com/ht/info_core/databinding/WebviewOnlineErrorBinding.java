/*
 * Binds the webview_online_error layout, a LinearLayout root that holds a ProgressBar and a nested
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind, or bind wraps
 * a view inflated elsewhere. bind resolves both children by id before constructing the binding, so
 * a returned instance has both fields set. If a child is absent, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.ht.info_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info_core.R;

public final class WebviewOnlineErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the error_progressbar id; the layout must declare a ProgressBar there, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar errorProgressbar;

    @NonNull
    public final LinearLayout llError;

    private WebviewOnlineErrorBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar errorProgressbar, @NonNull LinearLayout llError) {
        this.rootView = rootView;
        this.errorProgressbar = errorProgressbar;
        this.llError = llError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewOnlineErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so no parent layout parameters apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewOnlineErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater here; the addView below does it, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.webview_online_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewOnlineErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The progress bar is checked before the error area, so if both are absent the message
        // names error_progressbar.
        missingId: {
            id = R.id.error_progressbar;
            ProgressBar errorProgressbar = rootView.findViewById(id);
            if (errorProgressbar == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = rootView.findViewById(id);
            if (llError == null) {
                break missingId;
            }

            // The root element must be a LinearLayout for this cast to succeed.
            return new WebviewOnlineErrorBinding((LinearLayout) rootView, errorProgressbar,
                    llError);
        }
        // Resolves the id left from the failed lookup into its resource name; getResourceName
        // itself throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
