/*
 * Runs in the foreground and keeps RemoteForegroundService started and bound;
 * RemoteForegroundService does the same for this class through the static helpers watch and
 * goForeground defined here. onCreate puts the service in the foreground with its notification,
 * and each onStartCommand starts and binds the other service. A lost connection calls watch again
 * from the connection callback, so the pair restart each other for as long as either survives.
 */
package elritec;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ht.info.manage.R;

/**
 * 描述：本地保活服务，运行在主进程。以前台通知常驻，并绑定 :remote 进程中的
 * RemoteForegroundService；对方进程被杀（连接断开）时立即把它重新拉起，对方也同样守护本服务。
 */
public class LocalForegroundService extends Service {

    /**
     * Differs from RemoteForegroundService's 1002, so the two services post separate
     * notifications; the value is also the request code of the notification's PendingIntent.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Both services use this channel id, so creating the channel a second time only updates the
     * same channel.
     */
    private static final String CHANNEL_ID = "keep_alive_channel_id";

    private final ServiceConnection mConnection = new ServiceConnection() {
        // Nothing is needed on connect; the binding exists only for the disconnect callback.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The remote process died: start it again and keep watching it.
            watch(LocalForegroundService.this, RemoteForegroundService.class, this);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The binder only lets the other process notice when this one dies.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground in onCreate, before onStartCommand, puts the notification up as soon as
        // the service exists.
        goForeground(this, NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        watch(this, RemoteForegroundService.class, mConnection);
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unbinding before stopForeground drops the tie to the other process, so its death no
        // longer triggers a restart from here.
        unbindService(mConnection);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Starts the other keep-alive service and binds it, so the connection reports its death.
     */
    static void watch(Service service, Class<? extends Service> other, ServiceConnection connection) {
        // An explicit intent naming the other class, used for both the start and the bind.
        Intent intent = new Intent(service, other);
        // Starting as well as binding keeps the other service running after this side unbinds or
        // dies, since a started service does not stop when its last client leaves.
        service.startService(intent);
        // BIND_IMPORTANT raises the bound process's priority to that of this client, and the
        // connection's onServiceDisconnected is called when the bound service's process dies.
        service.bindService(intent, connection, Context.BIND_IMPORTANT);
    }

    /**
     * Puts the service in the foreground with the ongoing "运行中" notification that opens the app.
     */
    static void goForeground(Service service, int notificationId) {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Channels exist only from Android 8 (O) on; below that, NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            // IMPORTANCE_LOW shows the notification without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("保持用药提醒运行");
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Ongoing, so the user cannot swipe the notification away.
        builder.setOngoing(true);
        builder.setContentTitle(service.getString(R.string.app_name));
        builder.setContentText("运行中，请勿关闭");
        // The launch intent opens the app's launcher activity; when there is none, tapping the
        // notification does nothing.
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is required for PendingIntents of apps targeting Android 12 or later.
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the same
            // request code.
            builder.setContentIntent(PendingIntent.getActivity(service, notificationId, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // From Android 14 the type must match android:foregroundServiceType in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(notificationId, notification);
        }
    }
}
