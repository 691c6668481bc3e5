/*
 * Binds the setup layout: an InsuToggleView, seven InterceptLinearLayout rows, two plain
 * LinearLayouts, the title bar, a submit TextView and an EditText, all under a LinearLayout root.
 * inflate creates the tree and passes the root to bind. bind resolves each child by id in
 * declaration order and builds the binding only when all are present. The fields are final, so
 * each reference stays fixed to the view found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.InsuToggleView;
import com.ht.info.manage.widget.InterceptLinearLayout;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsuToggleView itvSw;

  @NonNull
  public final InterceptLinearLayout llDcbmd;

  @NonNull
  public final InterceptLinearLayout llKqtz;

  @NonNull
  public final LinearLayout llLlKqtz;

  @NonNull
  public final InterceptLinearLayout llSqqx;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final InterceptLinearLayout llYhxy;

  @NonNull
  public final InterceptLinearLayout llYszc;

  @NonNull
  public final InterceptLinearLayout llZqd;

  @NonNull
  public final InterceptLinearLayout llZx;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvParticipantSubmit;

  /**
   * tvV is typed as EditText, so the layout must place an EditText or a subclass at tv_v.
   */
  @NonNull
  public final EditText tvV;

  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull InsuToggleView itvSw,
      @NonNull InterceptLinearLayout llDcbmd, @NonNull InterceptLinearLayout llKqtz,
      @NonNull LinearLayout llLlKqtz, @NonNull InterceptLinearLayout llSqqx,
      @NonNull LinearLayout llTx, @NonNull InterceptLinearLayout llYhxy,
      @NonNull InterceptLinearLayout llYszc, @NonNull InterceptLinearLayout llZqd,
      @NonNull InterceptLinearLayout llZx, @NonNull InsuTitleBar titlebarInsudetail,
      @NonNull TextView tvParticipantSubmit, @NonNull EditText tvV) {
    this.rootView = rootView;
    this.itvSw = itvSw;
    this.llDcbmd = llDcbmd;
    this.llKqtz = llKqtz;
    this.llLlKqtz = llLlKqtz;
    this.llSqqx = llSqqx;
    this.llTx = llTx;
    this.llYhxy = llYhxy;
    this.llYszc = llYszc;
    this.llZqd = llZqd;
    this.llZx = llZx;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvParticipantSubmit = tvParticipantSubmit;
    this.tvV = tvV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. When attachToParent is true, the addView
    // below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor. The throw below
    // then reports the id assigned just before that lookup.
    missingId: {
      // Lookups follow a fixed order and stop at the first miss, so only one id is named. If both
      // ll_sqqx and tv_v are missing, the message names ll_sqqx.
      id = R.id.itv_sw;
      InsuToggleView itvSw = rootView.findViewById(id);
      if (itvSw == null) {
        break missingId;
      }

      id = R.id.ll_dcbmd;
      // Assigning to an InterceptLinearLayout local casts the result. A plain LinearLayout at this
      // id would raise ClassCastException, not the missing-view error; the same holds for each of
      // these typed lookups.
      InterceptLinearLayout llDcbmd = rootView.findViewById(id);
      if (llDcbmd == null) {
        break missingId;
      }

      id = R.id.ll_kqtz;
      InterceptLinearLayout llKqtz = rootView.findViewById(id);
      if (llKqtz == null) {
        break missingId;
      }

      // ll_ll_kqtz is a separate id from ll_kqtz and is looked up as a plain LinearLayout, so the
      // two fields refer to different views.
      id = R.id.ll_ll_kqtz;
      LinearLayout llLlKqtz = rootView.findViewById(id);
      if (llLlKqtz == null) {
        break missingId;
      }

      id = R.id.ll_sqqx;
      InterceptLinearLayout llSqqx = rootView.findViewById(id);
      if (llSqqx == null) {
        break missingId;
      }

      id = R.id.ll_tx;
      LinearLayout llTx = rootView.findViewById(id);
      if (llTx == null) {
        break missingId;
      }

      id = R.id.ll_yhxy;
      InterceptLinearLayout llYhxy = rootView.findViewById(id);
      if (llYhxy == null) {
        break missingId;
      }

      id = R.id.ll_yszc;
      InterceptLinearLayout llYszc = rootView.findViewById(id);
      if (llYszc == null) {
        break missingId;
      }

      id = R.id.ll_zqd;
      InterceptLinearLayout llZqd = rootView.findViewById(id);
      if (llZqd == null) {
        break missingId;
      }

      id = R.id.ll_zx;
      InterceptLinearLayout llZx = rootView.findViewById(id);
      if (llZx == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_participant_submit;
      TextView tvParticipantSubmit = rootView.findViewById(id);
      if (tvParticipantSubmit == null) {
        break missingId;
      }

      id = R.id.tv_v;
      EditText tvV = rootView.findViewById(id);
      if (tvV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivitySetupBinding((LinearLayout) rootView, itvSw, llDcbmd, llKqtz, llLlKqtz,
          llSqqx, llTx, llYhxy, llYszc, llZqd, llZx, titlebarInsudetail, tvParticipantSubmit, tvV);
    }
    // getResourceName returns package:id/entry. For example, a miss on itv_sw, the first lookup,
    // yields an entry of itv_sw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
