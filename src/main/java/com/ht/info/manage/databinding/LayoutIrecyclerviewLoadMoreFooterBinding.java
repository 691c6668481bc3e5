/*
 * Wraps the layout_irecyclerview_load_more_footer layout, whose root is a LoadMoreFooterView with
 * no children looked up by ID. inflate expands the layout and passes it to bind, which only checks
 * the view for null and casts it, so the binding is just a typed handle on the root.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.footer.LoadMoreFooterView;

public final class LayoutIrecyclerviewLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFooterView rootView;

  private LayoutIrecyclerviewLoadMoreFooterBinding(@NonNull LoadMoreFooterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that the returned view is the footer root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null argument is the only case reported with a message; a view
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIrecyclerviewLoadMoreFooterBinding((LoadMoreFooterView) rootView);
  }
}
