/*
 * Gives typed access to the fragment_knowledge1 layout: a LinearLayout root with two ImageViews,
 * an IRecyclerView and one view typed as plain View. bind checks the four IDs in order and throws
 * on the first one that is missing. The inflate overloads only create the tree and call bind.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ht.info.manage.R;

public final class FragmentKnowledge1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgOrderEmpty;

  @NonNull
  public final IRecyclerView rcOrder;

  /**
   * Held as plain View, so the v_state lookup accepts a view of any class.
   */
  @NonNull
  public final View vState;

  private FragmentKnowledge1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgOrderEmpty, @NonNull IRecyclerView rcOrder, @NonNull View vState) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgOrderEmpty = imgOrderEmpty;
    this.rcOrder = rcOrder;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledge1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge1, parent, false);
    // Because the inflate above does not attach, root is the layout's own top view; parent must be
    // non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledge1Binding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // For example, a tree that holds img_header and img_order_empty but no rc_order breaks with id
    // set to R.id.rc_order, and v_state is never looked up.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_order_empty;
      ImageView imgOrderEmpty = rootView.findViewById(id);
      if (imgOrderEmpty == null) {
        break missingId;
      }

      id = R.id.rc_order;
      IRecyclerView rcOrder = rootView.findViewById(id);
      if (rcOrder == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      // Reached only when all four lookups have found views; the cast assumes the root is a
      // LinearLayout.
      return new FragmentKnowledge1Binding((LinearLayout) rootView, imgHeader, imgOrderEmpty,
          rcOrder, vState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
