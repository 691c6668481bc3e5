/*
 * Binds the prescription edit layout: an EditText, a RecyclerView, a LinearLayout, the title bar
 * and two TextViews under a LinearLayout root. inflate creates the tree and passes the root to
 * bind. bind resolves each child by id before constructing the binding. A child missing from the
 * layout stops binding with a NullPointerException that names it.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityPrescritionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editDate;

  @NonNull
  public final RecyclerView gvPic;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParticipantSubmit;

  private ActivityPrescritionEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDate, @NonNull RecyclerView gvPic, @NonNull LinearLayout llDate,
      @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tvDate,
      @NonNull TextView tvParticipantSubmit) {
    this.rootView = rootView;
    this.editDate = editDate;
    this.gvPic = gvPic;
    this.llDate = llDate;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvDate = tvDate;
    this.tvParticipantSubmit = tvParticipantSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescritionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescritionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prescrition_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescritionEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On any null lookup, control breaks out of this block past the constructor. id then still
    // holds the id of the view that was not found, and the throw below reports it.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If edit_date and tv_date are both
      // absent, only edit_date is reported.
      id = R.id.edit_date;
      // Assigning to an EditText local casts the result. A non-EditText element at edit_date
      // raises ClassCastException rather than the missing-view error.
      EditText editDate = rootView.findViewById(id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      RecyclerView gvPic = rootView.findViewById(id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_participant_submit;
      TextView tvParticipantSubmit = rootView.findViewById(id);
      if (tvParticipantSubmit == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityPrescritionEditBinding((LinearLayout) rootView, editDate, gvPic, llDate,
          titlebarInsudetail, tvDate, tvParticipantSubmit);
    }
    // getResourceName gives package:id/entry, so a miss on gv_pic yields an entry of gv_pic in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
