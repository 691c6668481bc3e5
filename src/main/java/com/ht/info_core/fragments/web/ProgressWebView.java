/*
 * Sets up the WebView and its progress bar in the constructor. The WebChromeClient installed there
 * drives the bar, so setting another chrome client later stops its updates.
 */
package com.ht.info_core.fragments.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with JavaScript on and a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar is a child of the WebView itself and is 3 dp high, converted to pixels: at
        // density 2.0 that is 6 px.
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(3 * getResources().getDisplayMetrics().density)));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, matching setMax(100). At 100 the bar is hidden
                // until the next load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
