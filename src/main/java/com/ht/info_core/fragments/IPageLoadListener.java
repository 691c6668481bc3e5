/*
 * Callback pair signalling when a page load begins and when it ends.
 */
package com.ht.info_core.fragments;

public interface IPageLoadListener {
    void onLoadStart();
    void onLoadEnd();
}
