/*
 * Holds typed references to the views of the activity_sound_recording layout, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind, which finds ten views
 * under a LinearLayout root in a fixed order and stores them in final fields. The instance is
 * built only after every lookup succeeds. getRoot returns the inflated root; that is the view a
 * caller sets as content or adds to a container.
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
import com.ht.info.manage.widget.SpectrumView;
import com.ht.info.manage.widget.recorder.AudioRecorderButton;
import com.ht.info_core.ui.InsuTitleBar;

/**
 * Every field is assigned once in the private constructor, and that constructor is called only
 * from bind after its null checks, so no instance exists with a missing view.
 */
public final class ActivitySoundRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecorderButton arbBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final RelativeLayout rcSpectrum;

  @NonNull
  public final SpectrumView stvSpectrum;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSpectrum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySoundRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecorderButton arbBtn, @NonNull ImageView imgBtn, @NonNull ImageView imgTip,
      @NonNull RelativeLayout rcSpectrum, @NonNull SpectrumView stvSpectrum,
      @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tvMake,
      @NonNull TextView tvRestore, @NonNull TextView tvSpectrum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arbBtn = arbBtn;
    this.imgBtn = imgBtn;
    this.imgTip = imgTip;
    this.rcSpectrum = rcSpectrum;
    this.stvSpectrum = stvSpectrum;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvMake = tvMake;
    this.tvRestore = tvRestore;
    this.tvSpectrum = tvSpectrum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its XML layout attributes have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. That way inflate returns this layout's
    // own root rather than the parent, which is what bind expects, while a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_sound_recording, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload passes false,
      // so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundRecordingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so only the first absent id is reported. For example, if img_tip
    // and tv_title were both absent, the message would name img_tip and tv_title would never be
    // searched.
    missingId: {
      id = R.id.arb_btn;
      AudioRecorderButton arbBtn = rootView.findViewById(id);
      if (arbBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.rc_spectrum;
      RelativeLayout rcSpectrum = rootView.findViewById(id);
      if (rcSpectrum == null) {
        break missingId;
      }

      id = R.id.stv_spectrum;
      SpectrumView stvSpectrum = rootView.findViewById(id);
      if (stvSpectrum == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_spectrum;
      TextView tvSpectrum = rootView.findViewById(id);
      if (tvSpectrum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivitySoundRecordingBinding((LinearLayout) rootView, arbBtn, imgBtn, imgTip,
          rcSpectrum, stvSpectrum, titlebarInsudetail, tvMake, tvRestore, tvSpectrum, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
