/*
 * Reads the current screen width in pixels from the application's display metrics, so no Activity
 * is needed.
 */
package com.ht.info_core.util.dimen;

import com.ht.info_core.app.Insu;

public class DimenUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return Insu.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
