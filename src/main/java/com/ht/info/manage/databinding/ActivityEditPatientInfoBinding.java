/*
 * Binds the activity_edit_patient_info layout to its text field, title bar and tv_ok text view,
 * all held in final public fields under a LinearLayout root. The flow is inflate, then bind, which
 * finds edit_content, titlebar_insudetail and tv_ok in that order and throws NullPointerException
 * naming the first one it cannot find.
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
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityEditPatientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText with id edit_content. The binding only holds the reference, so reading or changing
   * its text goes through the view itself.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvOk;

  private ActivityEditPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull InsuTitleBar titlebarInsudetail,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // findViewById in bind searches the root and its descendants, so the three views may sit at
    // any depth in this layout.
    View root = inflater.inflate(R.layout.activity_edit_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      // tv_ok is looked up last, so it is reported only when edit_content and titlebar_insudetail
      // were both found.
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityEditPatientInfoBinding((LinearLayout) rootView, editContent,
          titlebarInsudetail, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
