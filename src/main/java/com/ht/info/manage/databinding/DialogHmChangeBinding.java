/*
 * Binds the dialog_hm_change layout: a LinearLayout root with a DateHmPickerView, a cancel
 * TextView, a finish LinearLayout and a text label. The cancel, finish and text views use the same
 * ids that DialogData2Binding looks up, but this layout has its own R.layout entry and binding
 * class. inflate hands the tree to bind, which resolves all four views before constructing the
 * binding.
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
import com.ht.info.manage.widget.date.DateHmPickerView;

public final class DialogHmChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDataChangeCalcle;

  @NonNull
  public final LinearLayout dialogDataChangeFinishLayout;

  @NonNull
  public final TextView dialogDataChangeTxt;

  /**
   * Must be a DateHmPickerView; a view of a different type under dialog_time_change_datetime
   * throws ClassCastException in bind.
   */
  @NonNull
  public final DateHmPickerView dialogTimeChangeDatetime;

  private DialogHmChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDataChangeCalcle, @NonNull LinearLayout dialogDataChangeFinishLayout,
      @NonNull TextView dialogDataChangeTxt,
      @NonNull DateHmPickerView dialogTimeChangeDatetime) {
    this.rootView = rootView;
    this.dialogDataChangeCalcle = dialogDataChangeCalcle;
    this.dialogDataChangeFinishLayout = dialogDataChangeFinishLayout;
    this.dialogDataChangeTxt = dialogDataChangeTxt;
    this.dialogTimeChangeDatetime = dialogTimeChangeDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHmChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind needs; attaching is
    // done separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_hm_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHmChangeBinding bind(@NonNull View rootView) {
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

      // The picker is the last lookup, so its absence is reported only when the three earlier
      // views are present.
      id = R.id.dialog_time_change_datetime;
      DateHmPickerView dialogTimeChangeDatetime = rootView.findViewById(id);
      if (dialogTimeChangeDatetime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogHmChangeBinding((LinearLayout) rootView, dialogDataChangeCalcle,
          dialogDataChangeFinishLayout, dialogDataChangeTxt, dialogTimeChangeDatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
