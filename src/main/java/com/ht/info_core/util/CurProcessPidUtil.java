/*
 * Finds the name of the calling process by looking up its own pid among the running app processes
 * that ActivityManager reports.
 */
package com.ht.info_core.util;

import android.app.ActivityManager;
import android.content.Context;

public class CurProcessPidUtil {
    public static String getCurProcessName(Context context) {
        // The pid is the only key compared, and processName is returned as the system reports it.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This matches this process's pid against the running app processes and returns null when
        // none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
