/*
 * A LinearLayout that takes every touch inside it and turns a click anywhere into a click on the
 * first InsuCheckedView found inside it. The optional listener then gets the checked state that
 * isInsuCheck returns after that click. The click handling is attached whenever the group becomes
 * clickable.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 项目名称：ht_info_manage
 */
public class InsuCheckedGroupView extends LinearLayout {

    private OnClickInsuCheckListener mInsuCheckListener;

    /**
     * isClickable reflects the XML attributes here, so android:clickable="true" wires the click
     * handler at inflation.
     */
    public InsuCheckedGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isClickable()) {
            setListener();
        }
    }

    public void setInsuCheckListener(OnClickInsuCheckListener insuCheckListener) {
        // Setting a listener makes the group clickable, which in turn attaches the click handler.
        if (!isClickable()) {
            setClickable(true);
        }
        mInsuCheckListener = insuCheckListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            // Each call with true installs a new, equivalent click handler in place of the old
            // one.
            setListener();
        }
    }

    private void setListener() {
        setOnClickListener(v -> {
            // Searches depth-first in child order and returns the first match. If none is found,
            // the click does nothing.
            InsuCheckedView insuChecked = findInsuChecked(InsuCheckedGroupView.this);
            if (insuChecked == null) return;
            insuChecked.performClick();
            if (mInsuCheckListener != null) {
                mInsuCheckListener.onClickInsuCheck(InsuCheckedGroupView.this, insuChecked.isInsuCheck());
            }
        });
    }

    /**
     * A child that is an InsuCheckedView is returned before its siblings' subtrees are searched.
     */
    private InsuCheckedView findInsuChecked(ViewGroup viewGroup) {
        if (viewGroup == null) return null;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof InsuCheckedView) return (InsuCheckedView) childAt;
            if (childAt instanceof ViewGroup) {
                InsuCheckedView insuChecked = findInsuChecked((ViewGroup) childAt);
                if (insuChecked != null) return insuChecked;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means children never receive touches, so taps on them become clicks
        // on this group.
        return true;
    }

    public interface OnClickInsuCheckListener {

        void onClickInsuCheck(InsuCheckedGroupView insuCheckedGroupView, boolean insuCheck);
    }
}
