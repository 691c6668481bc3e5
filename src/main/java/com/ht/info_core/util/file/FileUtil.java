/*
 * Extracts the extension from a file path.
 */
package com.ht.info_core.util.file;

import java.io.File;

public class FileUtil {

    /**
     * The extension of the file name without the dot, e.g. "jpg" for "/a/b.c/x.jpg"; "" when there
     * is none.
     */
    public static String getExtension(String path) {
        // Only the last path segment is searched, so a dot in a directory name is ignored, and
        // lastIndexOf makes "a.tar.gz" give "gz".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
