/*
 * Schedules one repeating task at a time on a java.util.Timer and reuses the Timer's thread across
 * starts until release.
 */
package com.ht.info_core.util.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task repeatedly on a background timer thread. Starting again replaces the running task.
 */
public class TimerUtil {

    private Timer mTimer;
    private TimerTask mTimerTask;

    public void startTimer(long delay, long period, Runnable task) {
        // Cancels the previous task, so it runs no more after any run already in progress.
        stopTimer();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        };
        // delay must not be negative and period must be positive, or schedule throws
        // IllegalArgumentException. Runs are fixed-delay, so a slow run pushes the later ones
        // back.
        mTimer.schedule(mTimerTask, delay, period);
    }

    public void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Ends the timer thread; a later startTimer makes a new one.
     */
    public void release() {
        stopTimer();
        if (mTimer != null) {
            // Timer.cancel ends its thread once any running task finishes; the field is cleared so
            // that startTimer makes a new Timer.
            mTimer.cancel();
            mTimer = null;
        }
    }
}
