/*
 * Gives typed access to the two views of the activity_doctor_detail layout, a FrameLayout and an
 * InsuTitleBar, under a LinearLayout root. inflate creates the tree from the layout and delegates
 * to bind. bind checks fl_classification_id and then titlebar_insudetail, and builds the binding
 * only when both are found.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityDoctorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClassificationId;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  /**
   * Only bind calls this, after both lookups succeeded, so neither public field is ever null.
   */
  private ActivityDoctorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClassificationId, @NonNull InsuTitleBar titlebarInsudetail) {
    this.rootView = rootView;
    this.flClassificationId = flClassificationId;
    this.titlebarInsudetail = titlebarInsudetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names fl_classification_id.
      id = R.id.fl_classification_id;
      FrameLayout flClassificationId = rootView.findViewById(id);
      if (flClassificationId == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      return new ActivityDoctorDetailBinding((LinearLayout) rootView, flClassificationId,
          titlebarInsudetail);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
