/*
 * Callback that receives a WebView load failure with its error code, description and failing URL.
 */
package com.ht.info_core.fragments;

import android.webkit.WebView;

public interface WebLoadErrorListener {
    void onReceivedError(WebView view, int errorCode, String description,
                         String failingUrl);
}
