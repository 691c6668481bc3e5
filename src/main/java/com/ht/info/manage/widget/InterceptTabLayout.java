/*
 * Relative layout whose setInterceptAble flag, false until set, makes it take all touch events
 * away from its children; with the flag false the usual RelativeLayout rule decides.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTabLayout extends RelativeLayout {
    private boolean mInterceptAble;

    public void setInterceptAble(boolean interceptAble) {
        mInterceptAble = interceptAble;
    }

    public InterceptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mInterceptAble || super.onInterceptTouchEvent(ev);
    }
}
