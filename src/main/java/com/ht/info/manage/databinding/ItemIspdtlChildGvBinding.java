/*
 * Binds the item_ispdtl_child_gv layout to seven typed child views under a LinearLayout root: four
 * ImageViews, a LinearLayout, a RelativeLayout and a TextView. Each inflate overload ends in bind,
 * which resolves the children in a fixed order and then builds the binding. Any failed lookup
 * aborts construction, so a returned instance holds every reference.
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

public final class ItemIspdtlChildGvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is public and final, and only bind supplies it, after a
   * non-null check.
   */
  @NonNull
  public final ImageView imgGvDele;

  @NonNull
  public final ImageView imgGvPic;

  @NonNull
  public final ImageView imgGvPlay;

  @NonNull
  public final ImageView imgResError;

  @NonNull
  public final LinearLayout llGvAdd;

  @NonNull
  public final RelativeLayout rlGvPic;

  @NonNull
  public final TextView tvGvDuration;

  private ItemIspdtlChildGvBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGvDele,
      @NonNull ImageView imgGvPic, @NonNull ImageView imgGvPlay, @NonNull ImageView imgResError,
      @NonNull LinearLayout llGvAdd, @NonNull RelativeLayout rlGvPic,
      @NonNull TextView tvGvDuration) {
    this.rootView = rootView;
    this.imgGvDele = imgGvDele;
    this.imgGvPic = imgGvPic;
    this.imgGvPlay = imgGvPlay;
    this.imgResError = imgResError;
    this.llGvAdd = llGvAdd;
    this.rlGvPic = rlGvPic;
    this.tvGvDuration = tvGvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIspdtlChildGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIspdtlChildGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached. addView runs only for
    // attachToParent true, so a null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_ispdtl_child_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIspdtlChildGvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With img_gv_play missing, id holds R.id.img_gv_play at the
    // break, and img_res_error through tv_gv_duration are never searched.
    missingId: {
      id = R.id.img_gv_dele;
      ImageView imgGvDele = rootView.findViewById(id);
      if (imgGvDele == null) {
        break missingId;
      }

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

      id = R.id.img_res_error;
      ImageView imgResError = rootView.findViewById(id);
      if (imgResError == null) {
        break missingId;
      }

      id = R.id.ll_gv_add;
      // findViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at this assignment rather than returning null.
      LinearLayout llGvAdd = rootView.findViewById(id);
      if (llGvAdd == null) {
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

      // All seven lookups succeeded here, which leaves the root's own cast to LinearLayout as the
      // remaining requirement.
      return new ItemIspdtlChildGvBinding((LinearLayout) rootView, imgGvDele, imgGvPic, imgGvPlay,
          imgResError, llGvAdd, rlGvPic, tvGvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
