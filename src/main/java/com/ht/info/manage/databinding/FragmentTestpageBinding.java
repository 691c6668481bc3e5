/*
 * Holds typed references to the views of the fragment_testpage layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind finds twenty-five child views by id and hands them, with the
 * root, to the private constructor. bind can also be called directly on a root inflated elsewhere.
 * Every field is final and set once, so a binding always refers to the tree it was made from. If
 * any required view is absent, bind throws and no binding is produced.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.InterceptLinearLayout;

public final class FragmentTestpageBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed as RelativeLayout because bind casts the root to that
   * type; callers reach it through getRoot, not as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editNO;

  @NonNull
  public final TextView editName;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgHeader1;

  @NonNull
  public final ImageView imgHome21;

  @NonNull
  public final ImageView imgHome22;

  @NonNull
  public final ImageView imgHome23;

  @NonNull
  public final ImageView imgHome41;

  @NonNull
  public final ImageView imgHome42;

  @NonNull
  public final ImageView imgHome43;

  @NonNull
  public final ImageView imgHome44;

  @NonNull
  public final ImageView imgHome45;

  @NonNull
  public final ImageView imgHome46;

  /**
   * Typed as the app's InterceptLinearLayout, so the view carrying this id in the layout must be
   * that widget or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final InterceptLinearLayout itpNO;

  @NonNull
  public final InterceptLinearLayout itpName;

  @NonNull
  public final LinearLayout llNO;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvXhx;

  /**
   * These three are typed as plain View, so any widget can carry their ids without breaking bind,
   * but callers get only View's methods without a cast.
   */
  @NonNull
  public final View vState;

  @NonNull
  public final View vTemp;

  @NonNull
  public final View vTemp1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentTestpageBinding(@NonNull RelativeLayout rootView, @NonNull TextView editNO,
      @NonNull TextView editName, @NonNull ImageView imgHeader, @NonNull ImageView imgHeader1,
      @NonNull ImageView imgHome21, @NonNull ImageView imgHome22, @NonNull ImageView imgHome23,
      @NonNull ImageView imgHome41, @NonNull ImageView imgHome42, @NonNull ImageView imgHome43,
      @NonNull ImageView imgHome44, @NonNull ImageView imgHome45, @NonNull ImageView imgHome46,
      @NonNull InterceptLinearLayout itpNO, @NonNull InterceptLinearLayout itpName,
      @NonNull LinearLayout llNO, @NonNull LinearLayout llName, @NonNull TextView tvMsg,
      @NonNull TextView tvNO, @NonNull TextView tvName, @NonNull TextView tvOut,
      @NonNull TextView tvXhx, @NonNull View vState, @NonNull View vTemp, @NonNull View vTemp1) {
    this.rootView = rootView;
    this.editNO = editNO;
    this.editName = editName;
    this.imgHeader = imgHeader;
    this.imgHeader1 = imgHeader1;
    this.imgHome21 = imgHome21;
    this.imgHome22 = imgHome22;
    this.imgHome23 = imgHome23;
    this.imgHome41 = imgHome41;
    this.imgHome42 = imgHome42;
    this.imgHome43 = imgHome43;
    this.imgHome44 = imgHome44;
    this.imgHome45 = imgHome45;
    this.imgHome46 = imgHome46;
    this.itpNO = itpNO;
    this.itpName = itpName;
    this.llNO = llNO;
    this.llName = llName;
    this.tvMsg = tvMsg;
    this.tvNO = tvNO;
    this.tvName = tvName;
    this.tvOut = tvOut;
    this.tvXhx = tvXhx;
    this.vState = vState;
    this.vTemp = vTemp;
    this.vTemp1 = vTemp1;
  }

  /**
   * Returns the root that was passed to bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentTestpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here: giving parent lets the inflater build layout params
    // for the root, and attaching separately keeps the inflated root, rather than the parent, as
    // the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_testpage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so on a break id names the first view not
    // found and the lookups after it are skipped. For example, if edit_NO is found but edit_name
    // is not, the block exits holding the edit_name id, and the exception names that entry.
    missingId: {
      id = R.id.edit_NO;
      // findViewById searches rootView itself and all of its descendants. If a view of the wrong
      // type carries the id, a ClassCastException is raised here instead of taking the missing-id
      // path.
      TextView editNO = rootView.findViewById(id);
      if (editNO == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_header_1;
      ImageView imgHeader1 = rootView.findViewById(id);
      if (imgHeader1 == null) {
        break missingId;
      }

      id = R.id.img_home_21;
      ImageView imgHome21 = rootView.findViewById(id);
      if (imgHome21 == null) {
        break missingId;
      }

      id = R.id.img_home_22;
      ImageView imgHome22 = rootView.findViewById(id);
      if (imgHome22 == null) {
        break missingId;
      }

      id = R.id.img_home_23;
      ImageView imgHome23 = rootView.findViewById(id);
      if (imgHome23 == null) {
        break missingId;
      }

      id = R.id.img_home_41;
      ImageView imgHome41 = rootView.findViewById(id);
      if (imgHome41 == null) {
        break missingId;
      }

      id = R.id.img_home_42;
      ImageView imgHome42 = rootView.findViewById(id);
      if (imgHome42 == null) {
        break missingId;
      }

      id = R.id.img_home_43;
      ImageView imgHome43 = rootView.findViewById(id);
      if (imgHome43 == null) {
        break missingId;
      }

      id = R.id.img_home_44;
      ImageView imgHome44 = rootView.findViewById(id);
      if (imgHome44 == null) {
        break missingId;
      }

      id = R.id.img_home_45;
      ImageView imgHome45 = rootView.findViewById(id);
      if (imgHome45 == null) {
        break missingId;
      }

      id = R.id.img_home_46;
      ImageView imgHome46 = rootView.findViewById(id);
      if (imgHome46 == null) {
        break missingId;
      }

      id = R.id.itp_NO;
      InterceptLinearLayout itpNO = rootView.findViewById(id);
      if (itpNO == null) {
        break missingId;
      }

      id = R.id.itp_name;
      InterceptLinearLayout itpName = rootView.findViewById(id);
      if (itpName == null) {
        break missingId;
      }

      id = R.id.ll_NO;
      LinearLayout llNO = rootView.findViewById(id);
      if (llNO == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_NO;
      TextView tvNO = rootView.findViewById(id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_xhx;
      TextView tvXhx = rootView.findViewById(id);
      if (tvXhx == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      id = R.id.v_temp;
      View vTemp = rootView.findViewById(id);
      if (vTemp == null) {
        break missingId;
      }

      id = R.id.v_temp1;
      View vTemp1 = rootView.findViewById(id);
      if (vTemp1 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentTestpageBinding((RelativeLayout) rootView, editNO, editName, imgHeader,
          imgHeader1, imgHome21, imgHome22, imgHome23, imgHome41, imgHome42, imgHome43, imgHome44,
          imgHome45, imgHome46, itpNO, itpName, llNO, llName, tvMsg, tvNO, tvName, tvOut, tvXhx,
          vState, vTemp, vTemp1);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view is reported when the binding is made, instead of later as
    // a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
