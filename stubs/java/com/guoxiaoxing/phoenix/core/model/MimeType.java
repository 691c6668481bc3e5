/*
 * Stand-in for the Phoenix picker's MimeType (com.guoxiaoxing.phoenix, not served by any registry
 * this build reaches): the file type codes stored in MediaEntity.fileType and passed to
 * PhoenixOption.fileType.
 */
package com.guoxiaoxing.phoenix.core.model;

public class MimeType {

    /** Images, videos and audio. */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
