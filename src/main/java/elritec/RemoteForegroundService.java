/*
 * Counterpart of LocalForegroundService in its own process. It posts a foreground notification
 * through LocalForegroundService.goForeground, then starts and binds LocalForegroundService
 * through watch, and does so again whenever that binding drops.
 */
package elritec;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * 描述：远程保活服务，运行在独立的 :remote 进程（见 AndroidManifest）。以前台通知常驻，并绑定主进程的
 * LocalForegroundService；主进程被杀时把它重新拉起，主进程随之重建。
 */
public class RemoteForegroundService extends Service {

    /**
     * Differs from the local service's 1001, so both the notifications and their PendingIntents
     * stay distinct.
     */
    private static final int NOTIFICATION_ID = 1002;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The main process died: start it again and keep watching it.
            LocalForegroundService.watch(RemoteForegroundService.this, LocalForegroundService.class, this);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // An empty Binder: the local service needs the binding only to learn when this process
        // dies.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same notification helper as the local service, under this service's own id.
        LocalForegroundService.goForeground(this, NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocalForegroundService.watch(this, LocalForegroundService.class, mConnection);
        // START_STICKY makes the system recreate the service after killing its process.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unbinding first stops this side from restarting the local service while it is being torn
        // down.
        unbindService(mConnection);
        stopForeground(true);
        super.onDestroy();
    }
}
