/*
 * Binds the activity_key_component_record layout to two text fields, a RecyclerView, an ImageView
 * and an InsuTitleBar under a LinearLayout root. inflate creates the tree and calls bind, which
 * finds the five views in a fixed order and passes them to the private constructor. A view missing
 * from the layout makes bind throw NullPointerException with that view's resource name, so no
 * instance exists with a null field.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityKeyComponentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInspectorName;

  @NonNull
  public final EditText editReportNumber;

  /**
   * gvPic1 is a RecyclerView; the binding only exposes it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView gvPic1;

  @NonNull
  public final ImageView imgInspectorName;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  /**
   * Receives the views in the order bind found them; only bind can call it.
   */
  private ActivityKeyComponentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInspectorName, @NonNull EditText editReportNumber,
      @NonNull RecyclerView gvPic1, @NonNull ImageView imgInspectorName,
      @NonNull InsuTitleBar titlebarInsudetail) {
    this.rootView = rootView;
    this.editInspectorName = editInspectorName;
    this.editReportNumber = editReportNumber;
    this.gvPic1 = gvPic1;
    this.imgInspectorName = imgInspectorName;
    this.titlebarInsudetail = titlebarInsudetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyComponentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyComponentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_key_component_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyComponentRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids edit_inspector_name, edit_reportNumber, img_inspector_name and titlebar_insudetail
      // also appear in the activity_base_info binding, but each binding searches only its own
      // inflated tree.
      id = R.id.edit_inspector_name;
      EditText editInspectorName = rootView.findViewById(id);
      if (editInspectorName == null) {
        break missingId;
      }

      id = R.id.edit_reportNumber;
      EditText editReportNumber = rootView.findViewById(id);
      if (editReportNumber == null) {
        break missingId;
      }

      id = R.id.gv_pic1;
      RecyclerView gvPic1 = rootView.findViewById(id);
      if (gvPic1 == null) {
        break missingId;
      }

      id = R.id.img_inspector_name;
      ImageView imgInspectorName = rootView.findViewById(id);
      if (imgInspectorName == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      // At this point all five lookups have returned non-null, which is what allows the fields to
      // be marked @NonNull.
      return new ActivityKeyComponentRecordBinding((LinearLayout) rootView, editInspectorName,
          editReportNumber, gvPic1, imgInspectorName, titlebarInsudetail);
    }
    // For example, if the layout lacks gv_pic1 but has both text fields, id holds gv_pic1's
    // constant here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
