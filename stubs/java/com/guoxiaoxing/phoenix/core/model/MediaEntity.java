/*
 * Stand-in for the Phoenix picker's MediaEntity (com.guoxiaoxing.phoenix, not served by any
 * registry this build reaches): one picked or shown media file. Serializable, so it can travel in
 * Intents.
 */
package com.guoxiaoxing.phoenix.core.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** A MimeType value: ofImage, ofVideo or ofAudio. */
    private int fileType;
    /** Readable absolute path of the file on this device. */
    private String localPath;
    /** URL of the uploaded copy. */
    private String onlinePath;
    /** Play time in milliseconds, for video and audio. */
    private long duration;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
