/*
 * Holds typed references to the views of the fragment_mine layout, so callers can use them without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and stops at the first one that is absent; if all are
 * found, it hands them to the private constructor. Every field is final and set once, and getRoot
 * returns the top LinearLayout for the caller to place on screen.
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

import com.ht.info.manage.R;
import com.ht.info.manage.widget.InterceptLinearLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout only after every child lookup succeeds, so a root of
   * another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgMineOut;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView imgSetup;

  /**
   * Declared as the app's InterceptLinearLayout, so the view with id ll_edit must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InterceptLinearLayout llEdit;

  @NonNull
  public final TextView tvMineOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvXybj;

  @NonNull
  public final TextView tvYljy;

  @NonNull
  public final View vState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgMineOut, @NonNull ImageView imgPortrait, @NonNull ImageView imgSetup,
      @NonNull InterceptLinearLayout llEdit, @NonNull TextView tvMineOut, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvTel, @NonNull TextView tvXybj,
      @NonNull TextView tvYljy, @NonNull View vState) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgMineOut = imgMineOut;
    this.imgPortrait = imgPortrait;
    this.imgSetup = imgSetup;
    this.llEdit = llEdit;
    this.tvMineOut = tvMineOut;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvTel = tvTel;
    this.tvXybj = tvXybj;
    this.tvYljy = tvYljy;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here but still uses parent to build the root's layout params.
    // Attaching by hand below keeps bind working on the layout's own root, since inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, and only the first absent one is reported: if both tv_name
      // and tv_tel are absent, the message names tv_name.
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_mine_out;
      ImageView imgMineOut = rootView.findViewById(id);
      if (imgMineOut == null) {
        break missingId;
      }

      id = R.id.img_portrait;
      ImageView imgPortrait = rootView.findViewById(id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.img_setup;
      ImageView imgSetup = rootView.findViewById(id);
      if (imgSetup == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      InterceptLinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_mine_out;
      TextView tvMineOut = rootView.findViewById(id);
      if (tvMineOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_xybj;
      TextView tvXybj = rootView.findViewById(id);
      if (tvXybj == null) {
        break missingId;
      }

      id = R.id.tv_yljy;
      TextView tvYljy = rootView.findViewById(id);
      if (tvYljy == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, imgHeader, imgMineOut, imgPortrait,
          imgSetup, llEdit, tvMineOut, tvName, tvName1, tvTel, tvXybj, tvYljy, vState);
    }
    // Reached only through a break, with id still holding the failed lookup; the numeric id is
    // turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
