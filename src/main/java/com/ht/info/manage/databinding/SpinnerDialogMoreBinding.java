/*
 * Binds a dialog layout made of a LinearLayout root with a title, a ListView of options and four
 * further text views. Both inflate overloads end in bind, which looks up six children by id in
 * turn and constructs the holder only when every lookup returns a view. The first failed lookup
 * stops the search and becomes a NullPointerException carrying that view's resource name. Callers
 * therefore never receive a binding with a null field.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class SpinnerDialogMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dialogAll;
    @NonNull
    public final TextView dialogClear;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ListView optionsChoose;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;
    private SpinnerDialogMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAll, @NonNull TextView dialogClear, @NonNull TextView dialogTitle, @NonNull ListView optionsChoose, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.dialogAll = dialogAll;
        this.dialogClear = dialogClear;
        this.dialogTitle = dialogTitle;
        this.optionsChoose = optionsChoose;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the call returns its root. Passing parent
        // still lets the root take layout params that suit parent.
        View root = inflater.inflate(R.layout.spinner_dialog_more, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDialogMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order is dialogAll, dialogClear, dialogTitle, options_choose, tv_cancel, tv_ok.
        // For example, a layout lacking both tv_cancel and tv_ok reports only tv_cancel, since the
        // break happens before tv_ok is searched.
        missingId: {
            id = R.id.dialogAll;
            TextView dialogAll = rootView.findViewById(id);
            if (dialogAll == null) {
                break missingId;
            }

            id = R.id.dialogClear;
            TextView dialogClear = rootView.findViewById(id);
            if (dialogClear == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.options_choose;
            ListView optionsChoose = rootView.findViewById(id);
            if (optionsChoose == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // Reachable only after all six views are found. The cast requires the root to be a
            // LinearLayout.
            return new SpinnerDialogMoreBinding((LinearLayout) rootView, dialogAll, dialogClear, dialogTitle, optionsChoose, tvCancel, tvOk);
        }
        // getResourceName turns the integer id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
