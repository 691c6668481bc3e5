/*
 * Binds the item_inner_jr layout, giving typed access to a LinearLayout root and three TextViews:
 * tvCount, tvFz and tvName. inflate builds the view tree and hands its root to bind. bind looks up
 * the three children in that order, then calls the private constructor. If one is absent, bind
 * throws with the resource name of the first missing id.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemInnerJrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final TextView tvName;

  private ItemInnerJrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvFz, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvFz = tvFz;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerJrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerJrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to produce layout params for the root, then attaches on request, so the
    // item root is what bind receives. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_inner_jr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerJrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run tv_count, tv_fz, tv_name; a break leaves id at the first of these not found
    // under rootView, for example tv_fz when tv_count exists but tv_fz does not.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = rootView.findViewById(id);
      if (tvFz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All three views were found by this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemInnerJrBinding((LinearLayout) rootView, tvCount, tvFz, tvName);
    }
    // Resolves the missing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
