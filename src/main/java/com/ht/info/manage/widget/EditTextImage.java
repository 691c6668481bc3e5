/*
 * Reports taps on the right-hand compound drawable of an EditText to a listener. The normal touch
 * handling still runs.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextImage extends AppCompatEditText {

    /**
     * 右侧图片在 getCompoundDrawables() 中的下标
     */
    final int DRAWABLE_RIGHT = 2;
    private onDrawableRightListener rightListener;

    public EditTextImage(Context context) {
        super(context);
    }

    public EditTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableRightListener(onDrawableRightListener listener) {
        this.rightListener = listener;
    }

    public interface onDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the listener fires once per tap, when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (rightListener != null) {
                Drawable drawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return super.onTouchEvent(event);
                //点击位置落在右侧图片宽度范围内时回调
                if (event.getX() >= (getWidth() - drawable.getBounds().width())) {
                    // The hit area is a strip at the right edge as wide as the drawable's bounds,
                    // measured from the view's left. For example, with a width of 300 and bounds
                    // 40 wide, any x of 260 or more counts as a tap.
                    rightListener.onDrawableRightClick(this);
                }
            }
        }

        return super.onTouchEvent(event);
    }

}
