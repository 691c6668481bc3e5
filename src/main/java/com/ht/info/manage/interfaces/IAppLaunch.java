/*
 * Declares app startup hooks: context setup, app initialization and a version check.
 */
package com.ht.info.manage.interfaces;

import android.content.Context;

public interface IAppLaunch {

    void init(Context context);

    void initApp();

    /**
     * 判断App版本是否是最新版本
     */
    void updateAppVersion(Context context);
}
