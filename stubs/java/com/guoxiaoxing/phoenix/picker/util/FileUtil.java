/*
 * Stand-in for the Phoenix picker fork's FileUtil (com.guoxiaoxing.phoenix, not served by any
 * registry this build reaches): time-stamped file names.
 */
package com.guoxiaoxing.phoenix.picker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * header + "_yyyyMMdd_HHmmss" + "." + extension, e.g. "TEST_20240131_093005.jpg"; no dot
     * when the extension is empty.
     */
    public static String getFileNameByTime(String header, String extension) {
        String time = new SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return header + time + (extension == null || extension.isEmpty() ? "" : "." + extension);
    }
}
