/*
 * Binds the fragment_test layout: a RelativeLayout root holding a LinearLayoutCompat with id
 * bottom_bar and a ContentFrameLayout with id bottom_bar_fragment_container. Both inflate
 * overloads route through bind, which looks up the two views in that order and throws
 * NullPointerException naming the first one absent.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  /**
   * Typed as AppCompat's ContentFrameLayout, so the layout must use that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentFrameLayout bottomBarFragmentContainer;

  private FragmentTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomBar,
      @NonNull ContentFrameLayout bottomBarFragmentContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarFragmentContainer = bottomBarFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated on its own, and the caller decides where to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both ids are missing, only bottom_bar is reported, because the first failed lookup ends
      // the block.
      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_fragment_container;
      ContentFrameLayout bottomBarFragmentContainer = rootView.findViewById(id);
      if (bottomBarFragmentContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both children are found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentTestBinding((RelativeLayout) rootView, bottomBar,
          bottomBarFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
