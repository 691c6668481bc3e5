/*
 * Gives typed access to the fragment_knowledge layout. Its fields, their types and the lookup
 * order in bind match FragmentHomeBinding; only the layout resource differs. bind goes through
 * eight IDs from edit_num to v_state and builds the binding only if every view is found. The
 * inflate overloads inflate the layout and delegate to bind.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.ht.info.manage.R;
import com.ht.info.manage.widget.EditTextImage;

public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditTextImage, so the edit_num view must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextImage editNum;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgOrderEmpty;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final IRecyclerView rcOrder;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vState;

  private FragmentKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull EditTextImage editNum,
      @NonNull ImageView imgHeader, @NonNull ImageView imgOrderEmpty, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llSearch, @NonNull IRecyclerView rcOrder, @NonNull TextView tvSearch,
      @NonNull View vState) {
    this.rootView = rootView;
    this.editNum = editNum;
    this.imgHeader = imgHeader;
    this.imgOrderEmpty = imgOrderEmpty;
    this.llAdd = llAdd;
    this.llSearch = llSearch;
    this.rcOrder = rcOrder;
    this.tvSearch = tvSearch;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflater does not apply the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    // Each null result breaks out here to the throw. For example, if tv_search is the only view
    // missing, the six earlier lookups succeed and id is R.id.tv_search when the message is built.
    missingId: {
      id = R.id.edit_num;
      EditTextImage editNum = rootView.findViewById(id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_order_empty;
      ImageView imgOrderEmpty = rootView.findViewById(id);
      if (imgOrderEmpty == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rc_order;
      IRecyclerView rcOrder = rootView.findViewById(id);
      if (rcOrder == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, because the cast is not checked.
      return new FragmentKnowledgeBinding((LinearLayout) rootView, editNum, imgHeader,
          imgOrderEmpty, llAdd, llSearch, rcOrder, tvSearch, vState);
    }
    // The resource name gives the message a readable ID in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
