/*
 * Picks storage directories with fallbacks between app-internal storage, app-specific external
 * storage and the shared external root, and returns absolute path strings.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {


    public static String getDataPath(Context context) {
        File dataFile = context.getFilesDir();
        // Prefers internal files and falls back to the app's external files directory. It returns
        // null only when both are unavailable.
        if (dataFile == null) {
            dataFile = context.getExternalFilesDir(null);
        }
        return dataFile != null ? dataFile.getAbsolutePath() : null;
    }

    public static String getAndroidPath(Context context) {
        // Reverse order of getDataPath: app-specific external storage first, and internal storage
        // only when that is unavailable.
        File dataFile = context.getExternalFilesDir(null);
        if(dataFile==null){
            dataFile = context.getFilesDir();
        }
        return dataFile.getAbsolutePath();
    }

    public static String getMediaPath(Context context) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // The shared root is used only when it exists and is both readable and writable; otherwise
        // the app-specific directory from getAndroidPath is returned.
        if (externalStorageDirectory != null && externalStorageDirectory.canWrite() && externalStorageDirectory.canRead()) {
            return externalStorageDirectory.getAbsolutePath();
        } else {
            return getAndroidPath(context);
        }
    }


}
