/*
 * Hosts a titled page. The title bar shows the title and its left button pops this fragment, while
 * the page itself is loaded by a child WebDelegateImpl placed into web_test_container. newInstance
 * stores the url and title as arguments, onBindView reads them back into fields, and
 * onLazyInitView builds the delegate from the url field. The delegate therefore gets an empty url
 * unless onBindView has found a non-empty mUrl argument first.
 */
package com.ht.info.manage.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.FragmentWenTestBinding;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.fragments.web.WebDelegateImpl;
import com.ht.info_core.presenter.BasePresenter;

public class WebViewFragment extends InsuFragment<Void, BasePresenter<Void>, FragmentWenTestBinding> {
    private String url = "";
    private String title = "";

    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        // The URL and the title go into arguments, so both survive a fragment recreated from saved
        // state.
        webViewFragment.title = title;
        Bundle bundle = new Bundle();
        bundle.putString("mUrl", url);
        bundle.putString("mTitle", title);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            // The title field set by newInstance is used as the fallback when the argument is
            // missing.
            title = getArguments().getString("mTitle", title);
        }
        if (!TextUtils.isEmpty(title)) {
            mBinding.titlebarInsudetail.setTitle(title);
        }
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // Only a non-empty mUrl replaces the field, so otherwise url stays "".
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("mUrl"))) {
            url = getArguments().getString("mUrl");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        WebDelegateImpl webDelegate = WebDelegateImpl.create(url, null, false);
        // The child delegate is linked to this fragment's parent delegate as its top delegate.
        webDelegate.setTopDelegate(getParentDelegate());
        loadRootFragment(R.id.web_test_container, webDelegate);
    }
}
