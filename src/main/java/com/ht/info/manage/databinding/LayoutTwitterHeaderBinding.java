/*
 * Holds typed references to the root TwitterRefreshHeaderView and the four child views of its
 * header layout: two images, a progress bar and a text view. Either inflate overload builds the
 * hierarchy and then calls bind, so both paths run the same lookups, and bind can also wrap a view
 * inflated elsewhere. Bind finds each child by id in a fixed order and fails fast with the
 * resource name of the first one that is absent. A binding that is returned therefore has every
 * field set.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.header.TwitterRefreshHeaderView;

public final class LayoutTwitterHeaderBinding implements ViewBinding {
    @NonNull 
    private final TwitterRefreshHeaderView rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvRefresh;
    private LayoutTwitterHeaderBinding(@NonNull TwitterRefreshHeaderView rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivSuccess, @NonNull ProgressBar progressbar, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivSuccess = ivSuccess;
        this.progressbar = progressbar;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull 
    public TwitterRefreshHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwitterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwitterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root. Parent only supplies layout
        // params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_twitter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwitterHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are looked up in the order ivArrow, ivSuccess, progressbar, tvRefresh. For
        // example, if ivArrow and ivSuccess are found but progressbar is not, id still holds
        // R.id.progressbar at the break, and tvRefresh is never searched.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvRefresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is some other view type.
            return new LayoutTwitterHeaderBinding((TwitterRefreshHeaderView) rootView, ivArrow, ivSuccess, progressbar, tvRefresh);
        }
        // Converts the numeric id into its full resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
