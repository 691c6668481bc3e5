/*
 * Gives typed access to the views of the fragment_home1 layout, whose root is a LinearLayout. bind
 * finds ten child views by ID: three ImageViews, a LinearLayout, an androidx RecyclerView, an
 * IRecyclerView, three TextViews and one view kept at the plain View type. The inflate overloads
 * only build the view tree and then call bind, so a missing view is reported the same way
 * whichever entry point is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ht.info.manage.R;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgOrderEmpty;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView lvClassification;

  @NonNull
  public final IRecyclerView rcOrder;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvJxz;

  @NonNull
  public final TextView tvYwc;

  /**
   * Typed as plain View, so a view of any class that carries the v_state ID satisfies the lookup.
   */
  @NonNull
  public final View vState;

  private FragmentHome1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgOrderEmpty, @NonNull ImageView imgTip, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView lvClassification, @NonNull IRecyclerView rcOrder,
      @NonNull TextView tvAll, @NonNull TextView tvJxz, @NonNull TextView tvYwc,
      @NonNull View vState) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgOrderEmpty = imgOrderEmpty;
    this.imgTip = imgTip;
    this.llHeader = llHeader;
    this.lvClassification = lvClassification;
    this.rcOrder = rcOrder;
    this.tvAll = tvAll;
    this.tvJxz = tvJxz;
    this.tvYwc = tvYwc;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as calling the three-argument overload with a null parent and no attachment,
    // so the returned root has no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    // The view is attached here rather than by the inflater, so the inflater call above returns
    // the root itself. This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and goes to the throw below, carrying the
    // ID of the first of the ten lookups that came back null.
    missingId: {
      id = R.id.img_header;
      // findViewById is generic, so the result is cast to the variable's type when it is assigned;
      // a view with this ID but an unrelated type throws ClassCastException instead of taking the
      // missing-ID path.
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_order_empty;
      ImageView imgOrderEmpty = rootView.findViewById(id);
      if (imgOrderEmpty == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.lv_classification;
      RecyclerView lvClassification = rootView.findViewById(id);
      if (lvClassification == null) {
        break missingId;
      }

      id = R.id.rc_order;
      IRecyclerView rcOrder = rootView.findViewById(id);
      if (rcOrder == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_jxz;
      TextView tvJxz = rootView.findViewById(id);
      if (tvJxz == null) {
        break missingId;
      }

      id = R.id.tv_ywc;
      TextView tvYwc = rootView.findViewById(id);
      if (tvYwc == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      return new FragmentHome1Binding((LinearLayout) rootView, imgHeader, imgOrderEmpty, imgTip,
          llHeader, lvClassification, rcOrder, tvAll, tvJxz, tvYwc, vState);
    }
    // The message ends with the resource name of that ID. For example, if the five earlier views
    // exist but rc_order is absent, the message names the rc_order entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
