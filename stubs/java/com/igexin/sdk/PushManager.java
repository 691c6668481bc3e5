/*
 * Stand-in for GeTui's PushManager (com.getui:sdk, served only by GeTui's own repository). With no
 * push service this client is never registered: it has no client id, and the feedback it sends
 * goes to the log (tag "PushManager") in place of GeTui's server.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The push client id; null while not registered, which is always here. */
    public String getClientid(Context context) {
        return null;
    }

    /** Reports a message action (e.g. a click) for the task; true once it is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback " + taskId + " " + actionId + " " + messageId);
        return true;
    }
}
