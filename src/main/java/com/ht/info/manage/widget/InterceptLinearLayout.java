/*
 * Linear layout that can take all touch events from its children, with the starting choice read
 * from the intercept_able XML attribute and later changes made through setInterceptAble.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ht.info.manage.R;

public class InterceptLinearLayout extends LinearLayout {
    private boolean mInterceptAble;

    public void setInterceptAble(boolean interceptAble) {
        mInterceptAble = interceptAble;
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterceptLinearLayoutStyle);
        // The initial intercept flag defaults to false.
        mInterceptAble = a.getBoolean(R.styleable.InterceptLinearLayoutStyle_intercept_able, false);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is true children receive no new touch gestures; when false, normal
        // LinearLayout interception applies.
        return mInterceptAble || super.onInterceptTouchEvent(ev);
    }
}
