/*
 * Base fragment whose bound layout holds a web view. Each subclass supplies the address through
 * initWebUrl, which onBindView loads once the binding exists. On destroy, it clears every cookie
 * in the process-wide CookieManager, which affects all web views in the app.
 */
package com.ht.info.manage.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.ht.info.manage.databinding.FragmentInsuwebviewBinding;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;

public abstract class InsuWebViewFragment extends InsuFragment<Void,BasePresenter<Void>,FragmentInsuwebviewBinding> {


    private String mUrl;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUrl = initWebUrl();
        mBinding.pwvInsu
                .loadUrl(mUrl);

    }

    public abstract String initWebUrl();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cookies are cleared after super.onDestroy, so they go even when the fragment is
        // destroyed with a page still loaded.
        clearWebViewCache();
    }


    /**
     * 清除WebView Cookie
     */
    public void clearWebViewCache() {
        CookieManager.getInstance().removeAllCookie();
    }


}
