/*
 * Carries one media entry of a report upload; it has setters only, so values are written here but
 * never read back.
 */
package com.ht.info.manage.bean;

/**
 * One media file of a report: its file type as text and its online url.
 */
public class MediaBean {
    private String type;
    private String url;

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
