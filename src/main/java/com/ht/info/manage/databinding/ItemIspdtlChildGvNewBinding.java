/*
 * Binds the item_ispdtl_child_gv_new layout, a LinearLayout root, to six typed children: two
 * ImageViews, two LinearLayouts, a RelativeLayout and a TextView. Each inflate overload inflates
 * the layout and passes the root to bind. bind finds the children in declaration order and only
 * then builds the immutable binding.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemIspdtlChildGvNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGvPic;

  @NonNull
  public final ImageView imgGvPlay;

  @NonNull
  public final LinearLayout llGvAdd;

  @NonNull
  public final LinearLayout llGvDele;

  @NonNull
  public final RelativeLayout rlGvPic;

  @NonNull
  public final TextView tvGvDuration;

  private ItemIspdtlChildGvNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGvPic,
      @NonNull ImageView imgGvPlay, @NonNull LinearLayout llGvAdd, @NonNull LinearLayout llGvDele,
      @NonNull RelativeLayout rlGvPic, @NonNull TextView tvGvDuration) {
    this.rootView = rootView;
    this.imgGvPic = imgGvPic;
    this.imgGvPlay = imgGvPlay;
    this.llGvAdd = llGvAdd;
    this.llGvDele = llGvDele;
    this.rlGvPic = rlGvPic;
    this.tvGvDuration = tvGvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIspdtlChildGvNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIspdtlChildGvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater. The root is added
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ispdtl_child_gv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIspdtlChildGvNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches only rootView and its descendants, so ids shared with other layouts do
    // not clash. The first null among the six ends the block, with id naming that view.
    missingId: {
      id = R.id.img_gv_pic;
      ImageView imgGvPic = rootView.findViewById(id);
      if (imgGvPic == null) {
        break missingId;
      }

      id = R.id.img_gv_play;
      ImageView imgGvPlay = rootView.findViewById(id);
      if (imgGvPlay == null) {
        break missingId;
      }

      id = R.id.ll_gv_add;
      LinearLayout llGvAdd = rootView.findViewById(id);
      if (llGvAdd == null) {
        break missingId;
      }

      id = R.id.ll_gv_dele;
      LinearLayout llGvDele = rootView.findViewById(id);
      if (llGvDele == null) {
        break missingId;
      }

      id = R.id.rl_gv_pic;
      RelativeLayout rlGvPic = rootView.findViewById(id);
      if (rlGvPic == null) {
        break missingId;
      }

      id = R.id.tv_gv_duration;
      TextView tvGvDuration = rootView.findViewById(id);
      if (tvGvDuration == null) {
        break missingId;
      }

      // Every reference is non-null by now, which is what the @NonNull fields promise to callers.
      return new ItemIspdtlChildGvNewBinding((LinearLayout) rootView, imgGvPic, imgGvPlay, llGvAdd,
          llGvDele, rlGvPic, tvGvDuration);
    }
    // Only reached through a break, so id is always the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
