/*
 * Binds the item_medication_reminder layout, a LinearLayout root, to two ImageViews and one
 * TextView. Inflating goes through bind, which resolves imgItem, imgItemXz and tvTitle in that
 * order before constructing the binding. A returned instance therefore never holds a null
 * reference.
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

public final class ItemMedicationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemXz;

  @NonNull
  public final TextView tvTitle;

  private ItemMedicationReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull ImageView imgItemXz, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgItemXz = imgItemXz;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves the choice of attaching to this method. addView follows only for
    // attachToParent true, and then a null parent throws.
    View root = inflater.inflate(R.layout.item_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with img_item present and img_item_xz missing, id is R.id.img_item_xz when the
    // break fires. tv_title is then skipped, and the message ends with that id's resource name.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_item_xz;
      ImageView imgItemXz = rootView.findViewById(id);
      if (imgItemXz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, so any other view type passed to bind throws here.
      return new ItemMedicationReminderBinding((LinearLayout) rootView, imgItem, imgItemXz,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
