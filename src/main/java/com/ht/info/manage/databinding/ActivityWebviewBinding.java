/*
 * Wraps the activity_webview layout, whose LinearLayout root must contain a FrameLayout with id
 * fl_webview_id. inflate delegates to bind, which checks for that single view and either builds
 * the binding or throws an exception naming the absent id.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebviewId;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebviewId) {
    this.rootView = rootView;
    this.flWebviewId = flWebviewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so bind receives the layout root
    // and not the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_webview_id;
      FrameLayout flWebviewId = rootView.findViewById(id);
      if (flWebviewId == null) {
        break missingId;
      }

      // Binding succeeds only if the root view itself is a LinearLayout; otherwise this cast
      // throws ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, flWebviewId);
    }
    // Reached only through the break, with id still holding fl_webview_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
