/*
 * Loads a text asset into a String by reading its stream to the end, decoding it as UTF-8 and
 * deleting every space character. A null context, or a null or empty name, returns an empty
 * string, and an IOException while opening or reading returns null.
 */
package com.ht.info.manage.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ReadAssetsFileUtil {
    public static String readerFile(Context context, String fileName) {
        if (context == null || fileName == null || fileName.equals("")) {
            return "";
        }
        String json = null;
        // Read to the end: available() and a single read need not cover a compressed asset.
        try (InputStream is = context.getResources().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            json = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // Only the ASCII space is removed; tabs and line breaks stay in the result.
            json = json.replace(" ", "");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
