/*
 * Binds the item_home1 layout, giving typed access to a RelativeLayout root and ten child views:
 * an ImageView, a LinearLayout, a RecyclerView and seven TextViews. Both inflate overloads produce
 * the view tree and pass its root to bind. bind looks up each child in a fixed order and stops at
 * the first one missing, throwing with its name. Only after all ten are found does the private
 * constructor store them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemHome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Typed as a RecyclerView, so the view with the lv_time id must be one for bind to succeed.
   */
  @NonNull
  public final RecyclerView lvTime;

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

  @NonNull
  public final TextView tvUserName;

  private ItemHome1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItemHead,
      @NonNull LinearLayout llAll, @NonNull RecyclerView lvTime, @NonNull TextView tvBz,
      @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvSyz,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgItemHead = imgItemHead;
    this.llAll = llAll;
    this.lvTime = lvTime;
    this.tvBz = tvBz;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSyz = tvSyz;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root gets layout params from it, but attaches only on request,
    // keeping the item root as the value passed to bind. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed. For example, if img_item_head and ll_all are found but
    // lv_time is missing, the block breaks with the lv_time id and the seven TextView lookups are
    // never run.
    missingId: {
      id = R.id.img_item_head;
      ImageView imgItemHead = rootView.findViewById(id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.lv_time;
      RecyclerView lvTime = rootView.findViewById(id);
      if (lvTime == null) {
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
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The id is tv_userName, with a capital N, so a layout id spelled in any other case does not
      // match and bind throws here.
      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a RelativeLayout, or the
      // cast throws.
      return new ItemHome1Binding((RelativeLayout) rootView, imgItemHead, llAll, lvTime, tvBz,
          tvDescribe, tvName, tvSyz, tvTime, tvTip, tvUserName);
    }
    // Runs only after a break; getResourceName gives the full name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
