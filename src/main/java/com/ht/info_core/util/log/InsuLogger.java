/*
 * Sends info-level messages to Android's Log under the given tag.
 */
package com.ht.info_core.util.log;

import android.util.Log;

public class InsuLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
