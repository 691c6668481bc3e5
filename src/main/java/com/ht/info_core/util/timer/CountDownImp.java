/*
 * Drives a label countdown on the main thread. startTimer resets mSeconds and runs mTick at once.
 * mTick reports the remaining seconds through CountDownTimeItf and reposts itself one second
 * later; at zero it reports the final label with the button clickable. stopTimer removes the
 * pending tick, and release also drops the Handler, after which startTimer does nothing.
 */
package com.ht.info_core.util.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * The 60 s countdown of the "get code" button. Every second updateUi gets the label and whether the
 * button may be clicked, on the main thread.
 */
public class CountDownImp {

    private static final int COUNT_DOWN_SECONDS = 60;

    /**
     * A main-looper Handler, so reposted ticks and their updateUi calls run on the UI thread
     * whatever thread created the object.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownTimeItf mCountDownTimeItf;
    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Trace: at 60 it shows "60s后重新获取" and counts down to 59, one second later it shows
            // 59, and so on. About 60 s after the start mSeconds is 0, the clickable label
            // appears, and no further tick is posted.
            if (mSeconds > 0) {
                updateUi(mSeconds + "s后重新获取", false);
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                updateUi("重新获取", true);
            }
        }
    };

    public void setCountDownTimeItf(CountDownTimeItf countDownTimeItf) {
        mCountDownTimeItf = countDownTimeItf;
    }

    /**
     * Starts again from 60 s.
     */
    public void startTimer() {
        if (mHandler == null) {
            return;
        }
        // Removing a pending tick first keeps a restart from running two chains at once.
        stopTimer();
        mSeconds = COUNT_DOWN_SECONDS;
        // Running the first tick directly, on the caller's thread, shows 60 s at once instead of
        // after a second.
        mTick.run();
    }

    public void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTick);
        }
    }

    /**
     * Detaches from the main thread for good (the screen is closing): nothing is posted any more.
     */
    public void release() {
        stopTimer();
        mHandler = null;
    }

    private void updateUi(String msg, boolean isClick) {
        if (mCountDownTimeItf != null) {
            mCountDownTimeItf.updateUi(msg, isClick);
        }
    }

    public interface CountDownTimeItf {
        void updateUi(String msg, boolean isClick);
    }
}
