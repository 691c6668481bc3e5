/*
 * Wraps a click listener and forwards only clicks spaced at least MIN_CLICK_INTERVAL apart. Time
 * comes from elapsedRealtime, so wall-clock changes do not matter.
 */
package com.ht.info_core.presenter;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击: a click within 500 ms of the last one passed on is dropped. A null listener makes
 * the view swallow its clicks.
 */
public class ClickProxy implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private final View.OnClickListener mOrigin;
    // the first click always passes
    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    public ClickProxy(View.OnClickListener origin) {
        mOrigin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        // Only forwarded clicks reset the timer. Clicks at 1000, 1300 and 1600 ms forward the
        // first and the third, because the third comes 600 ms after 1000.
        mLastClickTime = now;
        if (mOrigin != null) {
            mOrigin.onClick(v);
        }
    }
}
