/*
 * Binds the item_home_today layout, whose RelativeLayout root holds a LinearLayout, a
 * ForScrollListlView and two TextViews. inflate produces the view tree and passes its root to
 * bind. bind looks up the four children in order and throws at the first one absent. Only when all
 * four are found does the private constructor keep them, along with the root.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.ForScrollListlView;

public final class ItemHomeTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Typed as the app's ForScrollListlView, so the view with the lv_fsl id must be that widget or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ForScrollListlView lvFsl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemHomeTodayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBg,
      @NonNull ForScrollListlView lvFsl, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.lvFsl = lvFsl;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root with proper layout params, while attaching stays
    // a separate step, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_home_today, parent, false);
    // addView is called without a null check, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so whichever lookup breaks leaves its own id behind for
    // the error message; for example, a missing lv_fsl leaves that id, and tv_time and tv_userName
    // are not searched.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.lv_fsl;
      ForScrollListlView lvFsl = rootView.findViewById(id);
      if (lvFsl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null; the root must be a RelativeLayout for
      // the cast to succeed.
      return new ItemHomeTodayBinding((RelativeLayout) rootView, llBg, lvFsl, tvTime, tvUserName);
    }
    // Reached only through a break; the id is resolved to its resource name so the exception says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
