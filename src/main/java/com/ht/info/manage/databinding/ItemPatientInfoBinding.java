/*
 * Binds the item_patient_info layout, a RelativeLayout root, to eight typed children: an
 * ImageView, a nested RelativeLayout and six TextViews. Each inflate overload ends in bind. bind
 * resolves the children in a fixed order and constructs the binding only when none is missing.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemPatientInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSyz;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, and bind is the sole caller, so every field is non-null once assigned.
   */
  private ItemPatientInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemHead, @NonNull RelativeLayout rlMenu, @NonNull TextView tvBz,
      @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvSyz,
      @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgItemHead = imgItemHead;
    this.rlMenu = rlMenu;
    this.tvBz = tvBz;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSyz = tvSyz;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The explicit addView runs only for attachToParent true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if rl_menu is absent, img_item_head is found and id becomes R.id.rl_menu. The break
    // skips the six text lookups, and the exception reports rl_menu.
    missingId: {
      id = R.id.img_item_head;
      ImageView imgItemHead = rootView.findViewById(id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = rootView.findViewById(id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = rootView.findViewById(id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_syz;
      TextView tvSyz = rootView.findViewById(id);
      if (tvSyz == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // R.id.tv_time is one app-wide id, used by other layouts too. The search covers only this
      // root's subtree, so another item's tv_time is never returned.
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed, and the cast requires the bound
      // view to be a RelativeLayout.
      return new ItemPatientInfoBinding((RelativeLayout) rootView, imgItemHead, rlMenu, tvBz,
          tvDescribe, tvName, tvSyz, tvTime, tvTip);
    }
    // getResourceName turns the failed id into a package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
