/*
 * Binds the dialog_data_2 layout, which pairs a MyDatePickerView with a cancel TextView, a finish
 * LinearLayout and a text label under a LinearLayout root. inflate delegates to bind, which
 * resolves the four views in declaration order before constructing the binding. So every public
 * field is non-null once an instance exists, and getRoot returns that same root.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.date.MyDatePickerView;

public final class DialogData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDataChangeCalcle;

  /**
   * Typed as LinearLayout, so the view carrying dialog_data_change_finish_layout must be a
   * LinearLayout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dialogDataChangeFinishLayout;

  @NonNull
  public final TextView dialogDataChangeTxt;

  @NonNull
  public final MyDatePickerView myDatePickerView;

  private DialogData2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDataChangeCalcle, @NonNull LinearLayout dialogDataChangeFinishLayout,
      @NonNull TextView dialogDataChangeTxt, @NonNull MyDatePickerView myDatePickerView) {
    this.rootView = rootView;
    this.dialogDataChangeCalcle = dialogDataChangeCalcle;
    this.dialogDataChangeFinishLayout = dialogDataChangeFinishLayout;
    this.dialogDataChangeTxt = dialogDataChangeTxt;
    this.myDatePickerView = myDatePickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogData2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout root itself, which is what bind
    // expects; a parent passed here still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_data_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogData2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_data_change_calcle;
      TextView dialogDataChangeCalcle = rootView.findViewById(id);
      if (dialogDataChangeCalcle == null) {
        break missingId;
      }

      id = R.id.dialog_data_change_finish_layout;
      LinearLayout dialogDataChangeFinishLayout = rootView.findViewById(id);
      if (dialogDataChangeFinishLayout == null) {
        break missingId;
      }

      id = R.id.dialog_data_change_txt;
      TextView dialogDataChangeTxt = rootView.findViewById(id);
      if (dialogDataChangeTxt == null) {
        break missingId;
      }

      // The date picker is checked last, so if it and an earlier view are both missing, the error
      // reports the earlier one.
      id = R.id.my_date_picker_view;
      MyDatePickerView myDatePickerView = rootView.findViewById(id);
      if (myDatePickerView == null) {
        break missingId;
      }

      return new DialogData2Binding((LinearLayout) rootView, dialogDataChangeCalcle,
          dialogDataChangeFinishLayout, dialogDataChangeTxt, myDatePickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
