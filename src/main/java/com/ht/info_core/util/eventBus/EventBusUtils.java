/*
 * Wraps the default greenrobot EventBus. Objects register to receive posts and unregister when
 * done, and sendEvent delivers to every registered subscriber whose @Subscribe method accepts an
 * EventBusEvent.
 */
package com.ht.info_core.util.eventBus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    /**
     * The subscriber needs an @Subscribe method. Registering twice is ignored.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventBusEvent event) {
        // With EventBus's default thread mode, post calls subscribers on the caller's thread,
        // unless a subscriber's ThreadMode says otherwise.
        EventBus.getDefault().post(event);
    }
}
