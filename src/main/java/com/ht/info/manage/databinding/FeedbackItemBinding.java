/*
 * Gives typed access to the feedback_item layout: a LinearLayout root with a TextView and an
 * ImageView. The inflate overloads create the tree and pass it to bind. bind checks both children
 * and throws, naming the missing id, if either is absent.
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

public final class FeedbackItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView feedbackName;

    @NonNull
    public final ImageView lin;

    private FeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackName,
            @NonNull ImageView lin) {
        this.rootView = rootView;
        this.feedbackName = feedbackName;
        this.lin = lin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the root gets layout params from that parent but
        // is not added to it, which suits containers that add their children themselves.
        View root = inflater.inflate(R.layout.feedback_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackItemBinding bind(@NonNull View rootView) {
        int id;
        // Only two checks run: feedback_name first, then lin. If both are missing, the message
        // names feedback_name.
        missingId: {
            id = R.id.feedback_name;
            TextView feedbackName = rootView.findViewById(id);
            if (feedbackName == null) {
                break missingId;
            }

            id = R.id.lin;
            ImageView lin = rootView.findViewById(id);
            if (lin == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException for a root of any other type.
            return new FeedbackItemBinding((LinearLayout) rootView, feedbackName, lin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
