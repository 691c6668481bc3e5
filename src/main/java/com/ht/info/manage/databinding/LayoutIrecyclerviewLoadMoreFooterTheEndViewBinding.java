/*
 * Binds the layout_irecyclerview_load_more_footer_the_end_view layout, which is a single TextView
 * serving as both the root and the tvTheEnd field. inflate expands the layout and passes it to
 * bind, which checks for null and casts the root.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTheEnd;

  private LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvTheEnd) {
    this.rootView = rootView;
    this.tvTheEnd = tvTheEnd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so the TextView root is returned; it is added to parent below
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_the_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the end-of-list text itself, so no lookup by ID is made; rootView and tvTheEnd
    // end up as the same object.
    TextView textView = (TextView) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding((TextView) rootView, textView);
  }
}
