/*
 * Binds the layout_title_bar layout: a LinearLayout root holding image buttons, image and text
 * views, nested layouts and a MarqueeTextView title. bind fetches nine children by id in a fixed
 * order and fills the eleven-argument constructor. The first lookup that returns null stops the
 * block, and its id is named in the thrown exception. Inflating through either overload always
 * ends in bind, so every field of a returned binding is non-null.
 */
package com.ht.info_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info_core.R;
import com.ht.info_core.ui.MarqueeTextView;

public final class LayoutTitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton leftBtn;

    @NonNull
    public final LinearLayout llLeftBtn;

    @NonNull
    public final LinearLayout llRightbtn;

    @NonNull
    public final ImageView llRightbtnImg;

    @NonNull
    public final TextView llRightbtnTxt;

    /**
     * bind fills this by casting rootView itself rather than by lookup, so it is the same object
     * getRoot returns and can never be reported missing.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ImageButton rightBtn;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final RelativeLayout rlRightbtn;

    /**
     * Typed as the custom MarqueeTextView; a plain TextView under tv_title in the layout would
     * fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final MarqueeTextView tvTitle;

    private LayoutTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton leftBtn,
            @NonNull LinearLayout llLeftBtn, @NonNull LinearLayout llRightbtn,
            @NonNull ImageView llRightbtnImg, @NonNull TextView llRightbtnTxt,
            @NonNull LinearLayout llRoot, @NonNull ImageButton rightBtn, @NonNull TextView rightTv,
            @NonNull RelativeLayout rlRightbtn, @NonNull MarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.llLeftBtn = llLeftBtn;
        this.llRightbtn = llRightbtn;
        this.llRightbtnImg = llRightbtnImg;
        this.llRightbtnTxt = llRightbtnTxt;
        this.llRoot = llRoot;
        this.rightBtn = rightBtn;
        this.rightTv = rightTv;
        this.rlRightbtn = rlRightbtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, since attaching is false here; the
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow the field order; with several ids absent, only the first in this order
        // reaches the exception message, so fixing one may reveal the next.
        missingId: {
            id = R.id.left_btn;
            ImageButton leftBtn = rootView.findViewById(id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.ll_left_btn;
            LinearLayout llLeftBtn = rootView.findViewById(id);
            if (llLeftBtn == null) {
                break missingId;
            }

            id = R.id.ll_rightbtn;
            LinearLayout llRightbtn = rootView.findViewById(id);
            if (llRightbtn == null) {
                break missingId;
            }

            id = R.id.ll_rightbtn_img;
            ImageView llRightbtnImg = rootView.findViewById(id);
            if (llRightbtnImg == null) {
                break missingId;
            }

            id = R.id.ll_rightbtn_txt;
            TextView llRightbtnTxt = rootView.findViewById(id);
            if (llRightbtnTxt == null) {
                break missingId;
            }

            // Taken from the root with no lookup, so this step cannot break out of the block; it
            // needs a LinearLayout root, as does the cast at the return.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.right_btn;
            ImageButton rightBtn = rootView.findViewById(id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.rl_rightbtn;
            RelativeLayout rlRightbtn = rootView.findViewById(id);
            if (rlRightbtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MarqueeTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root view is passed twice, once as rootView and once as llRoot.
            return new LayoutTitleBarBinding((LinearLayout) rootView, leftBtn, llLeftBtn,
                    llRightbtn, llRightbtnImg, llRightbtnTxt, llRoot, rightBtn, rightTv,
                    rlRightbtn, tvTitle);
        }
        // id still holds the lookup that failed, for example the ll_rightbtn_txt id if that view
        // is missing, and this turns it into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
