/*
 * Stand-in for GeTui's PushService (com.getui:sdk, served only by GeTui's own repository). The
 * push connection is not rebuilt: the service runs and does nothing, and nothing binds to it.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
