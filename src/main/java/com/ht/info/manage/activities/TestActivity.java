/*
 * Hosts TestFrament as the root fragment of a proxy activity with a translucent status bar, and
 * listens on EventBus for one session-reset event. The subscriber is registered in onCreate and
 * unregistered in onDestroy, which bounds the period in which events are received.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;

import com.ht.info.manage.fragments.TestFrament;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.ProxyActivity;
import com.ht.info_core.app.Insu;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class TestActivity extends ProxyActivity {

    private boolean isInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusUtils.register(this);
    }

    @Override
    public InsuFragment setRootFragment() {
        return createRootFragment();
    }


    private InsuFragment createRootFragment() {
        return new TestFrament();
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this, true);
    }


    /**
     * 收到该事件时清除 Cookie、退出应用并打开登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusEvent event) {
        if (event == null) {
            return;
        }
        // Events with any other code are ignored. Only this exact code triggers the reset.
        if (event.getCode() == 6645093) {
            // Both cookie stores are cleared before the app exits and the login screen opens.
            RobotApplication.instance.clearCookieCache();
            RobotApplication.instance.clearCookieSP();
            Insu.exitApp();
            IntentUtil.startNewActivity(this, LoginActivity.class);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops the bus from delivering to, or holding, a destroyed activity.
        EventBusUtils.unregister(this);
    }
}
