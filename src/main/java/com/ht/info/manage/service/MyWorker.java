/*
 * WorkManager worker that restarts ForegroundService through ForegroundServiceModleImpl. It acts
 * only once the service has recorded a timer tick and while RobotApplication reports the app in
 * the background, and the start happens ten seconds later on the main thread.
 */
package com.ht.info.manage.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.ForegroundServiceModleImpl;

/**
 * 描述：应用在后台时重新启动前台服务
 */
public class MyWorker extends Worker {

    private ForegroundServiceModleImpl mModle = new ForegroundServiceModleImpl();

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (mModle == null)
            mModle = new ForegroundServiceModleImpl();
        // serviceIsLive is 0 until the service's first tick and again after onDestroy, so in those
        // cases no restart is scheduled.
        if (ForegroundService.serviceIsLive == 0) return Result.success();
        long currentTimeMillis = System.currentTimeMillis();
        long serviceIsLive = ForegroundService.serviceIsLive;
        if (RobotApplication.isInBackground) {
            // doWork runs off the main thread, so the start is posted to the main looper; the work
            // reports success at once and the delayed start runs afterwards, apart from the
            // worker.
            new Handler(Looper.getMainLooper()).postDelayed(() -> mModle.startService(getApplicationContext(), "doWork来的"), 10000);
        }

        return Result.success();
    }
}
