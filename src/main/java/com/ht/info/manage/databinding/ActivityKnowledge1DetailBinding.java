/*
 * Looks up the views of one layout by id and keeps them as final typed fields, so callers need no
 * casts. inflate builds the layout and passes its root to bind. bind checks each required id in
 * turn, then either builds the binding or throws with the name of the first id that was not found.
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

/**
 * Binding for R.layout.activity_knowledge1_detail: an article's title, content, sections and its
 * read-aloud button, all required.
 */
public final class ActivityKnowledge1DetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView lvSms;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityKnowledge1DetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay, @NonNull LinearLayout llContent, @NonNull RecyclerView lvSms, @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tvContent, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llContent = llContent;
    this.lvSms = lvSms;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvContent = tvContent;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledge1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledge1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's layout parameters, while false leaves adding the
    // view to the next step.
    View root = inflater.inflate(R.layout.activity_knowledge1_detail, parent, false);
    if (attachToParent) {
      // parent must not be null on this path. inflate(inflater) passes null together with false,
      // so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledge1DetailBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so only a full pass
    // returns a binding.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      RecyclerView lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityKnowledge1DetailBinding((LinearLayout) rootView, imgPlay, llContent, lvSms, titlebarInsudetail, tvContent, tvTitle1);
    }
    // getResourceName gives the full id name, one ending in id/img_play, for example, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
