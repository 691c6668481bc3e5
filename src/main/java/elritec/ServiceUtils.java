/*
 * Tells whether a service class is running by scanning ActivityManager's list of running services.
 */
package elritec;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    /**
     * 判断服务是否在运行: looks the class name up among the running services, which from
     * Android O on lists this app's own services only, in every one of its processes.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry, with no limit.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The comparison is on the full class name, e.g. "elritec.LocalForegroundService", so
            // a simple name never matches; a null serviceClassName throws once the list has an
            // entry.
            if (serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
