/*
 * Binds the bottom_item_icon_text_layout view, a RelativeLayout root holding an icon ImageView and
 * a TextView label. The one-argument inflate forwards to the three-argument form. That form
 * inflates the layout detached, adds the root to the parent if asked, and calls bind. bind
 * resolves icon_bottom_item, then tv_bottom_item, and builds the binding only when both exist.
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

public final class BottomItemIconTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBottomItem;

  @NonNull
  public final TextView tvBottomItem;

  private BottomItemIconTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBottomItem, @NonNull TextView tvBottomItem) {
    this.rootView = rootView;
    this.iconBottomItem = iconBottomItem;
    this.tvBottomItem = tvBottomItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as this layout's root;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_item_icon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The icon is looked up first, so when both views are absent the error names
      // icon_bottom_item.
      id = R.id.icon_bottom_item;
      ImageView iconBottomItem = rootView.findViewById(id);
      if (iconBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item;
      TextView tvBottomItem = rootView.findViewById(id);
      if (tvBottomItem == null) {
        break missingId;
      }

      // The cast requires the top-level element of the layout to be a RelativeLayout.
      return new BottomItemIconTextLayoutBinding((RelativeLayout) rootView, iconBottomItem,
          tvBottomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
