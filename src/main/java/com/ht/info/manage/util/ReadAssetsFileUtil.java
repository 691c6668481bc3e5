package com.ht.info.manage.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads a text file from the app's assets as UTF-8 and strips every space character, including any
 * inside JSON string values.
 */
public class ReadAssetsFileUtil {
    public static String readerFile(Context mContext, String stFile) {
        // A null context, or a null or empty file name, gives "", while a read failure gives null,
        // so callers must handle both.
        if (mContext == null || stFile == null || stFile.equals("")) {
            return "";
        }
        String json = null;
        try {
            InputStream is = mContext.getResources().getAssets().open(stFile);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
            // Only the ASCII space is removed; tabs and line breaks stay.
            json = json.replace(" ", "");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
