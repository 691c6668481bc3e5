/*
 * Gives typed access to the fragment_bottom layout, whose root is a RelativeLayout rather than a
 * LinearLayout, so getRoot and the cast in bind use that type. The root holds a LinearLayoutCompat
 * bar, a ContentFrameLayout container, a TextView and an ImageView. bind resolves all four once
 * and throws on the first missing one, and both inflate overloads go through it.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class FragmentBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final ContentFrameLayout bottomBarFragmentContainer;

    @NonNull
    public final TextView bottomCartNum;

    @NonNull
    public final ImageView iconBottomItem;

    private FragmentBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat bottomBar,
            @NonNull ContentFrameLayout bottomBarFragmentContainer,
            @NonNull TextView bottomCartNum, @NonNull ImageView iconBottomItem) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarFragmentContainer = bottomBarFragmentContainer;
        this.bottomCartNum = bottomCartNum;
        this.iconBottomItem = iconBottomItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the new RelativeLayout itself. If attachToParent
        // is true, the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bottom_bar, bottom_bar_fragment_container, bottom_cart_num, then
        // icon_bottom_item. A break leaves id at the first of these that was not found.
        missingId: {
            id = R.id.bottom_bar;
            LinearLayoutCompat bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar_fragment_container;
            // The view with this id must be a ContentFrameLayout. Any other class throws
            // ClassCastException on assignment instead of taking the missing-view path.
            ContentFrameLayout bottomBarFragmentContainer = rootView.findViewById(id);
            if (bottomBarFragmentContainer == null) {
                break missingId;
            }

            id = R.id.bottom_cart_num;
            TextView bottomCartNum = rootView.findViewById(id);
            if (bottomCartNum == null) {
                break missingId;
            }

            id = R.id.icon_bottom_item;
            ImageView iconBottomItem = rootView.findViewById(id);
            if (iconBottomItem == null) {
                break missingId;
            }

            // Passing a root that is not a RelativeLayout throws ClassCastException here, even if
            // all four children were found.
            return new FragmentBottomBinding((RelativeLayout) rootView, bottomBar,
                    bottomBarFragmentContainer, bottomCartNum, iconBottomItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
