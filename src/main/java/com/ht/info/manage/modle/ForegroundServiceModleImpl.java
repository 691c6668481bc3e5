/*
 * Starts or stops the app's foreground service, skipping a start when the service reported itself
 * alive within the last nine minutes and instead telling the presenter it is already running.
 */
package com.ht.info.manage.modle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ht.info.manage.contract.ForegroundServiceContract;
import com.ht.info.manage.service.ForegroundService;

public class ForegroundServiceModleImpl implements ForegroundServiceContract.IModle {

    private ForegroundServiceContract.IPresenter mPresenter;
    private Intent mForegroundService;

    @Override
    public void startService(Context context, String info) {
        // serviceIsLive is compared against currentTimeMillis, so it is a millisecond timestamp;
        // 9*60*1000 = 540000 ms, so a stamp 8 minutes old counts as live while one 10 minutes old
        // triggers a fresh start.
        if (System.currentTimeMillis() - ForegroundService.serviceIsLive <= 9 * 60 * 1000) {
            if (mPresenter != null)
                mPresenter.serviceState(true);
        } else {
            mForegroundService = new Intent(context, ForegroundService.class);
            mForegroundService.putExtra("Foreground", info);
            //启动服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(mForegroundService);
            } else {
                context.startService(mForegroundService);
            }
        }
    }

    @Override
    public void stopService(Context context) {
        mForegroundService = new Intent(context, ForegroundService.class);
        context.stopService(mForegroundService);
    }

    @Override
    public void setIPresenter(ForegroundServiceContract.IPresenter presenter) {
        mPresenter = presenter;
    }
}
