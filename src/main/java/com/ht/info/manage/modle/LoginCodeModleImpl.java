/*
 * Asks the server to send a login verification code for a phone number and tells the presenter
 * when the request succeeds; errors and failures get no callback here.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.contract.LoginContract;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;

import java.util.WeakHashMap;

/**
 * 登录页面数据请求
 */
public class LoginCodeModleImpl implements LoginContract.IModle {

    private LoginContract.IPresenter mPresenter;

    @Override
    public void setIPresenter(LoginContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void picLoginCode(Context context, String phone) {
        // The phone is sent as the "tel" parameter of a GET, and the response body is ignored.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("tel", phone);
        RestClient.builder()
                .urlRequestType(RequestType.VERIFICATIONCODEPIC)//设置请求路径
                .loader(context, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .params(params)// 请求参数
                .success((response, code, msg) -> {
                    if (mPresenter != null) {
                        mPresenter.codeSuccess();
                    }
                }).build()
                .get();
    }

}
