/*
 * Notification screen that only inherits the layout binding and behaviour of InsuActivity; it has
 * no view contract, and its init does nothing.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;

import com.ht.info.manage.databinding.ActivityNotificationBinding;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;

/**
 * Description: 通知的activity
 */
public class NotificationActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityNotificationBinding> {
    @Override
    public void init(Bundle savedInstanceState) {

    }
}
