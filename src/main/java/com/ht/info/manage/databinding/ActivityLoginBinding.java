/*
 * Typed holder for the login layout's views. inflate builds the layout and hands its root to bind.
 * bind looks up each of the nine required ids in field order and returns a binding only when all
 * nine are found. The fields are final and set once, so a binding always refers to the one view
 * tree it was made from.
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
import com.ht.info.manage.widget.InsuCheckedView;

/**
 * Binding for R.layout.activity_login: phone and code fields, the get-code and login buttons, the
 * countdown label and the agreement check box, all required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the view tree. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView etGet;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final InsuCheckedView incvYes;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvXy;

  /**
   * Typed only as View, so any view class at this id passes bind.
   */
  @NonNull
  public final View vCode;

  /**
   * Reached only through bind, after every argument has been found in the tree.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGet, @NonNull TextView btnLogin, @NonNull EditText etCode, @NonNull TextView etGet, @NonNull EditText etPhone, @NonNull InsuCheckedView incvYes, @NonNull LinearLayout llCode, @NonNull TextView tvXy, @NonNull View vCode) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etGet = etGet;
    this.etPhone = etPhone;
    this.incvYes = incvYes;
    this.llCode = llCode;
    this.tvXy = tvXy;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attachToParent is true, so it is added only
    // once, in the step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id under check, so the throw below can name the missing view.
    int id;
    // Lookups run in field order. The first null breaks out of the block and skips the remaining
    // lookups.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_get;
      TextView etGet = rootView.findViewById(id);
      if (etGet == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.incv_yes;
      InsuCheckedView incvYes = rootView.findViewById(id);
      if (incvYes == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.v_code;
      View vCode = rootView.findViewById(id);
      if (vCode == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGet, btnLogin, etCode, etGet, etPhone, incvYes, llCode, tvXy, vCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, one ending in id/btn_get, for
    // example, when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
