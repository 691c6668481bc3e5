/*
 * Binds the patient info layout: one image, several LinearLayouts, a ListView, the title bar and a
 * set of TextViews, all hanging from a LinearLayout root. inflate creates the view tree and passes
 * its root to bind. bind resolves every child by id, in a fixed order, before building the
 * immutable binding. If any required child is absent, no binding is created and a
 * NullPointerException names the first missing id.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityPatientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCk;

  @NonNull
  public final ListView lvRemind;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDiseases;

  @NonNull
  public final TextView tvJxz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * tvXz is typed as LinearLayout, not TextView, so only LinearLayout methods are reachable
   * through this field.
   */
  @NonNull
  public final LinearLayout tvXz;

  @NonNull
  public final TextView tvYwc;

  private ActivityPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemHead, @NonNull LinearLayout llCall, @NonNull LinearLayout llCk,
      @NonNull ListView lvRemind, @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tvAge,
      @NonNull TextView tvCall, @NonNull TextView tvDiseases, @NonNull TextView tvJxz,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex,
      @NonNull LinearLayout tvXz, @NonNull TextView tvYwc) {
    this.rootView = rootView;
    this.imgItemHead = imgItemHead;
    this.llCall = llCall;
    this.llCk = llCk;
    this.lvRemind = lvRemind;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvAge = tvAge;
    this.tvCall = tvCall;
    this.tvDiseases = tvDiseases;
    this.tvJxz = tvJxz;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvXz = tvXz;
    this.tvYwc = tvYwc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. The root is attached by the
    // explicit addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup below breaks out of this block on null, so the constructor runs only when all
    // fourteen children were found. Otherwise control falls to the throw with id set to the
    // failing lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported. If
      // both ll_call and tv_age are missing, the message names ll_call.
      id = R.id.img_item_head;
      // findViewById searches rootView itself and its descendants. Assigning its result to a typed
      // local casts it, so an element of an unrelated class under this id fails with
      // ClassCastException.
      ImageView imgItemHead = rootView.findViewById(id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_ck;
      LinearLayout llCk = rootView.findViewById(id);
      if (llCk == null) {
        break missingId;
      }

      id = R.id.lv_remind;
      ListView lvRemind = rootView.findViewById(id);
      if (lvRemind == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_diseases;
      TextView tvDiseases = rootView.findViewById(id);
      if (tvDiseases == null) {
        break missingId;
      }

      id = R.id.tv_jxz;
      TextView tvJxz = rootView.findViewById(id);
      if (tvJxz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      LinearLayout tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      id = R.id.tv_ywc;
      TextView tvYwc = rootView.findViewById(id);
      if (tvYwc == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityPatientInfoBinding((LinearLayout) rootView, imgItemHead, llCall, llCk,
          lvRemind, titlebarInsudetail, tvAge, tvCall, tvDiseases, tvJxz, tvName, tvPhone, tvSex,
          tvXz, tvYwc);
    }
    // getResourceName returns a name of the form package:id/entry. For instance, a miss on the
    // last lookup yields an entry of tv_ywc in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
