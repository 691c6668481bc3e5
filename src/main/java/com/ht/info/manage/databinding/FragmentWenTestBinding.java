/*
 * Binds the fragment_wen_test layout: a LinearLayout root holding an InsuTitleBar and a
 * ContentFrameLayout named webTestContainer. inflate builds the tree and passes its root to bind.
 * bind looks up both children by id, then constructs the binding. If either child is absent, bind
 * throws with that view's resource name.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class FragmentWenTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final ContentFrameLayout webTestContainer;

  private FragmentWenTestBinding(@NonNull LinearLayout rootView,
      @NonNull InsuTitleBar titlebarInsudetail, @NonNull ContentFrameLayout webTestContainer) {
    this.rootView = rootView;
    this.titlebarInsudetail = titlebarInsudetail;
    this.webTestContainer = webTestContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is attached separately below,
    // so bind always receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWenTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the missing view;
    // titlebar_insudetail is checked first, and web_test_container is not searched if it is
    // missing.
    missingId: {
      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.web_test_container;
      ContentFrameLayout webTestContainer = rootView.findViewById(id);
      if (webTestContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentWenTestBinding((LinearLayout) rootView, titlebarInsudetail,
          webTestContainer);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
