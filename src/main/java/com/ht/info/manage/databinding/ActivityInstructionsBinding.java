/*
 * Binds the activity_instructions layout to nineteen child views under a LinearLayout root: five
 * ImageViews, three LinearLayouts, two RecyclerViews, an InsuTitleBar and eight TextViews. inflate
 * creates the tree from the layout and passes its root to bind. bind looks up each id in the same
 * order the fields are declared and builds the binding only when all nineteen are found. A single
 * absent id makes bind throw NullPointerException naming it, so callers never see a binding with
 * some fields null.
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

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInstruction;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlay1;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llInstru;

  /**
   * Both RecyclerViews are only found here. No adapter or layout manager is set on them, so the
   * caller supplies those.
   */
  @NonNull
  public final RecyclerView lvSms;

  @NonNull
  public final RecyclerView lvTime;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSmsName;

  @NonNull
  public final TextView tvSyz;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus nineteen views in declaration order, and bind passes them by position.
   * Adding a view means changing the field, this parameter list and the call in bind together.
   */
  private ActivityInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInstruction, @NonNull ImageView imgItemHead, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPlay1, @NonNull ImageView imgTip, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llBz, @NonNull LinearLayout llInstru, @NonNull RecyclerView lvSms,
      @NonNull RecyclerView lvTime, @NonNull InsuTitleBar titlebarInsudetail,
      @NonNull TextView tvBz, @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull TextView tvSmsName, @NonNull TextView tvSyz, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgInstruction = imgInstruction;
    this.imgItemHead = imgItemHead;
    this.imgPlay = imgPlay;
    this.imgPlay1 = imgPlay1;
    this.imgTip = imgTip;
    this.llAll = llAll;
    this.llBz = llBz;
    this.llInstru = llInstru;
    this.lvSms = lvSms;
    this.lvTime = lvTime;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvBz = tvBz;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSmsName = tvSmsName;
    this.tvSyz = tvSyz;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here because attaching is off; only the addView below dereferences
    // parent.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so at a break, id already names the
      // view that was not found.
      id = R.id.img_instruction;
      ImageView imgInstruction = rootView.findViewById(id);
      if (imgInstruction == null) {
        break missingId;
      }

      id = R.id.img_item_head;
      ImageView imgItemHead = rootView.findViewById(id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // img_play1 is a separate id from img_play, and both must be present; either one missing
      // stops binding.
      id = R.id.img_play1;
      ImageView imgPlay1 = rootView.findViewById(id);
      if (imgPlay1 == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      // ll_all, ll_bz and ll_instru are assigned to LinearLayout variables, so the elements with
      // those ids must be LinearLayouts or the assignment fails with ClassCastException.
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_bz;
      LinearLayout llBz = rootView.findViewById(id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.ll_instru;
      LinearLayout llInstru = rootView.findViewById(id);
      if (llInstru == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      RecyclerView lvSms = rootView.findViewById(id);
      if (lvSms == null) {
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

      id = R.id.tv_bz;
      TextView tvBz = rootView.findViewById(id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Ids mix naming styles, such as tv_smsName and tv_userName, and the R constants match them
      // exactly as written in the layout.
      id = R.id.tv_smsName;
      TextView tvSmsName = rootView.findViewById(id);
      if (tvSmsName == null) {
        break missingId;
      }

      id = R.id.tv_syz;
      TextView tvSyz = rootView.findViewById(id);
      if (tvSyz == null) {
        break missingId;
      }

      // tv_time is checked well after lv_time, so if both are missing the exception names lv_time.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every local here is known to be non-null, since each lookup above broke out of the block
      // on null.
      return new ActivityInstructionsBinding((LinearLayout) rootView, imgInstruction, imgItemHead,
          imgPlay, imgPlay1, imgTip, llAll, llBz, llInstru, lvSms, lvTime, titlebarInsudetail,
          tvBz, tvDescribe, tvName, tvSmsName, tvSyz, tvTime, tvTip, tvUserName);
    }
    // With nineteen lookups, knowing which one failed matters, so the resource name of id, not
    // just its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
