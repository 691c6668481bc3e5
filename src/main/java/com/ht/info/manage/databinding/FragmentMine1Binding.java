/*
 * Gives typed access to the fragment_mine1 layout: a LinearLayout root with three ImageViews, an
 * androidx RecyclerView and one view typed as plain View. bind finds the five views by ID in order
 * and throws on the first one that is missing. The two inflate overloads create the tree and
 * delegate to bind, so every instance holds the full set of views.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class FragmentMine1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgSetup;

  @NonNull
  public final ImageView imgTip;

  /**
   * A plain androidx RecyclerView, unlike the IRecyclerView bound to rc_order in the other
   * layouts.
   */
  @NonNull
  public final RecyclerView rcInspection;

  @NonNull
  public final View vState;

  private FragmentMine1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgSetup, @NonNull ImageView imgTip,
      @NonNull RecyclerView rcInspection, @NonNull View vState) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgSetup = imgSetup;
    this.imgTip = imgTip;
    this.rcInspection = rcInspection;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root for bind. Setting
    // attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine1Binding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw with id set to that view's ID. For example, if img_setup
    // is absent, img_header has already passed, and img_tip, rc_inspection and v_state are not
    // checked.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_setup;
      ImageView imgSetup = rootView.findViewById(id);
      if (imgSetup == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.rc_inspection;
      RecyclerView rcInspection = rootView.findViewById(id);
      if (rcInspection == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      return new FragmentMine1Binding((LinearLayout) rootView, imgHeader, imgSetup,
          imgTip, rcInspection, vState);
    }
    // Reached only through a break, so id names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
