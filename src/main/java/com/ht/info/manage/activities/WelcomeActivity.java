/*
 * Launch screen that initializes the app through AppLaunchImp and locks portrait orientation.
 * About 100 ms after each resume, it opens the login screen or the main screen depending on login
 * state. The timer is cancelled in onPause and recreated in onResume, so navigation happens only
 * while this screen stays in the foreground.
 */
package com.ht.info.manage.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ht.info.manage.databinding.ActivityWelcomeBinding;
import com.ht.info.manage.presenter.AppLaunchImp;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;

import qiu.niorgai.StatusBarCompat;

public class WelcomeActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityWelcomeBinding> {

    CountDownTimer countDownTimer;
    private AppLaunchImp mAppLaunchImp;


    @Override
    public void init(Bundle savedInstanceState) {


        // These setup calls run before the task-root check, so they also run when this instance
        // finishes right away.
        mAppLaunchImp = new AppLaunchImp();
        mAppLaunchImp.init(this);
        mAppLaunchImp.initApp();
        mAppLaunchImp.updateAppVersion(this);

        // A launcher intent reaching a non-root instance, such as tapping the icon while the app
        // is already open, is finished instead of starting the flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                IntentUtil.finishActivity(this);
                return;
            }
        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


    }

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        skipToMainActivity();
    }


    private void skipToMainActivity() {
        // A single 100 ms interval, so onTick does nothing and all the routing happens in
        // onFinish.
        countDownTimer = new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Being logged in decides the target: logged-out users go to LoginActivity, others
                // to MainActivity.
                if (!LoginStateUtil.isLogin()) {
                    IntentUtil.startNewActivity(WelcomeActivity.this, LoginActivity.class, true);
                } else {
                    IntentUtil.startNewActivity(WelcomeActivity.this, MainActivity.class, true);
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops a pending redirect when the user leaves within 100 ms; onResume then
        // starts a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
