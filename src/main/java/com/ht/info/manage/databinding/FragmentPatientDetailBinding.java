/*
 * Gives typed access to the fragment_patient_detail layout, whose ScrollView root holds fourteen
 * EditTexts, thirteen ImageViews and twelve InterceptLinearLayouts. Most views come in sets that
 * share a suffix such as Tel or Zz, with one edit_, one img_ and one ll_ id each; the two
 * exceptions are noted on their fields. inflate builds the tree and passes the root to bind. bind
 * looks up all thirty-nine children in a fixed order and then either builds the immutable binding
 * through the private constructor or throws NullPointerException naming the first missing id.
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

public final class FragmentPatientDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView only after all thirty-nine child lookups succeed, so a
   * root of another type surfaces as ClassCastException, not as the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only EditText with no ImageView or InterceptLinearLayout of the same suffix. Every other
   * edit field has a matching img field, and all of those except editSex also have a matching ll
   * field, so code that walks the sets by suffix must allow for both gaps.
   */
  @NonNull
  public final EditText editCsny;

  @NonNull
  public final EditText editFf;

  @NonNull
  public final EditText editGms;

  @NonNull
  public final EditText editJcqk;

  @NonNull
  public final EditText editMxbs;

  @NonNull
  public final EditText editMz;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSex;

  @NonNull
  public final EditText editSfzh;

  @NonNull
  public final EditText editSg;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final EditText editTz;

  @NonNull
  public final EditText editYbkh;

  @NonNull
  public final EditText editZz;

  /**
   * The ImageView group is alphabetical by suffix, like the other two groups. bind looks these up
   * after all the EditTexts, so a missing edit_ id is always reported before any missing img_ id.
   */
  @NonNull
  public final ImageView imgFf;

  @NonNull
  public final ImageView imgGms;

  @NonNull
  public final ImageView imgJcqk;

  @NonNull
  public final ImageView imgMxbs;

  @NonNull
  public final ImageView imgMz;

  @NonNull
  public final ImageView imgName;

  /**
   * There is no llSex field, so Sex is the one suffix with an edit and an img view but no
   * InterceptLinearLayout around them in this binding.
   */
  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgSfzh;

  @NonNull
  public final ImageView imgSg;

  @NonNull
  public final ImageView imgTel;

  @NonNull
  public final ImageView imgTz;

  @NonNull
  public final ImageView imgYbkh;

  @NonNull
  public final ImageView imgZz;

  /**
   * Declared as the app's InterceptLinearLayout; each ll_ view in the layout must be of that
   * class, or the implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InterceptLinearLayout llFf;

  @NonNull
  public final InterceptLinearLayout llGms;

  @NonNull
  public final InterceptLinearLayout llJcqk;

  @NonNull
  public final InterceptLinearLayout llMxbs;

  @NonNull
  public final InterceptLinearLayout llMz;

  @NonNull
  public final InterceptLinearLayout llName;

  @NonNull
  public final InterceptLinearLayout llSfzh;

  @NonNull
  public final InterceptLinearLayout llSg;

  @NonNull
  public final InterceptLinearLayout llTel;

  @NonNull
  public final InterceptLinearLayout llTz;

  @NonNull
  public final InterceptLinearLayout llYbkh;

  @NonNull
  public final InterceptLinearLayout llZz;

  /**
   * Parameters follow field order: the root, then fourteen EditTexts, thirteen ImageViews and
   * twelve InterceptLinearLayouts. The call in bind must keep this exact order, because neighbours
   * share a type and a swap would still compile while wiring the wrong view to a field.
   */
  private FragmentPatientDetailBinding(@NonNull ScrollView rootView, @NonNull EditText editCsny,
      @NonNull EditText editFf, @NonNull EditText editGms, @NonNull EditText editJcqk,
      @NonNull EditText editMxbs, @NonNull EditText editMz, @NonNull EditText editName,
      @NonNull EditText editSex, @NonNull EditText editSfzh, @NonNull EditText editSg,
      @NonNull EditText editTel, @NonNull EditText editTz, @NonNull EditText editYbkh,
      @NonNull EditText editZz, @NonNull ImageView imgFf, @NonNull ImageView imgGms,
      @NonNull ImageView imgJcqk, @NonNull ImageView imgMxbs, @NonNull ImageView imgMz,
      @NonNull ImageView imgName, @NonNull ImageView imgSex, @NonNull ImageView imgSfzh,
      @NonNull ImageView imgSg, @NonNull ImageView imgTel, @NonNull ImageView imgTz,
      @NonNull ImageView imgYbkh, @NonNull ImageView imgZz, @NonNull InterceptLinearLayout llFf,
      @NonNull InterceptLinearLayout llGms, @NonNull InterceptLinearLayout llJcqk,
      @NonNull InterceptLinearLayout llMxbs, @NonNull InterceptLinearLayout llMz,
      @NonNull InterceptLinearLayout llName, @NonNull InterceptLinearLayout llSfzh,
      @NonNull InterceptLinearLayout llSg, @NonNull InterceptLinearLayout llTel,
      @NonNull InterceptLinearLayout llTz, @NonNull InterceptLinearLayout llYbkh,
      @NonNull InterceptLinearLayout llZz) {
    this.rootView = rootView;
    this.editCsny = editCsny;
    this.editFf = editFf;
    this.editGms = editGms;
    this.editJcqk = editJcqk;
    this.editMxbs = editMxbs;
    this.editMz = editMz;
    this.editName = editName;
    this.editSex = editSex;
    this.editSfzh = editSfzh;
    this.editSg = editSg;
    this.editTel = editTel;
    this.editTz = editTz;
    this.editYbkh = editYbkh;
    this.editZz = editZz;
    this.imgFf = imgFf;
    this.imgGms = imgGms;
    this.imgJcqk = imgJcqk;
    this.imgMxbs = imgMxbs;
    this.imgMz = imgMz;
    this.imgName = imgName;
    this.imgSex = imgSex;
    this.imgSfzh = imgSfzh;
    this.imgSg = imgSg;
    this.imgTel = imgTel;
    this.imgTz = imgTz;
    this.imgYbkh = imgYbkh;
    this.imgZz = imgZz;
    this.llFf = llFf;
    this.llGms = llGms;
    this.llJcqk = llJcqk;
    this.llMxbs = llMxbs;
    this.llMz = llMz;
    this.llName = llName;
    this.llSfzh = llSfzh;
    this.llSg = llSg;
    this.llTel = llTel;
    this.llTz = llTz;
    this.llYbkh = llYbkh;
    this.llZz = llZz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_patient_detail, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run through the edit group, then img, then ll, each in alphabetical order. A
      // layout missing both edit_tel and img_ff reports only edit_tel, and img_ff surfaces on the
      // next bind once edit_tel is restored.
      id = R.id.edit_csny;
      EditText editCsny = rootView.findViewById(id);
      if (editCsny == null) {
        break missingId;
      }

      id = R.id.edit_ff;
      EditText editFf = rootView.findViewById(id);
      if (editFf == null) {
        break missingId;
      }

      id = R.id.edit_gms;
      EditText editGms = rootView.findViewById(id);
      if (editGms == null) {
        break missingId;
      }

      id = R.id.edit_jcqk;
      EditText editJcqk = rootView.findViewById(id);
      if (editJcqk == null) {
        break missingId;
      }

      id = R.id.edit_mxbs;
      EditText editMxbs = rootView.findViewById(id);
      if (editMxbs == null) {
        break missingId;
      }

      id = R.id.edit_mz;
      EditText editMz = rootView.findViewById(id);
      if (editMz == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_sex;
      EditText editSex = rootView.findViewById(id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.edit_sfzh;
      EditText editSfzh = rootView.findViewById(id);
      if (editSfzh == null) {
        break missingId;
      }

      id = R.id.edit_sg;
      EditText editSg = rootView.findViewById(id);
      if (editSg == null) {
        break missingId;
      }

      id = R.id.edit_tel;
      EditText editTel = rootView.findViewById(id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.edit_tz;
      EditText editTz = rootView.findViewById(id);
      if (editTz == null) {
        break missingId;
      }

      id = R.id.edit_ybkh;
      EditText editYbkh = rootView.findViewById(id);
      if (editYbkh == null) {
        break missingId;
      }

      id = R.id.edit_zz;
      EditText editZz = rootView.findViewById(id);
      if (editZz == null) {
        break missingId;
      }

      // Each findViewById searches the root and all its descendants, so a view nested at any depth
      // inside the ScrollView satisfies the lookup, not only direct children.
      id = R.id.img_ff;
      ImageView imgFf = rootView.findViewById(id);
      if (imgFf == null) {
        break missingId;
      }

      id = R.id.img_gms;
      ImageView imgGms = rootView.findViewById(id);
      if (imgGms == null) {
        break missingId;
      }

      id = R.id.img_jcqk;
      ImageView imgJcqk = rootView.findViewById(id);
      if (imgJcqk == null) {
        break missingId;
      }

      id = R.id.img_mxbs;
      ImageView imgMxbs = rootView.findViewById(id);
      if (imgMxbs == null) {
        break missingId;
      }

      id = R.id.img_mz;
      ImageView imgMz = rootView.findViewById(id);
      if (imgMz == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.img_sfzh;
      ImageView imgSfzh = rootView.findViewById(id);
      if (imgSfzh == null) {
        break missingId;
      }

      id = R.id.img_sg;
      ImageView imgSg = rootView.findViewById(id);
      if (imgSg == null) {
        break missingId;
      }

      id = R.id.img_tel;
      ImageView imgTel = rootView.findViewById(id);
      if (imgTel == null) {
        break missingId;
      }

      id = R.id.img_tz;
      ImageView imgTz = rootView.findViewById(id);
      if (imgTz == null) {
        break missingId;
      }

      id = R.id.img_ybkh;
      ImageView imgYbkh = rootView.findViewById(id);
      if (imgYbkh == null) {
        break missingId;
      }

      id = R.id.img_zz;
      ImageView imgZz = rootView.findViewById(id);
      if (imgZz == null) {
        break missingId;
      }

      // An ll_ id that exists but names a view of another class does not take the missing-id path;
      // it fails with ClassCastException on this assignment.
      id = R.id.ll_ff;
      InterceptLinearLayout llFf = rootView.findViewById(id);
      if (llFf == null) {
        break missingId;
      }

      id = R.id.ll_gms;
      InterceptLinearLayout llGms = rootView.findViewById(id);
      if (llGms == null) {
        break missingId;
      }

      id = R.id.ll_jcqk;
      InterceptLinearLayout llJcqk = rootView.findViewById(id);
      if (llJcqk == null) {
        break missingId;
      }

      id = R.id.ll_mxbs;
      InterceptLinearLayout llMxbs = rootView.findViewById(id);
      if (llMxbs == null) {
        break missingId;
      }

      id = R.id.ll_mz;
      InterceptLinearLayout llMz = rootView.findViewById(id);
      if (llMz == null) {
        break missingId;
      }

      id = R.id.ll_name;
      InterceptLinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sfzh;
      InterceptLinearLayout llSfzh = rootView.findViewById(id);
      if (llSfzh == null) {
        break missingId;
      }

      id = R.id.ll_sg;
      InterceptLinearLayout llSg = rootView.findViewById(id);
      if (llSg == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      InterceptLinearLayout llTel = rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_tz;
      InterceptLinearLayout llTz = rootView.findViewById(id);
      if (llTz == null) {
        break missingId;
      }

      id = R.id.ll_ybkh;
      InterceptLinearLayout llYbkh = rootView.findViewById(id);
      if (llYbkh == null) {
        break missingId;
      }

      id = R.id.ll_zz;
      InterceptLinearLayout llZz = rootView.findViewById(id);
      if (llZz == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block; the order must match the constructor's parameters exactly.
      return new FragmentPatientDetailBinding((ScrollView) rootView, editCsny, editFf, editGms,
          editJcqk, editMxbs, editMz, editName, editSex, editSfzh, editSg, editTel, editTz,
          editYbkh, editZz, imgFf, imgGms, imgJcqk, imgMxbs, imgMz, imgName, imgSex, imgSfzh, imgSg,
          imgTel, imgTz, imgYbkh, imgZz, llFf, llGms, llJcqk, llMxbs, llMz, llName, llSfzh, llSg,
          llTel, llTz, llYbkh, llZz);
    }
    // For a missing ll_zz, the message is the fixed prefix followed by the full resource name
    // ending in id/ll_zz, which makes the absent view easy to find in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
