/*
 * Binds the fragment_test1 layout, whose RelativeLayout root must contain a SpectrumView with id
 * spectrumView. inflate builds the tree and hands it to bind, which either returns a binding
 * holding both views or throws NullPointerException naming the absent id.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.SpectrumView;

public final class FragmentTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Of the app's own SpectrumView type; a view with this id but another class fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final SpectrumView spectrumView;

  private FragmentTest1Binding(@NonNull RelativeLayout rootView,
      @NonNull SpectrumView spectrumView) {
    this.rootView = rootView;
    this.spectrumView = spectrumView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below through addView when asked,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTest1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.spectrumView;
      SpectrumView spectrumView = rootView.findViewById(id);
      if (spectrumView == null) {
        break missingId;
      }

      return new FragmentTest1Binding((RelativeLayout) rootView, spectrumView);
    }
    // With a single lookup in the block, this line is reached only when spectrumView is absent
    // from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
