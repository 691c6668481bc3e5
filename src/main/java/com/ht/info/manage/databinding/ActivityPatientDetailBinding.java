/*
 * Holds typed references to the patient detail layout's root LinearLayout, a FrameLayout and an
 * InsuTitleBar. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an already inflated root straight to bind. bind looks up each child once by id and
 * stores it in a final field. Later changes to the view tree are therefore not reflected in this
 * binding.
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

public final class ActivityPatientDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClassificationId;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  private ActivityPatientDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and reaching the
    // throw below with id still holding that view's id. For example, if titlebar_insudetail is
    // absent, the message names titlebar_insudetail.
    missingId: {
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

      // The cast requires the layout's top element to be a LinearLayout; any other type fails here
      // with ClassCastException.
      return new ActivityPatientDetailBinding((LinearLayout) rootView, flClassificationId,
          titlebarInsudetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
