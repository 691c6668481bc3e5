package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ht.info.manage.R;

/**
 * LinearLayout that can take every touch event away from its children.
 */
public class InterceptLinearLayout extends LinearLayout {
    private boolean mInterceptAble;

    public void setInterceptAble(boolean interceptAble) {
        mInterceptAble = interceptAble;
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterceptLinearLayoutStyle);
        // Index 0 is the initial intercept flag, which defaults to false.
        mInterceptAble = a.getBoolean(0, false);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While true, children never receive touches. When false, default handling applies.
        return mInterceptAble || super.onInterceptTouchEvent(ev);
    }
}
