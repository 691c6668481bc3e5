/*
 * Image view that shows one of two backgrounds, taken from the checked and unchecked items of a
 * state-list drawable set in XML, and reports clicks without changing itself. Inflation runs
 * initView, which reads the source and the initial flag, lets getSelectDrawable split the state
 * list by reflection, then shows the matching background. A click hands the listener the opposite
 * of the current flag; the view only changes when setInsuCheck is called.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;

import java.lang.reflect.Method;

public class InsuCheckedNoAuotView extends ImageView {
    private boolean insuCheck = false;
    /**
     * Filled only by getSelectDrawable; either one stays null when the state list has no matching
     * item or reflection fails, and a null background is then shown.
     */
    private Drawable checkedDrawable;
    private Drawable nomalDrawable;

    public InsuCheckedNoAuotView(Context context) {
        super(context);
    }

    private OnClickInsuCheckListener mInsuCheckListener;

    public interface OnClickInsuCheckListener {
        public void onClickInsuCheck(InsuCheckedNoAuotView view, boolean insuCheck);
    }

    /**
     * Turning clickability on goes through setClickable, which installs the click handler; the
     * listener field is read at click time, so the handler and listener can be set in either
     * order.
     */
    public void setInsuCheckListener(OnClickInsuCheckListener insuCheckListener) {
        if (!isClickable())
            setClickable(true);
        mInsuCheckListener = insuCheckListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Each call with true replaces the click handler with a new one; false keeps the last
        // handler in place.
        if (clickable)
            setListener();

    }

    public boolean isInsuCheck() {
        return insuCheck;
    }

    public void setInsuCheck(boolean insuCheck) {
        this.insuCheck = insuCheck;
        if (insuCheck) {
            setBackgroundDrawable(checkedDrawable);
        } else {
            setBackgroundDrawable(nomalDrawable);
        }
    }

    public InsuCheckedNoAuotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InsuCheckedNoAuotView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (isClickable())
            setListener();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.InsuCheckStyle);
        // A state-list source that is not a StateListDrawable fails this cast.
        StateListDrawable stateSrc = (StateListDrawable) a.getDrawable(R.styleable.InsuCheckStyle_insu_src);
        insuCheck = a.getBoolean(R.styleable.InsuCheckStyle_insu_checked, false);
        // Must precede setCheckBg so the drawables exist when the background is picked.
        getSelectDrawable(stateSrc);

        setCheckBg(insuCheck);
        a.recycle();
    }

    private void setListener() {
        setOnClickListener(new ClickProxy(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes !insuCheck, the state a toggle would give, and leaves insuCheck
                // untouched; with no listener a click does nothing.
                if (mInsuCheckListener != null)
                    mInsuCheckListener.onClickInsuCheck(InsuCheckedNoAuotView.this, !insuCheck);
            }
        }));
    }

    private void setCheckBg(boolean checked) {
        if (checked) {
            setBackgroundDrawable(checkedDrawable);
        } else {
            setBackgroundDrawable(nomalDrawable);
        }
    }

    private void getSelectDrawable(StateListDrawable stateListDrawable) {
        Method getStateCount = null;
        try {
            getStateCount = StateListDrawable.class.getDeclaredMethod("getStateCount");
            // 反射StateListDrawable的getStateSet方法
            Method getStateSet = StateListDrawable.class.getDeclaredMethod("getStateSet", int.class);
            // 反射StateListDrawable的getStateDrawable方法
            Method getStateDrawable = StateListDrawable.class.getDeclaredMethod("getStateDrawable", int.class);
            int count = (Integer) getStateCount.invoke(stateListDrawable);
            for (int i = 0; i < count; i++) {
                int[] set = (int[]) getStateSet.invoke(stateListDrawable, i);
                if (set == null || set.length == 0) {
                    continue;
                }
                for (int j = 0; j < set.length; j++) {

                    // An item with android:state_checked="false" stores the negated id and becomes
                    // nomalDrawable; any other id, including state_checked itself or
                    // state_pressed, becomes checkedDrawable, and later items overwrite earlier
                    // ones.
                    if (set[j] == -android.R.attr.state_checked) {
                        // 正常状态值
                        nomalDrawable = (Drawable) getStateDrawable.invoke(stateListDrawable, i);
                    } else {
                        // 钩选状态的值
                        checkedDrawable = (Drawable) getStateDrawable.invoke(stateListDrawable, i);
                    }

                }

            }
        } catch (Exception e) {
            // A null source or a failed method lookup lands here, leaving the drawables as set so
            // far.
            e.printStackTrace();
        }
    }
}
