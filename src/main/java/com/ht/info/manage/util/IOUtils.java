/*
 * Copies bytes from a file or a stream into a destination file through an 8 KB buffer. Each
 * overload either returns true after a full copy or throws IOException. Only the path-based
 * overload returns false, when it declines to write.
 */
package com.ht.info.manage.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    /**
     * An existing destination is truncated, since FileOutputStream opens it for overwrite. A
     * missing parent directory makes the open throw.
     */
    public static boolean copyFile(File oldFile, File newFile) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead = 0;
        // Both streams are closed also when opening the target or the copy fails.
        try (FileInputStream fis = new FileInputStream(oldFile);
             FileOutputStream fos = new FileOutputStream(newFile)) {
            // read returns -1 only at end of stream, and each pass writes exactly bytesRead bytes.
            // For example, 100 bytes left after eight full 8192-byte reads are written as 100, not
            // padded.
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
        }
        return true;

    }

    /**
     * Closes ins when done, also on a failure, so the caller must not reuse it.
     */
    public static boolean copyFile(InputStream ins, File newFile) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead = 0;
        try (InputStream in = ins; FileOutputStream fos = new FileOutputStream(newFile)) {
            while ((bytesRead = in.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
        }
        return true;
    }

    /**
     * Copies only into a file that did not exist before. An existing path or a failed
     * createNewFile returns false without reading or closing ins, so on false the caller still
     * owns the stream.
     */
    public static boolean copyFile(InputStream ins, String newFilePath) throws IOException {
        File newFile = new File(newFilePath);
        if (!newFile.exists()) {
            boolean created = newFile.createNewFile();
            if (created) {
                return copyFile(ins, newFile);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
