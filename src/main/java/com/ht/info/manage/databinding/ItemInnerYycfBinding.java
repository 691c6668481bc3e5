/*
 * Binds the item_inner_yycf layout: a LinearLayout root with a single ImageView, imgYycf. inflate
 * builds the tree and passes its root to bind. bind finds that one child by id and constructs the
 * binding, or throws naming it if the child is absent.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemInnerYycfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgYycf;

  private ItemInnerYycfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgYycf) {
    this.rootView = rootView;
    this.imgYycf = imgYycf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerYycfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerYycfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, then attaches manually if asked, so bind gets the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inner_yycf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerYycfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, any break means img_yycf was not found in rootView or its descendants.
    missingId: {
      id = R.id.img_yycf;
      ImageView imgYycf = rootView.findViewById(id);
      if (imgYycf == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemInnerYycfBinding((LinearLayout) rootView, imgYycf);
    }
    // Builds the exception message from the resource name of img_yycf, the only id that can be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
