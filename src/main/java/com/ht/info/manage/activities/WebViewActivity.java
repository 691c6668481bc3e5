/*
 * Shows a web page inside a fragment, configured by a JumpWebTypeBean passed under TOWEBDATA. init
 * reads the bean's type and parameters and loads WebDelegateImpl into fl_webview_id.
 */
package com.ht.info.manage.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.JumpWebTypeBean;
import com.ht.info.manage.databinding.ActivityWebviewBinding;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.fragments.web.ParamerterBaseBean;
import com.ht.info_core.fragments.web.WebDelegateImpl;
import com.ht.info_core.presenter.BasePresenter;

public class WebViewActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityWebviewBinding> {

    public static final String TYPE_ACTIVITY = "type-activity";
    public static final String TYPE_PARAM_NO = "type-help";
    public static final String TOWEBDATA = "towebdata";
    private String mUrl;
    private String mType;
    private JumpWebTypeBean jumpWebTypeBean;

    @Override
    public void init(Bundle data) {

        Intent intent = getIntent();
        // Without an intent or a bean, nothing is loaded and the container stays empty.
        if (intent == null) {
            return;
        }

        jumpWebTypeBean = (JumpWebTypeBean) intent.getSerializableExtra(TOWEBDATA);
        if (jumpWebTypeBean == null) {
            return;
        }
        mType = jumpWebTypeBean.getJumpWebType();
        ParamerterBaseBean mParam = jumpWebTypeBean.getToWedDate();
        // Only TYPE_PARAM_NO sets the URL. For TYPE_ACTIVITY or any other type, mUrl stays null
        // when the fragment is created.
        if (TYPE_ACTIVITY.equals(mType)) {

        } else if (TYPE_PARAM_NO.equals(mType)) {
            mUrl = mParam.getUrl();
        }

        // The fragment is added only on a fresh start; when state is restored, the existing
        // fragment is brought back by the framework instead.
        if (data == null) {
            loadRootFragment(R.id.fl_webview_id, WebDelegateImpl.create(mUrl, mParam.getTitle(), true));
        }

    }
}
