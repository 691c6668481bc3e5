/*
 * Exposes the btn_com_bottom layout: a LinearLayout row of three TextViews, reached as left,
 * middle and right. inflate produces the view tree and passes it to bind. bind searches for each
 * TextView in that order and returns a binding holding all three, or throws an exception naming
 * the first id it could not find. The binding keeps no other state; getRoot returns the same
 * LinearLayout that bind received.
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

public final class BtnComBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComBottomLeft;

  @NonNull
  public final TextView btnComBottomMiddle;

  @NonNull
  public final TextView btnComBottomRight;

  private BtnComBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComBottomLeft,
      @NonNull TextView btnComBottomMiddle, @NonNull TextView btnComBottomRight) {
    this.rootView = rootView;
    this.btnComBottomLeft = btnComBottomLeft;
    this.btnComBottomMiddle = btnComBottomMiddle;
    this.btnComBottomRight = btnComBottomRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnComBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnComBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, if requested, happens on the next
    // lines, so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.btn_com_bottom, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnComBottomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // findViewById also matches the root view itself, so an id placed on the root would satisfy
    // its lookup.
    missingId: {
      id = R.id.btn_com_bottom_left;
      TextView btnComBottomLeft = rootView.findViewById(id);
      if (btnComBottomLeft == null) {
        break missingId;
      }

      id = R.id.btn_com_bottom_middle;
      TextView btnComBottomMiddle = rootView.findViewById(id);
      if (btnComBottomMiddle == null) {
        break missingId;
      }

      id = R.id.btn_com_bottom_right;
      TextView btnComBottomRight = rootView.findViewById(id);
      if (btnComBottomRight == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new BtnComBottomBinding((LinearLayout) rootView, btnComBottomLeft, btnComBottomMiddle,
          btnComBottomRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
