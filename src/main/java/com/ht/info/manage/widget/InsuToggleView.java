/*
 * Image view acting as an on/off switch: each click flips isOpenState, swaps the image between
 * icon_button_no for open and icon_button_off for closed, then reports the new state to the
 * listener. setOpenState changes state and image without notifying anyone. Only the inflation
 * constructor sets the initial closed image.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ht.info.manage.R;

public class InsuToggleView extends ImageView {
    public InsuToggleView(Context context) {
        super(context);
    }
    private boolean isOpenState=false;
    /**
     * 开关选择器
     */
     private OnClickInsuToggleListener mToggleListener;
    public interface OnClickInsuToggleListener {
        void OnClickInsuToggle(InsuToggleView view,boolean isOpenState);
    }

    /**
     * Making the view clickable installs the handler; the listener is read at each click.
     */
    public void setToggleListener(OnClickInsuToggleListener toggleListener) {
        if (!isClickable())
            setClickable(true);
        mToggleListener = toggleListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable)
            setListener();
    }

    public boolean isOpenState() {
        return isOpenState;
    }

    public void setOpenState(boolean openState) {
        isOpenState = openState;
        if (openState) {
            // Sets the foreground image, not the background, and does not call the listener.
            setImageDrawable(getResources().getDrawable(R.drawable.icon_button_no));
        } else {
            setImageDrawable(getResources().getDrawable(R.drawable.icon_button_off));
        }
    }
    public InsuToggleView(Context context, AttributeSet attrs){
        super(context, attrs);
        setImageDrawable(getResources().getDrawable(R.drawable.icon_button_off));
        // A view made clickable in XML gets its handler now; otherwise setToggleListener installs
        // it later.
        if (isClickable())
            setListener();
    }

    public InsuToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setListener() {
        // Flips the state before notifying, so the listener receives the state now shown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenState) {
                    isOpenState = false;
                    setImageDrawable(getResources().getDrawable(R.drawable.icon_button_off));
                } else {
                    isOpenState = true;
                    setImageDrawable(getResources().getDrawable(R.drawable.icon_button_no));
                }
                if (mToggleListener != null)
                    mToggleListener.OnClickInsuToggle(InsuToggleView.this, isOpenState);
            }
        });
    }

}
