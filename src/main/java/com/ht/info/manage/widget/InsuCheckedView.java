/*
 * Image view that toggles between checked and unchecked backgrounds on each click, with both
 * backgrounds taken from the state items of a state-list drawable set in XML. Inflation runs
 * initView: it reads the source and initial flag, getSelectDrawable splits the list by reflection,
 * and setCheckBg shows the background for the flag. A click flips insuCheck and the background
 * before the listener runs, so the listener sees the new state; setInsuCheck changes state without
 * notifying it.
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

public class InsuCheckedView extends ImageView {
    /**
     * Current state; changed by clicks, setInsuCheck and the insu_checked attribute.
     */
    private boolean insuCheck = false;
    private Drawable checkedDrawable;
    private Drawable nomalDrawable;

    public InsuCheckedView(Context context) {
        super(context);
    }

    private OnClickInsuCheckListener mInsuCheckListener;

    public interface OnClickInsuCheckListener {
        public void onClickInsuCheck(InsuCheckedView view, boolean insuCheck);
    }

    /**
     * When the view is not yet clickable this installs the click handler through setClickable; the
     * listener is read at click time, so the order of the two calls does not matter.
     */
    public void setInsuCheckListener(OnClickInsuCheckListener insuCheckListener) {
        if (!isClickable())
            setClickable(true);
        mInsuCheckListener = insuCheckListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable)
            setListener();

    }

    public boolean isInsuCheck() {
        return insuCheck;
    }

    /**
     * Programmatic change: updates the background but never calls the listener.
     */
    public void setInsuCheck(boolean insuCheck) {
        this.insuCheck = insuCheck;
        if (insuCheck) {
            setBackgroundDrawable(checkedDrawable);
        } else {
            setBackgroundDrawable(nomalDrawable);
        }
    }

    public InsuCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Reads no attributes and installs no handler here, so both backgrounds stay null, as only
     * initView runs getSelectDrawable.
     */
    public InsuCheckedView(Context context, AttributeSet attrs,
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
        // Runs before setCheckBg so the chosen background exists.
        getSelectDrawable(stateSrc);

        setCheckBg(insuCheck);
        a.recycle();
    }

    private void setListener() {
        setOnClickListener(new ClickProxy(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with insuCheck false, a click sets it true and shows checkedDrawable,
                // then reports true.
                if (insuCheck) {
                    insuCheck = false;
                    setBackgroundDrawable(nomalDrawable);
                } else {
                    insuCheck = true;
                    setBackgroundDrawable(checkedDrawable);
                }
                if (mInsuCheckListener != null)
                    mInsuCheckListener.onClickInsuCheck(InsuCheckedView.this, insuCheck);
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
                // Items with an empty state set, such as a default fallback item, are skipped and
                // set neither field.
                if (set == null || set.length == 0) {
                    continue;
                }
                for (int j = 0; j < set.length; j++) {

                    // A false state is stored as the negated attribute id, so
                    // state_checked="false" yields nomalDrawable; every other entry, including
                    // other kinds of state, yields checkedDrawable.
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
            // On any reflection failure, including a null source, the fields keep what was found
            // so far.
            e.printStackTrace();
        }
    }
}
