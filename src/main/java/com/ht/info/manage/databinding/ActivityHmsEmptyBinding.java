/*
 * Binds the activity_hms_empty layout when no child view needs a reference. The binding holds only
 * its RelativeLayout root, so bind does no id lookups.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ActivityHmsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityHmsEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hms_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is on the root itself. A null root throws
    // NullPointerException with the message rootView, and a root that is not a RelativeLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHmsEmptyBinding((RelativeLayout) rootView);
  }
}
