/*
 * Typed holder for the views of the medication reminder layout. inflate builds the layout detached
 * and hands its root to bind. bind looks up 48 ids one by one in the alphabetical order of the
 * fields and remembers the id it is on. It then either passes every view to the private
 * constructor or throws with the name of the first id that had no view. The fields are final and
 * set once, so a binding always refers to the tree it was built from. Removing or renaming a view
 * in the layout means changing this class with it.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.InterceptLinearLayout;
import com.ht.info_core.ui.InsuTitleBar;

/**
 * Binding for R.layout.activity_medication_reminder: the reminder form, its clickable rows
 * (InterceptLinearLayout), labels, value fields, required marks and the two lists, all required.
 */
public final class ActivityMedicationReminderBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eleven EditText fields. Each comes from the id with the same snake-case name, here
   * edit_bz, and a missing one makes bind throw.
   */
  @NonNull
  public final EditText editBz;

  @NonNull
  public final EditText editFypl;

  @NonNull
  public final EditText editFzky;

  @NonNull
  public final EditText editJl;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText editSyz;

  @NonNull
  public final EditText editYm;

  @NonNull
  public final EditText editYtfycs;

  @NonNull
  public final EditText editYysc;

  @NonNull
  public final EditText editYyzl;

  /**
   * Five ImageView fields. Their suffixes match edit and itp fields of the same layout, for
   * example imgFypl, editFypl and itpFypl.
   */
  @NonNull
  public final ImageView imgFypl;

  @NonNull
  public final ImageView imgFzky;

  @NonNull
  public final ImageView imgJl;

  @NonNull
  public final ImageView imgYm;

  @NonNull
  public final ImageView imgYtfycs;

  /**
   * Six fields typed as InterceptLinearLayout rather than LinearLayout. If a view of another class
   * sits at one of these ids, the lookup in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final InterceptLinearLayout itpFypl;

  @NonNull
  public final InterceptLinearLayout itpFzky;

  @NonNull
  public final InterceptLinearLayout itpJl;

  @NonNull
  public final InterceptLinearLayout itpStart;

  @NonNull
  public final InterceptLinearLayout itpYm;

  @NonNull
  public final InterceptLinearLayout itpYtfycs;

  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final RecyclerView lvClassification;

  @NonNull
  public final RecyclerView lvTime;

  /**
   * Uses the same id, titlebar_insudetail, as the knowledge detail binding, so both layouts must
   * keep an InsuTitleBar under that id.
   */
  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  /**
   * Fourteen TextView fields. tv1Yysc comes from id tv1_yysc and tvYysc from tv_yysc, so they are
   * two different views.
   */
  @NonNull
  public final TextView tv1Yysc;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvFypl;

  @NonNull
  public final TextView tvFzky;

  @NonNull
  public final TextView tvJl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipantSubmit;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSyz;

  @NonNull
  public final TextView tvYm;

  @NonNull
  public final TextView tvYtfycs;

  @NonNull
  public final TextView tvYysc;

  @NonNull
  public final TextView tvYyzl;

  /**
   * A separate view from tvYyzl, found under its own id tv_yyzl_unit.
   */
  @NonNull
  public final TextView tvYyzlUnit;

  /**
   * Seven fields typed only as View, so any view class at those ids passes bind.
   */
  @NonNull
  public final View xFypl;

  @NonNull
  public final View xFzky;

  @NonNull
  public final View xJl;

  @NonNull
  public final View xStartTime;

  @NonNull
  public final View xYm;

  @NonNull
  public final View xYtfycs;

  @NonNull
  public final View xYysc;

  /**
   * Takes the 48 views in field order. It is reached only from bind, after each lookup has
   * succeeded.
   */
  private ActivityMedicationReminderBinding(@NonNull LinearLayout rootView, @NonNull EditText editBz, @NonNull EditText editFypl, @NonNull EditText editFzky, @NonNull EditText editJl, @NonNull EditText editName, @NonNull EditText editStart, @NonNull EditText editSyz, @NonNull EditText editYm, @NonNull EditText editYtfycs, @NonNull EditText editYysc, @NonNull EditText editYyzl, @NonNull ImageView imgFypl, @NonNull ImageView imgFzky, @NonNull ImageView imgJl, @NonNull ImageView imgYm, @NonNull ImageView imgYtfycs, @NonNull InterceptLinearLayout itpFypl, @NonNull InterceptLinearLayout itpFzky, @NonNull InterceptLinearLayout itpJl, @NonNull InterceptLinearLayout itpStart, @NonNull InterceptLinearLayout itpYm, @NonNull InterceptLinearLayout itpYtfycs, @NonNull LinearLayout llBz, @NonNull LinearLayout llSys, @NonNull RecyclerView lvClassification, @NonNull RecyclerView lvTime, @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tv1Yysc, @NonNull TextView tvBz, @NonNull TextView tvFypl, @NonNull TextView tvFzky, @NonNull TextView tvJl, @NonNull TextView tvName, @NonNull TextView tvParticipantSubmit, @NonNull TextView tvStartTime, @NonNull TextView tvSyz, @NonNull TextView tvYm, @NonNull TextView tvYtfycs, @NonNull TextView tvYysc, @NonNull TextView tvYyzl, @NonNull TextView tvYyzlUnit, @NonNull View xFypl, @NonNull View xFzky, @NonNull View xJl, @NonNull View xStartTime, @NonNull View xYm, @NonNull View xYtfycs, @NonNull View xYysc) {
    this.rootView = rootView;
    this.editBz = editBz;
    this.editFypl = editFypl;
    this.editFzky = editFzky;
    this.editJl = editJl;
    this.editName = editName;
    this.editStart = editStart;
    this.editSyz = editSyz;
    this.editYm = editYm;
    this.editYtfycs = editYtfycs;
    this.editYysc = editYysc;
    this.editYyzl = editYyzl;
    this.imgFypl = imgFypl;
    this.imgFzky = imgFzky;
    this.imgJl = imgJl;
    this.imgYm = imgYm;
    this.imgYtfycs = imgYtfycs;
    this.itpFypl = itpFypl;
    this.itpFzky = itpFzky;
    this.itpJl = itpJl;
    this.itpStart = itpStart;
    this.itpYm = itpYm;
    this.itpYtfycs = itpYtfycs;
    this.llBz = llBz;
    this.llSys = llSys;
    this.lvClassification = lvClassification;
    this.lvTime = lvTime;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tv1Yysc = tv1Yysc;
    this.tvBz = tvBz;
    this.tvFypl = tvFypl;
    this.tvFzky = tvFzky;
    this.tvJl = tvJl;
    this.tvName = tvName;
    this.tvParticipantSubmit = tvParticipantSubmit;
    this.tvStartTime = tvStartTime;
    this.tvSyz = tvSyz;
    this.tvYm = tvYm;
    this.tvYtfycs = tvYtfycs;
    this.tvYysc = tvYysc;
    this.tvYyzl = tvYyzl;
    this.tvYyzlUnit = tvYyzlUnit;
    this.xFypl = xFypl;
    this.xFzky = xFzky;
    this.xJl = xJl;
    this.xStartTime = xStartTime;
    this.xYm = xYm;
    this.xYtfycs = xYtfycs;
    this.xYysc = xYysc;
  }

  /**
   * Typed as LinearLayout, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout parameters can be built, but attach is false, so the view is
    // added only once, in the step below.
    View root = inflater.inflate(R.layout.activity_medication_reminder, parent, false);
    if (attachToParent) {
      // On this path parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationReminderBinding bind(@NonNull View rootView) {
    // The last id tried. After a break it is the id that had no view.
    int id;
    // Every lookup below breaks out here on null, so the first missing view stops the scan and
    // later views are never checked.
    missingId: {
      // Ids are checked in alphabetical order, edit_bz first and x_yysc last.
      id = R.id.edit_bz;
      EditText editBz = rootView.findViewById(id);
      if (editBz == null) {
        break missingId;
      }

      id = R.id.edit_fypl;
      EditText editFypl = rootView.findViewById(id);
      if (editFypl == null) {
        break missingId;
      }

      id = R.id.edit_fzky;
      EditText editFzky = rootView.findViewById(id);
      if (editFzky == null) {
        break missingId;
      }

      id = R.id.edit_jl;
      EditText editJl = rootView.findViewById(id);
      if (editJl == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_start;
      EditText editStart = rootView.findViewById(id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.edit_syz;
      EditText editSyz = rootView.findViewById(id);
      if (editSyz == null) {
        break missingId;
      }

      id = R.id.edit_ym;
      EditText editYm = rootView.findViewById(id);
      if (editYm == null) {
        break missingId;
      }

      id = R.id.edit_ytfycs;
      EditText editYtfycs = rootView.findViewById(id);
      if (editYtfycs == null) {
        break missingId;
      }

      id = R.id.edit_yysc;
      EditText editYysc = rootView.findViewById(id);
      if (editYysc == null) {
        break missingId;
      }

      id = R.id.edit_yyzl;
      EditText editYyzl = rootView.findViewById(id);
      if (editYyzl == null) {
        break missingId;
      }

      id = R.id.img_fypl;
      ImageView imgFypl = rootView.findViewById(id);
      if (imgFypl == null) {
        break missingId;
      }

      id = R.id.img_fzky;
      ImageView imgFzky = rootView.findViewById(id);
      if (imgFzky == null) {
        break missingId;
      }

      id = R.id.img_jl;
      ImageView imgJl = rootView.findViewById(id);
      if (imgJl == null) {
        break missingId;
      }

      id = R.id.img_ym;
      ImageView imgYm = rootView.findViewById(id);
      if (imgYm == null) {
        break missingId;
      }

      id = R.id.img_ytfycs;
      ImageView imgYtfycs = rootView.findViewById(id);
      if (imgYtfycs == null) {
        break missingId;
      }

      id = R.id.itp_fypl;
      InterceptLinearLayout itpFypl = rootView.findViewById(id);
      if (itpFypl == null) {
        break missingId;
      }

      id = R.id.itp_fzky;
      InterceptLinearLayout itpFzky = rootView.findViewById(id);
      if (itpFzky == null) {
        break missingId;
      }

      id = R.id.itp_jl;
      InterceptLinearLayout itpJl = rootView.findViewById(id);
      if (itpJl == null) {
        break missingId;
      }

      id = R.id.itp_start;
      InterceptLinearLayout itpStart = rootView.findViewById(id);
      if (itpStart == null) {
        break missingId;
      }

      id = R.id.itp_ym;
      InterceptLinearLayout itpYm = rootView.findViewById(id);
      if (itpYm == null) {
        break missingId;
      }

      id = R.id.itp_ytfycs;
      InterceptLinearLayout itpYtfycs = rootView.findViewById(id);
      if (itpYtfycs == null) {
        break missingId;
      }

      id = R.id.ll_bz;
      LinearLayout llBz = rootView.findViewById(id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.ll_sys;
      LinearLayout llSys = rootView.findViewById(id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.lv_classification;
      RecyclerView lvClassification = rootView.findViewById(id);
      if (lvClassification == null) {
        break missingId;
      }

      id = R.id.lv_time;
      RecyclerView lvTime = rootView.findViewById(id);
      if (lvTime == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv1_yysc;
      TextView tv1Yysc = rootView.findViewById(id);
      if (tv1Yysc == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = rootView.findViewById(id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_fypl;
      TextView tvFypl = rootView.findViewById(id);
      if (tvFypl == null) {
        break missingId;
      }

      id = R.id.tv_fzky;
      TextView tvFzky = rootView.findViewById(id);
      if (tvFzky == null) {
        break missingId;
      }

      id = R.id.tv_jl;
      TextView tvJl = rootView.findViewById(id);
      if (tvJl == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_syz;
      TextView tvSyz = rootView.findViewById(id);
      if (tvSyz == null) {
        break missingId;
      }

      id = R.id.tv_ym;
      TextView tvYm = rootView.findViewById(id);
      if (tvYm == null) {
        break missingId;
      }

      id = R.id.tv_ytfycs;
      TextView tvYtfycs = rootView.findViewById(id);
      if (tvYtfycs == null) {
        break missingId;
      }

      id = R.id.tv_yysc;
      TextView tvYysc = rootView.findViewById(id);
      if (tvYysc == null) {
        break missingId;
      }

      id = R.id.tv_yyzl;
      TextView tvYyzl = rootView.findViewById(id);
      if (tvYyzl == null) {
        break missingId;
      }

      id = R.id.tv_yyzl_unit;
      TextView tvYyzlUnit = rootView.findViewById(id);
      if (tvYyzlUnit == null) {
        break missingId;
      }

      id = R.id.x_fypl;
      View xFypl = rootView.findViewById(id);
      if (xFypl == null) {
        break missingId;
      }

      id = R.id.x_fzky;
      View xFzky = rootView.findViewById(id);
      if (xFzky == null) {
        break missingId;
      }

      id = R.id.x_jl;
      View xJl = rootView.findViewById(id);
      if (xJl == null) {
        break missingId;
      }

      id = R.id.x_start_time;
      View xStartTime = rootView.findViewById(id);
      if (xStartTime == null) {
        break missingId;
      }

      id = R.id.x_ym;
      View xYm = rootView.findViewById(id);
      if (xYm == null) {
        break missingId;
      }

      id = R.id.x_ytfycs;
      View xYtfycs = rootView.findViewById(id);
      if (xYtfycs == null) {
        break missingId;
      }

      id = R.id.x_yysc;
      View xYysc = rootView.findViewById(id);
      if (xYysc == null) {
        break missingId;
      }

      // All 48 views were found. The root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ActivityMedicationReminderBinding((LinearLayout) rootView, editBz, editFypl, editFzky, editJl, editName, editStart, editSyz, editYm, editYtfycs, editYysc, editYyzl, imgFypl, imgFzky, imgJl, imgYm, imgYtfycs, itpFypl, itpFzky, itpJl, itpStart, itpYm, itpYtfycs, llBz, llSys, lvClassification, lvTime, titlebarInsudetail, tv1Yysc, tvBz, tvFypl, tvFzky, tvJl, tvName, tvParticipantSubmit, tvStartTime, tvSyz, tvYm, tvYtfycs, tvYysc, tvYyzl, tvYyzlUnit, xFypl, xFzky, xJl, xStartTime, xYm, xYtfycs, xYysc);
    }
    // Turns the saved id into its full resource name, one ending in id/edit_bz, for example, when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so the message shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
