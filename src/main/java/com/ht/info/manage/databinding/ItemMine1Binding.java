/*
 * Binds the item_mine1 layout, whose root is a RelativeLayout, to seventeen typed children: four
 * ImageViews, three LinearLayouts, a nested RelativeLayout and nine TextViews. Both inflate
 * overloads inflate the layout and hand the root to bind, which is also the entry point for a view
 * inflated elsewhere. bind looks the children up in a fixed order and stops at the first one that
 * is missing. It builds the binding only once all seventeen are found, so every public field of a
 * returned instance is non-null.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemMine1Binding implements ViewBinding {
  /**
   * getRoot returns this exact RelativeLayout type, and bind casts the given view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeaderDoctor;

  @NonNull
  public final ImageView imgHeaderPatient;

  @NonNull
  public final ImageView imgTixing;

  @NonNull
  public final ImageView imgTixingDoctor;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNameDoctor;

  @NonNull
  public final LinearLayout llZybj;

  @NonNull
  public final RelativeLayout rlPatient;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvJcqk;

  @NonNull
  public final TextView tvJobtitle;

  @NonNull
  public final TextView tvNameDoctor;

  @NonNull
  public final TextView tvNamePatient;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvYljy;

  @NonNull
  public final TextView tvZybj;

  /**
   * Private, so bind is the only way to create a binding, and bind calls this only after every
   * lookup has succeeded.
   */
  private ItemMine1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHeaderDoctor,
      @NonNull ImageView imgHeaderPatient, @NonNull ImageView imgTixing,
      @NonNull ImageView imgTixingDoctor, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNameDoctor, @NonNull LinearLayout llZybj,
      @NonNull RelativeLayout rlPatient, @NonNull TextView tvAge, @NonNull TextView tvJcqk,
      @NonNull TextView tvJobtitle, @NonNull TextView tvNameDoctor, @NonNull TextView tvNamePatient,
      @NonNull TextView tvPrescription, @NonNull TextView tvSex, @NonNull TextView tvYljy,
      @NonNull TextView tvZybj) {
    this.rootView = rootView;
    this.imgHeaderDoctor = imgHeaderDoctor;
    this.imgHeaderPatient = imgHeaderPatient;
    this.imgTixing = imgTixing;
    this.imgTixingDoctor = imgTixingDoctor;
    this.llName = llName;
    this.llNameDoctor = llNameDoctor;
    this.llZybj = llZybj;
    this.rlPatient = rlPatient;
    this.tvAge = tvAge;
    this.tvJcqk = tvJcqk;
    this.tvJobtitle = tvJobtitle;
    this.tvNameDoctor = tvNameDoctor;
    this.tvNamePatient = tvNamePatient;
    this.tvPrescription = tvPrescription;
    this.tvSex = tvSex;
    this.tvYljy = tvYljy;
    this.tvZybj = tvZybj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, and addView follows only for attachToParent true. A null
    // parent is therefore allowed only with false, and a parent given with false still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_mine1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMine1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with img_tixing missing, the first two lookups succeed and id becomes
    // R.id.img_tixing. The break skips the other fourteen lookups, and the exception names
    // img_tixing.
    missingId: {
      id = R.id.img_header_doctor;
      ImageView imgHeaderDoctor = rootView.findViewById(id);
      if (imgHeaderDoctor == null) {
        break missingId;
      }

      id = R.id.img_header_patient;
      ImageView imgHeaderPatient = rootView.findViewById(id);
      if (imgHeaderPatient == null) {
        break missingId;
      }

      id = R.id.img_tixing;
      ImageView imgTixing = rootView.findViewById(id);
      if (imgTixing == null) {
        break missingId;
      }

      id = R.id.img_tixing_doctor;
      ImageView imgTixingDoctor = rootView.findViewById(id);
      if (imgTixingDoctor == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // findViewById is generic, so if the view carrying ll_name is not a LinearLayout, the
      // unchecked cast fails with ClassCastException at this assignment instead of yielding null.
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_name_doctor;
      LinearLayout llNameDoctor = rootView.findViewById(id);
      if (llNameDoctor == null) {
        break missingId;
      }

      id = R.id.ll_zybj;
      LinearLayout llZybj = rootView.findViewById(id);
      if (llZybj == null) {
        break missingId;
      }

      id = R.id.rl_patient;
      RelativeLayout rlPatient = rootView.findViewById(id);
      if (rlPatient == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_jcqk;
      TextView tvJcqk = rootView.findViewById(id);
      if (tvJcqk == null) {
        break missingId;
      }

      id = R.id.tv_jobtitle;
      TextView tvJobtitle = rootView.findViewById(id);
      if (tvJobtitle == null) {
        break missingId;
      }

      // tv_name_doctor and tv_name_patient are separate ids. Both must be present for bind to
      // succeed, whatever their visibility, since findViewById also finds hidden views.
      id = R.id.tv_name_doctor;
      TextView tvNameDoctor = rootView.findViewById(id);
      if (tvNameDoctor == null) {
        break missingId;
      }

      id = R.id.tv_name_patient;
      TextView tvNamePatient = rootView.findViewById(id);
      if (tvNamePatient == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      TextView tvPrescription = rootView.findViewById(id);
      if (tvPrescription == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_yljy;
      TextView tvYljy = rootView.findViewById(id);
      if (tvYljy == null) {
        break missingId;
      }

      id = R.id.tv_zybj;
      TextView tvZybj = rootView.findViewById(id);
      if (tvZybj == null) {
        break missingId;
      }

      // Reaching this line means all seventeen references are non-null, but the cast still
      // requires the bound view to be a RelativeLayout.
      return new ItemMine1Binding((RelativeLayout) rootView, imgHeaderDoctor, imgHeaderPatient,
          imgTixing, imgTixingDoctor, llName, llNameDoctor, llZybj, rlPatient, tvAge, tvJcqk,
          tvJobtitle, tvNameDoctor, tvNamePatient, tvPrescription, tvSex, tvYljy, tvZybj);
    }
    // The labeled block ends only by return or break, so this code runs just for a missing view,
    // with id naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
