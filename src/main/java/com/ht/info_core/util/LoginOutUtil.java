/*
 * Logs out by blanking the stored login token and user record, then posting an EventBusEvent with
 * code 6645093 for whichever subscriber handles it.
 */
package com.ht.info_core.util;

import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;
import com.ht.info_core.util.storage.InsuPreference;

public class LoginOutUtil {

    /**
     * 退出登录: forgets the token and the user, then posts 6645093, on which the main screen
     * clears the cookies, closes all screens and opens the login screen.
     */
    public static void loginOutClear() {
        // Writing "" instead of removing the keys leaves the same value that getSpString returns
        // for a key that was never set.
        InsuPreference.setSpString(SpElements.LOGIN_TOKEN.name(), "");
        InsuPreference.setSpString(SpElements.USER_LOGIN_INFO.name(), "");
        EventBusUtils.sendEvent(new EventBusEvent<>(6645093));
    }
}
