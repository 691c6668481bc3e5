/*
 * Looks up a MediaStore row id for a file path in the image or the video collection, with -1 as
 * the not-found value.
 */
package com.ht.info_core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreUtil {

    /**
     * The MediaStore _ID of the image at this path, or -1.
     */
    public static long getImageIdFromFilePath(Context context, String path) {
        return getIdFromFilePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    /**
     * The MediaStore _ID of the video at this path, or -1.
     */
    public static long getVideoIdFromFilePath(Context context, String path) {
        return getIdFromFilePath(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static long getIdFromFilePath(Context context, Uri collection, String path) {
        // Only _ID is selected, and the row is matched on the DATA column. The path goes in as a
        // bound argument, so quotes in it need no escaping.
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            // The first match is taken. query may give a null cursor, which try-with-resources
            // skips when closing.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}
