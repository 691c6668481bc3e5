/*
 * Static helpers that need a Context: converting dp to pixels, and finding the app's own storage
 * directory.
 */
package com.ht.info.manage.util;

import android.content.Context;

import java.io.File;

public class AppUtil {

    /**
     * dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel. For
        // example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The app's own directory on external storage, or its internal files directory when external
     * storage is not available. Neither needs a storage permission.
     */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, which is why the
        // internal directory is the fallback.
        return dir != null ? dir : context.getFilesDir();
    }
}
