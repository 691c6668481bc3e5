/*
 * Binds the prescription layout: a LinearLayout root holding text fields, an empty-state image and
 * container, another LinearLayout, an IRecyclerView list, the title bar and a submit TextView.
 * inflate builds the tree and defers to bind. bind looks up each child by id in order and stops at
 * the first one missing. The resulting binding keeps final references, so callers reach the views
 * through fields rather than repeated lookups.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editName is typed as TextView, so through this field only TextView methods are available, even
   * if the layout places a subclass at edit_name.
   */
  @NonNull
  public final TextView editName;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llYyr;

  @NonNull
  public final IRecyclerView rcInspection;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipantSubmit;

  private ActivityPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView editName,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llYyr,
      @NonNull IRecyclerView rcInspection, @NonNull InsuTitleBar titlebarInsudetail,
      @NonNull TextView tvName, @NonNull TextView tvParticipantSubmit) {
    this.rootView = rootView;
    this.editName = editName;
    this.imgEmpty = imgEmpty;
    this.llEmpty = llEmpty;
    this.llYyr = llYyr;
    this.rcInspection = rcInspection;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvName = tvName;
    this.tvParticipantSubmit = tvParticipantSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the addView below
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null lookup breaks out of this labelled block, so the constructor runs only after all
    // eight children were found. Otherwise the throw below reports whichever id was assigned last.
    missingId: {
      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_yyr;
      LinearLayout llYyr = rootView.findViewById(id);
      if (llYyr == null) {
        break missingId;
      }

      id = R.id.rc_inspection;
      // Assigning the lookup result to an IRecyclerView local casts it. The element at
      // rc_inspection must therefore be that class or a subclass, or bind fails with
      // ClassCastException instead of the missing-view error.
      IRecyclerView rcInspection = rootView.findViewById(id);
      if (rcInspection == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_participant_submit;
      TextView tvParticipantSubmit = rootView.findViewById(id);
      if (tvParticipantSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityPrescriptionBinding((LinearLayout) rootView, editName, imgEmpty, llEmpty,
          llYyr, rcInspection, titlebarInsudetail, tvName, tvParticipantSubmit);
    }
    // The message carries the full resource name, package:id/entry. For example, if only
    // tv_participant_submit is absent, the entry is tv_participant_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
