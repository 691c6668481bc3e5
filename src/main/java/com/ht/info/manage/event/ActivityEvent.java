/*
 * Web-page event that, once executed, subscribes itself to the event bus and then reacts on the
 * main thread to bus events with code 6636321, posting work to the page's web view while
 * isPreNoLogined is true.
 */
package com.ht.info.manage.event;

import com.ht.info_core.fragments.web.event.Event;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityEvent extends Event {

    /**
     * Starts false; event(..) only posts to the web view while it is true.
     */
    private boolean isPreNoLogined = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusEvent event) {
        // Null events are ignored rather than read.
        if (event == null) {
            return;
        }
        if (event.getCode() == 6636321) {
            if (isPreNoLogined) {
                getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    @Override
    public String execute(String param) {
        // The page's web view is known from now on, so event(..) may receive 6636321.
        EventBusUtils.register(this);
        return null;
    }
}
