/*
 * Binds the activity_foreground_service layout, a LinearLayout root holding the buttons btn_start
 * and btn_stop, to typed fields. inflate builds the tree and calls bind, which finds btn_start
 * before btn_stop and fails with NullPointerException naming the first absent id.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ActivityForegroundServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  /**
   * Stores the references bind has already checked and does no lookups or checks of its own.
   */
  private ActivityForegroundServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull Button btnStop) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForegroundServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForegroundServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foreground_service, parent, false);
    // Attaching happens here, not in inflate, so a true flag with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForegroundServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      return new ActivityForegroundServiceBinding((LinearLayout) rootView, btnStart, btnStop);
    }
    // getResourceName gives the id's full resource name, for example one ending in btn_stop when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
