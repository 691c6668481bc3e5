/*
 * Path checks and file copying for device storage. copyFileToPublicDirectory is the main path.
 * Below Android 10, or for an absolute target directory, it writes a plain file and asks the media
 * scanner to index it. From Android 10 on it inserts a MediaStore row in the video, image or
 * downloads collection chosen through getMimeType and streams the file into that row. Both ways
 * end in the private copy helper, which closes both streams; the path checks treat null and blank
 * paths as absent.
 */
package com.ht.info_core.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ht.info_core.util.file.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Blank also counts: "  " trims to length 0 and gives true.
     */
    public static boolean isStringNULL(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isFileExists(Context context, String path) {
        return !isStringNULL(path) && new File(path).exists();
    }

    public static boolean isFile(Context context, String path) {
        return !isStringNULL(path) && new File(path).isFile();
    }

    /**
     * 0 for a missing file.
     */
    public static long fileLength(Context context, String path) {
        // A null or blank path gives 0 without touching the file system; otherwise File.length
        // also gives 0 for an absent file, so absent and empty files look alike.
        return isStringNULL(path) ? 0 : new File(path).length();
    }

    /**
     * From the extension, e.g. "image/jpeg" or "video/mp4"; "" when unknown.
     */
    public static String getMimeType(String path) {
        // Lower-casing lets "IMG.JPG" map like "img.jpg". A name with no extension passes "", for
        // which MimeTypeMap gives null, so the result is "".
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtension(path).toLowerCase());
        return mime == null ? "" : mime;
    }

    /**
     * True for the app's own storage (internal or Android/data/<package>), which needs no MediaStore.
     */
    public static boolean isPrivatePath(Context context, String path) {
        if (isStringNULL(path)) {
            return false;
        }
        // The parent of getFilesDir is the app's data directory, so cache, databases and other
        // siblings of files under it count too.
        if (path.startsWith(context.getFilesDir().getParent())) {
            return true;
        }
        // getExternalFilesDir(null) may be null when external storage is unavailable; its parent
        // covers the whole Android/data/<package> directory.
        File external = context.getExternalFilesDir(null);
        return external != null && path.startsWith(external.getParent());
    }

    /**
     * Copies src to destRelativeDir/fileName of the shared storage, e.g. "Pictures/yzd/12_A01/e", through
     * MediaStore from Android 10 on. An absolute destRelativeDir is a plain directory.
     */
    public static boolean copyFileToPublicDirectory(Context context, File src, String destRelativeDir, String fileName) {
        try {
            // The plain-file way is taken below Android 10, where MediaStore has no RELATIVE_PATH,
            // and for a directory beginning with the separator, which is then used as given.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || destRelativeDir.startsWith(File.separator)) {
                // A relative directory is resolved under the external storage root, e.g.
                // "Pictures/a" below that root.
                File dir = destRelativeDir.startsWith(File.separator) ? new File(destRelativeDir)
                        : new File(Environment.getExternalStorageDirectory(), destRelativeDir);
                File dest = new File(dir, fileName);
                // mkdirs is tried only when the directory is missing; if it cannot be made,
                // nothing is copied and false is returned.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return false;
                }
                // An existing dest is overwritten, because FileOutputStream truncates it.
                copy(src, new FileOutputStream(dest));
                // The scan is asynchronous and its result is not awaited, so true only means that
                // the bytes were written.
                MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
                return true;
            }
            // The MIME type comes from fileName, not src, so the name's extension decides the
            // collection: "a.mp4" goes to Video, "a.png" to Images, and anything else, including
            // an unknown extension, to Downloads.
            String mime = getMimeType(fileName);
            Uri collection = mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, destRelativeDir);
            ContentResolver resolver = context.getContentResolver();
            // insert gives null when no row was created; false is then returned with nothing
            // written.
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                return false;
            }
            try {
                copy(src, resolver.openOutputStream(uri));
            } catch (IOException e) {
                // A failed copy deletes the half-written row so that no broken entry stays in the
                // collection, then rethrows to the outer handler, which returns false.
                resolver.delete(uri, null, null);
                throw e;
            }
            return true;
        } catch (IOException e) {
            // Every IOException from either way ends here and becomes false after its stack trace
            // is printed.
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(File src, OutputStream outputStream) throws IOException {
        // Both streams are resources, so they are closed even when read or write throws; the
        // caller's stream is owned and closed here.
        try (OutputStream out = outputStream; InputStream in = new FileInputStream(src)) {
            // An 8 KiB buffer. A read may fill less than that, so only n bytes are written each
            // time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
