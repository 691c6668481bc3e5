/*
 * Holds the state one call of a web event needs. Subclasses implement execute and read the
 * caller's context and WebView through the getters.
 */
package com.ht.info_core.fragments.web.event;

import android.content.Context;
import android.webkit.WebView;

/**
 * A native action a web page calls by name through the JS interface, e.g. web.event("test", "{}").
 * Registered with Insu.init(..).withWebEvent(name, event); before each execute the web screen
 * sets the name, its context and its WebView.
 */
public abstract class Event {

    /**
     * All three fields belong to the latest call because one instance is registered per name;
     * before any call they are null.
     */
    private Context mContext;
    private String mType;
    private WebView mWebView;

    /**
     * Runs on the main thread; the result goes back to the page.
     */
    public abstract String execute(String params);

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }
}
