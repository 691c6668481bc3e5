/*
 * Immutable pair of page url and title; because it is Serializable, it can travel in a Bundle or
 * Intent extra to the screen that opens the page.
 */
package com.ht.info_core.fragments.web;

import java.io.Serializable;

/**
 * The page a web screen opens: its url and the title shown above it.
 */
public class ParamerterBaseBean implements Serializable {

    private final String url;
    private final String title;

    public ParamerterBaseBean(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
