/*
 * Sets up the app at launch. init stores the application context, and initApp uses that stored
 * context to start the keep-alive job. So init must run before initApp.
 */
package com.ht.info.manage.presenter;

import android.content.Context;

import com.ht.info.manage.interfaces.IAppLaunch;

import elritec.KeepAliveJobService;

/**
 * 启动页的初始化：保存 Context，启动保活定时任务。
 */
public class AppLaunchImp implements IAppLaunch {

    /**
     * Set by init. It stays null until then, and initApp passes it straight to startJob.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        // The application context lives as long as the process, so keeping it in this field does
        // not hold on to the Activity that was passed in.
        mContext = context.getApplicationContext();
    }

    @Override
    public void initApp() {
        // The job reschedules itself on each run; this is its first schedule.
        KeepAliveJobService.startJob(mContext);
    }

    /**
     * The server has no version endpoint (RequestType.VERSION maps to no path), so there is no
     * newer version to compare with.
     */
    @Override
    public void updateAppVersion(Context context) {
    }
}
