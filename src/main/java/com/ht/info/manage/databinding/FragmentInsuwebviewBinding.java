/*
 * Wraps the fragment_insuwebview layout, a LinearLayout root holding a single ProgressWebView.
 * Both inflate overloads inflate the layout and hand the root to bind, which checks for that one
 * view.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.fragments.web.ProgressWebView;

public final class FragmentInsuwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView pwvInsu;

  private FragmentInsuwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView pwvInsu) {
    this.rootView = rootView;
    this.pwvInsu = pwvInsu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself; setting attachToParent
    // to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_insuwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuwebviewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // With only one lookup, the throw below is reached only when pwv_insu is absent from the tree.
    missingId: {
      id = R.id.pwv_insu;
      ProgressWebView pwvInsu = rootView.findViewById(id);
      if (pwvInsu == null) {
        break missingId;
      }

      // The unchecked cast requires the tree's root to be a LinearLayout.
      return new FragmentInsuwebviewBinding((LinearLayout) rootView, pwvInsu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
