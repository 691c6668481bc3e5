/*
 * Gives typed access to the five children of the item_warning_inter layout, one ImageView and four
 * TextViews beneath a LinearLayout root. inflate expands the layout, optionally adds it to a
 * parent, and passes the tree to bind. bind resolves each child by ID in order and builds the
 * binding only once all five are found; otherwise it throws with the resource name of the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemWarningInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemWarningInterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemHead,
      @NonNull TextView tvAge, @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.imgItemHead = imgItemHead;
    this.tvAge = tvAge;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the returned view is the layout root; addView below handles
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warning_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningInterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its ID.
    int id;
    missingId: {
      // id tracks the lookup in progress. If, say, tv_describe is absent, img_item_head and tv_age
      // are found, id stays at R.id.tv_describe, and the exception names that resource.
      id = R.id.img_item_head;
      ImageView imgItemHead = rootView.findViewById(id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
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

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reachable only after all five lookups return non-null; the root itself must be a
      // LinearLayout for the cast to succeed.
      return new ItemWarningInterBinding((LinearLayout) rootView, imgItemHead, tvAge, tvDescribe,
          tvName, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
