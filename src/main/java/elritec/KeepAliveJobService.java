/*
 * Keeps two foreground services and the app's screen alive through a job that reschedules itself.
 * Each run posts an event and, on Android N and later, schedules the next one-shot run a minute
 * ahead. It then starts either service if it is not found running. It relaunches the welcome
 * activity as a fresh task when the app is not the foreground process or its activity stack is
 * empty. Below N, startJob sets a periodic job instead, so no rescheduling is needed there.
 */
package elritec;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.ht.info.manage.activities.WelcomeActivity;
import com.ht.info_core.app.Insu;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;

import java.util.List;

/**
 * 描述：JobScheduler 定时任务，检查并重新启动本地与远程两个前台 Service，
 * 应用不在前台或没有界面时重新打开欢迎页。
 */
public class KeepAliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i("KeepAliveJobService", "JobService onStartJob 开启");
        EventBusUtils.sendEvent(new EventBusEvent<>(2236979));
        // From N on the job is one-shot, using a minimum latency, so each run must schedule the
        // next or the chain stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startJob(this);
        }

        if (!ServiceUtils.isServiceRunning(this, LocalForegroundService.class.getName())) {
            Intent localIntent = new Intent(this, LocalForegroundService.class);
            // From Android 8 an app in the background may not call startService; both services
            // go to the foreground in onCreate, as startForegroundService asks.
            startForegroundService(localIntent);
        }

        if (!ServiceUtils.isServiceRunning(this, RemoteForegroundService.class.getName())) {
            Intent remoteIntent = new Intent(this, RemoteForegroundService.class);
            startForegroundService(remoteIntent);
        }
        // Either condition relaunches. makeRestartActivityTask plus the two flags clears the
        // existing task, so the welcome page opens as its root.
        if (!isRunningForeground(this) || Insu.getActivityStack().size() == 0) {
            Intent intent = Intent.makeRestartActivityTask(new ComponentName(this, WelcomeActivity.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{intent});
        }
        // False tells the system the work finished synchronously, so jobFinished is never called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i("KeepAliveJobService", "JobService onStopJob 关闭");
        // False means a stopped run is not retried; the next run comes only from the schedule.
        return false;
    }

    public static void startJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The fixed id 10 makes each schedule call replace the pending job with that id instead of
        // adding another. Persisting keeps the job across reboots.
        JobInfo.Builder builder = new JobInfo.Builder(10, new ComponentName(context.getPackageName(), KeepAliveJobService.class.getName()));
        builder.setPersisted(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setPeriodic(60 * 1000);//1分钟
        } else {
            builder.setMinimumLatency(60 * 1000);//1分钟
        }

        jobScheduler.schedule(builder.build());
    }

    /**
     * 判断app本身是否是现在的前台应用
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am
                .getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        String packageName = context.getApplicationInfo().packageName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // Only a process named exactly after the package, ignoring case, counts; processes
            // with other names are skipped.
            if (packageName.equalsIgnoreCase(appProcess.processName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
