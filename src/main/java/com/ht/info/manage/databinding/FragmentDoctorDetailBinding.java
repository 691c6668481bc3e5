/*
 * Gives typed access to the views of the fragment_doctor_detail layout, a ScrollView root holding
 * five EditText fields, five ImageViews and five InterceptLinearLayout containers. Both inflate
 * overloads end in bind, which looks up each view by ID and passes the results to the private
 * constructor, so bind is the only way an instance is created. A binding either holds all fifteen
 * views or is never built, because bind throws on the first view it cannot find.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.InterceptLinearLayout;

public final class FragmentDoctorDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which returns it typed as ScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editJobtitle;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final EditText editYljy;

  @NonNull
  public final EditText editZybj;

  @NonNull
  public final ImageView imgJobtitle;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgTel;

  @NonNull
  public final ImageView imgYljy;

  @NonNull
  public final ImageView imgZybj;

  @NonNull
  public final InterceptLinearLayout itpJobtitle;

  @NonNull
  public final InterceptLinearLayout itpZybj;

  @NonNull
  public final InterceptLinearLayout llName;

  @NonNull
  public final InterceptLinearLayout llTel;

  @NonNull
  public final InterceptLinearLayout llYljy;

  /**
   * Stores the arguments as given and checks none of them; the non-null promise on the public
   * fields depends on bind having tested every lookup first.
   */
  private FragmentDoctorDetailBinding(@NonNull ScrollView rootView, @NonNull EditText editJobtitle,
      @NonNull EditText editName, @NonNull EditText editTel, @NonNull EditText editYljy,
      @NonNull EditText editZybj, @NonNull ImageView imgJobtitle, @NonNull ImageView imgName,
      @NonNull ImageView imgTel, @NonNull ImageView imgYljy, @NonNull ImageView imgZybj,
      @NonNull InterceptLinearLayout itpJobtitle, @NonNull InterceptLinearLayout itpZybj,
      @NonNull InterceptLinearLayout llName, @NonNull InterceptLinearLayout llTel,
      @NonNull InterceptLinearLayout llYljy) {
    this.rootView = rootView;
    this.editJobtitle = editJobtitle;
    this.editName = editName;
    this.editTel = editTel;
    this.editYljy = editYljy;
    this.editZybj = editZybj;
    this.imgJobtitle = imgJobtitle;
    this.imgName = imgName;
    this.imgTel = imgTel;
    this.imgYljy = imgYljy;
    this.imgZybj = imgZybj;
    this.itpJobtitle = itpJobtitle;
    this.itpZybj = itpZybj;
    this.llName = llName;
    this.llTel = llTel;
    this.llYljy = llYljy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into LayoutParams;
    // they take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it, and the
    // addView below does the attaching. When attachToParent is true the parent must be non-null,
    // because it is used directly.
    View root = inflater.inflate(R.layout.fragment_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDetailBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw while id still holds that
    // view's ID; the return inside is reached only after all fifteen lookups succeed.
    missingId: {
      // The lookup order decides which view is reported: if edit_jobtitle is found but edit_name
      // is not, the break happens with id equal to R.id.edit_name, and later views are never
      // checked.
      id = R.id.edit_jobtitle;
      EditText editJobtitle = rootView.findViewById(id);
      if (editJobtitle == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_tel;
      EditText editTel = rootView.findViewById(id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.edit_yljy;
      EditText editYljy = rootView.findViewById(id);
      if (editYljy == null) {
        break missingId;
      }

      id = R.id.edit_zybj;
      EditText editZybj = rootView.findViewById(id);
      if (editZybj == null) {
        break missingId;
      }

      id = R.id.img_jobtitle;
      ImageView imgJobtitle = rootView.findViewById(id);
      if (imgJobtitle == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_tel;
      ImageView imgTel = rootView.findViewById(id);
      if (imgTel == null) {
        break missingId;
      }

      id = R.id.img_yljy;
      ImageView imgYljy = rootView.findViewById(id);
      if (imgYljy == null) {
        break missingId;
      }

      id = R.id.img_zybj;
      ImageView imgZybj = rootView.findViewById(id);
      if (imgZybj == null) {
        break missingId;
      }

      id = R.id.itp_jobtitle;
      InterceptLinearLayout itpJobtitle = rootView.findViewById(id);
      if (itpJobtitle == null) {
        break missingId;
      }

      id = R.id.itp_zybj;
      InterceptLinearLayout itpZybj = rootView.findViewById(id);
      if (itpZybj == null) {
        break missingId;
      }

      id = R.id.ll_name;
      InterceptLinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      InterceptLinearLayout llTel = rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_yljy;
      InterceptLinearLayout llYljy = rootView.findViewById(id);
      if (llYljy == null) {
        break missingId;
      }

      // The unchecked cast needs the bound tree's root to be a ScrollView; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new FragmentDoctorDetailBinding((ScrollView) rootView, editJobtitle, editName, editTel,
          editYljy, editZybj, imgJobtitle, imgName, imgTel, imgYljy, imgZybj, itpJobtitle, itpZybj,
          llName, llTel, llYljy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
