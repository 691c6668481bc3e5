/*
 * Wraps the activity_base_info layout in typed references to its views. inflate builds the tree
 * from the layout resource and passes the root to bind, which finds eight child views by id and
 * hands them, with the root, to the private constructor. Every reference is final and set once, so
 * the binding describes the tree it was built from. If any child is absent, bind throws
 * NullPointerException naming the first missing id in lookup order, so a partly filled binding is
 * never returned.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info_core.ui.InsuTitleBar;

public final class ActivityBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAssistantInspectorName;

  @NonNull
  public final EditText editAssistantInspectorNum;

  @NonNull
  public final EditText editInspectorName;

  @NonNull
  public final EditText editInspectorNum;

  @NonNull
  public final EditText editReportNumber;

  @NonNull
  public final ImageView imgInspectorName;

  @NonNull
  public final InsuTitleBar titlebarInsudetail;

  @NonNull
  public final TextView tvParticipantSubmit;

  private ActivityBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editAssistantInspectorName, @NonNull EditText editAssistantInspectorNum,
      @NonNull EditText editInspectorName, @NonNull EditText editInspectorNum,
      @NonNull EditText editReportNumber, @NonNull ImageView imgInspectorName,
      @NonNull InsuTitleBar titlebarInsudetail, @NonNull TextView tvParticipantSubmit) {
    this.rootView = rootView;
    this.editAssistantInspectorName = editAssistantInspectorName;
    this.editAssistantInspectorNum = editAssistantInspectorNum;
    this.editInspectorName = editInspectorName;
    this.editInspectorNum = editInspectorNum;
    this.editReportNumber = editReportNumber;
    this.imgInspectorName = imgInspectorName;
    this.titlebarInsudetail = titlebarInsudetail;
    this.tvParticipantSubmit = tvParticipantSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root. Attaching is
    // done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // When several ids are missing, the message names the earliest one in this order. With
      // edit_assistantInspector_name and tv_participant_submit both absent, only
      // edit_assistantInspector_name is reported.
      id = R.id.edit_assistantInspector_name;
      EditText editAssistantInspectorName = rootView.findViewById(id);
      if (editAssistantInspectorName == null) {
        break missingId;
      }

      id = R.id.edit_assistantInspector_num;
      EditText editAssistantInspectorNum = rootView.findViewById(id);
      if (editAssistantInspectorNum == null) {
        break missingId;
      }

      id = R.id.edit_inspector_name;
      EditText editInspectorName = rootView.findViewById(id);
      if (editInspectorName == null) {
        break missingId;
      }

      id = R.id.edit_inspector_num;
      EditText editInspectorNum = rootView.findViewById(id);
      if (editInspectorNum == null) {
        break missingId;
      }

      id = R.id.edit_reportNumber;
      EditText editReportNumber = rootView.findViewById(id);
      if (editReportNumber == null) {
        break missingId;
      }

      id = R.id.img_inspector_name;
      ImageView imgInspectorName = rootView.findViewById(id);
      if (imgInspectorName == null) {
        break missingId;
      }

      id = R.id.titlebar_insudetail;
      InsuTitleBar titlebarInsudetail = rootView.findViewById(id);
      if (titlebarInsudetail == null) {
        break missingId;
      }

      id = R.id.tv_participant_submit;
      TextView tvParticipantSubmit = rootView.findViewById(id);
      if (tvParticipantSubmit == null) {
        break missingId;
      }

      return new ActivityBaseInfoBinding((LinearLayout) rootView, editAssistantInspectorName,
          editAssistantInspectorNum, editInspectorName, editInspectorNum, editReportNumber,
          imgInspectorName, titlebarInsudetail, tvParticipantSubmit);
    }
    // id still holds the constant assigned just before the lookup that failed, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
