/*
 * Immutable: both values are fixed by the constructor and only getters exist, so changing either
 * one takes a new item.
 */
package com.ht.info.manage.bean;

/**
 * One thing to play: the text to speak and, when recorded, the path of the sound file.
 */
public class SoundPlayBean {
    private String title;
    private String path;

    public SoundPlayBean(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
