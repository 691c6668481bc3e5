/*
 * Declares the view, presenter and model roles for starting and stopping a foreground service. The
 * model is bound to its presenter through setIPresenter, and both presenter and view declare
 * serviceState for passing a running flag.
 */
package com.ht.info.manage.contract;

import android.content.Context;

public interface ForegroundServiceContract {
    /**
     * 当前接口View层调用的方法
     */
    interface IView {
        void serviceState(boolean state);
    }

    /**
     * 当前接口presenter层调用的方法
     */
    interface IPresenter {
        void initPresenter();
        void startService(Context context, String notificationTxt);
        void stopService(Context context);
        void serviceState(boolean state);
    }

    /**
     * 当前接口modle层调用的方法
     */
    interface IModle extends BaseIModle<IPresenter> {
        void startService(Context context, String notificationTxt);
        void stopService(Context context);
    }
}
