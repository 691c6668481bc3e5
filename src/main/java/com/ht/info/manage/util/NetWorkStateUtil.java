/*
 * Checks whether Android reports any active network. One overload takes an Application and one a
 * general Context. A third variant uses the app-wide Application and shows a short toast when no
 * network is found.
 */
package com.ht.info.manage.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info_core.app.Insu;

/**
 * 网络状态判断工具类
 */
public class NetWorkStateUtil {


    /**
     * 判断当前网络状态是否可用
     *
     * @param context 上下文对象
     * @return true:当前网络可用 false:当前网络不可用
     */
    public static boolean isNetworkAvailable(Application context) {
        boolean returnValue = true;
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only a null NetworkInfo, meaning no default network, gives false. Any non-null one
        // counts as available without its connected state being checked.
        if (cm.getActiveNetworkInfo() == null) {
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * 判断当前网络状态是否可用
     *
     * @param context 上下文对象
     * @return true:当前网络可用 false:当前网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Same test as the Application overload; an Application argument binds to that one because
        // it is the more specific type.
        boolean returnValue = true;
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() == null) {
            returnValue = false;
        }
        return returnValue;
    }

    public static boolean isNetworkAvailableWithToast() {
        // Insu.getApplication supplies the context, so callers pass none. The toast appears only
        // on the false path.
        if (isNetworkAvailable(Insu.getApplication())) {
            return true;
        } else {
            ToastUtils.showShort("网络异常");
            return false;
        }
    }
}
