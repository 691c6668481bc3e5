/*
 * Gives typed access to the dialog_tip_pic layout: a LinearLayout root holding a plain View, two
 * TextViews and an ImageView. The inflate overloads feed bind, which checks the four children in
 * turn and throws on the first absent one. Each field of a constructed instance therefore refers
 * to a live view in the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class DialogTipPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dialogLin;

    @NonNull
    public final TextView tipOk;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ImageView tvPic;

    private DialogTipPicBinding(@NonNull LinearLayout rootView, @NonNull View dialogLin,
            @NonNull TextView tipOk, @NonNull TextView tvMessage, @NonNull ImageView tvPic) {
        this.rootView = rootView;
        this.dialogLin = dialogLin;
        this.tipOk = tipOk;
        this.tvMessage = tvMessage;
        this.tvPic = tvPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves the caller to attach the
        // root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipPicBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it.
        // Success never leaves the block normally, because it returns from inside.
        missingId: {
            id = R.id.dialog_lin;
            View dialogLin = rootView.findViewById(id);
            if (dialogLin == null) {
                break missingId;
            }

            id = R.id.tip_ok;
            TextView tipOk = rootView.findViewById(id);
            if (tipOk == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_pic;
            ImageView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind was handed a root of
            // another type.
            return new DialogTipPicBinding((LinearLayout) rootView, dialogLin, tipOk, tvMessage,
                    tvPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
