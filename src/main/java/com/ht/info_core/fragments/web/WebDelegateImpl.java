/*
 * A fragment that builds its WebView in code, loads the url from its arguments and swaps between
 * the page and an error view. create() packs url, title and isTop into the arguments that
 * onBindView reads; a fragment made without it has none, and requireArguments throws. Page calls
 * to event() run the registered Event on the main thread while the page's JS thread waits.
 */
package com.ht.info_core.fragments.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ht.info_core.app.Insu;
import com.ht.info_core.databinding.FragmentWebCommBinding;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.fragments.web.event.Event;
import com.ht.info_core.presenter.BasePresenter;

import java.util.concurrent.FutureTask;

/**
 * Shows a web page. With a title bar (isTop) the back button closes the screen; without it the
 * host shows its own. The page reaches native code through the JS interface named by
 * Insu.getJavascriptInterface(): event(name, params) runs the Event registered under that name.
 */
public class WebDelegateImpl extends InsuFragment<Void, BasePresenter<Void>, FragmentWebCommBinding> {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_IS_TOP = "is-top";

    private ProgressWebView mWebView;
    /**
     * When set, its context is handed to events; when unset, this fragment's own context is used.
     */
    private InsuFragment mTopDelegate;

    public static WebDelegateImpl create(String url, String title, boolean isTop) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_IS_TOP, isTop);
        WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * The fragment holding this one; web events run in its context.
     */
    public void setTopDelegate(InsuFragment topDelegate) {
        mTopDelegate = topDelegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        Bundle args = requireArguments();
        if (args.getBoolean(ARG_IS_TOP)) {
            // With no title, the title bar keeps whatever the layout gives it.
            if (args.getString(ARG_TITLE) != null) {
                mBinding.titlebarInsudetail.setTitle(args.getString(ARG_TITLE));
            }
            mBinding.titlebarInsudetail.setLeftImageBtnClickListener(v -> requireActivity().finish());
        } else {
            mBinding.titlebarInsudetail.setVisibility(View.GONE);
        }
        mWebView = new ProgressWebView(requireContext(), null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only a failed main document shows the error view; a failed image or script
                // leaves the page in place.
                if (request.isForMainFrame()) {
                    showError(true);
                }
            }
        });
        // Registers this fragment object itself, so only its @JavascriptInterface methods, here
        // event, can be called from the page.
        mWebView.addJavascriptInterface(this, Insu.getJavascriptInterface());
        mBinding.llWebContainer.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 加载失败时点击重试
        mBinding.llWebError.setOnClickListener(v -> {
            showError(false);
            mWebView.reload();
        });
        // Sets the starting state before loading: page visible, error view gone.
        showError(false);
        mWebView.loadUrl(args.getString(ARG_URL));
    }

    private void showError(boolean error) {
        mBinding.llWebError.setVisibility(error ? View.VISIBLE : View.GONE);
        // Exactly one of the error view and the page container is visible at a time.
        mBinding.llWebContainer.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by the page (on a JS thread); the event runs on the main thread and its result is
     * returned to the page. Unknown names give null.
     */
    @JavascriptInterface
    public String event(String name, String params) throws Exception {
        Event event = Insu.getWebEvent(name);
        if (event == null) {
            return null;
        }
        // The same registered Event object serves every call of that name, so its type, context
        // and WebView are set again right before each execute.
        FutureTask<String> task = new FutureTask<>(() -> {
            event.setType(name);
            event.setContext(mTopDelegate != null ? mTopDelegate.getContext() : getContext());
            event.setWebView(mWebView);
            return event.execute(params);
        });
        // On the main thread the task runs inline, because posting it and then waiting in get()
        // would block that thread forever.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        // Blocks the JS thread until the main thread has run the event. An exception thrown by
        // execute comes out of get() wrapped in an ExecutionException.
        return task.get();
    }

    @Override
    public void onDestroyView() {
        // Null when the view was never bound or was already torn down.
        if (mWebView != null) {
            // The WebView is detached before destroy(), and the field is nulled so that later
            // event calls pass no destroyed view.
            mWebView.removeJavascriptInterface(Insu.getJavascriptInterface());
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
