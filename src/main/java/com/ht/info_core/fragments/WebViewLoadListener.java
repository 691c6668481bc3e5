/*
 * Callback pair marking when a WebView starts and when it finishes loading.
 */
package com.ht.info_core.fragments;

public interface WebViewLoadListener {
    void onWebViewLoadStart();
    void onWebViewLoadFinished();
}
