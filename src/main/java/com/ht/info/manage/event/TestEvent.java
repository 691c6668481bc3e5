/*
 * Web-page event that shows its type as a long toast each time it runs, posts work to the page's
 * web view for the type "test", and returns null to the page.
 */
package com.ht.info.manage.event;

import android.widget.Toast;

import com.ht.info_core.fragments.web.event.Event;

public class TestEvent extends Event {
    @Override
    public String execute(String param) {

        Toast.makeText(getContext(), getType(), Toast.LENGTH_LONG).show();
        if (getType().equals("test")) {
            getWebView().post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        return null;
    }
}
