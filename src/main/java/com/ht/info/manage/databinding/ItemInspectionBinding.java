/*
 * Binds the item_inspection layout, rooted in a LinearLayout, to typed references for a
 * RecyclerView, an ImageView and a TextView. Both inflate overloads end in bind, and bind can also
 * be handed a view inflated elsewhere. Either way the lookups run once, and the final fields never
 * change afterwards.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gvPic;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvTime;

  private ItemInspectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gvPic,
      @NonNull ImageView imgMenu, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.imgMenu = imgMenu;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is added by hand only when asked, so
    // attachToParent true needs a non-null parent. A parent given with false still lends its
    // layout params to the root.
    View root = inflater.inflate(R.layout.item_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with img_menu absent, gv_pic is found and id becomes R.id.img_menu. The break then
    // skips tv_time and the constructor, and the exception names img_menu alone.
    missingId: {
      id = R.id.gv_pic;
      RecyclerView gvPic = rootView.findViewById(id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemInspectionBinding((LinearLayout) rootView, gvPic, imgMenu, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
