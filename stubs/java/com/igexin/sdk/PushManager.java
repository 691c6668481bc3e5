/*
 * Stand-in for GeTui's PushManager (com.getui:sdk, served only by GeTui's own repository). With no
 * push service this client is never registered: it has no client id and sends no feedback.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The push client id; null while not registered, which is always here. */
    public String getClientid(Context context) {
        return null;
    }

    /** Reports a message action to the push server; false, as nothing is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
