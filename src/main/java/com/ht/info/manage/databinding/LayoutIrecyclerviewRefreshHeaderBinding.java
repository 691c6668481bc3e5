/*
 * Wraps an inflated refresh header layout whose root view is itself a RefreshHeaderView, and gives
 * typed access to that root. Both inflate overloads build the view hierarchy and hand it to bind,
 * which checks for null, casts and creates the holder. No child views are looked up.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.header.RefreshHeaderView;

public final class LayoutIrecyclerviewRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final RefreshHeaderView rootView;

    private LayoutIrecyclerviewRefreshHeaderBinding(@NonNull RefreshHeaderView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RefreshHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets layout params that suit it. Passing false keeps
        // inflate returning the layout root rather than the parent, and attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.layout_irecyclerview_refresh_header, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding bind(@NonNull View rootView) {
        // The null check runs despite the annotation, so a null argument fails with a message
        // naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view's root is not a RefreshHeaderView.
        return new LayoutIrecyclerviewRefreshHeaderBinding((RefreshHeaderView) rootView);
    }
}
