/*
 * Logs in with phone and verification code over a GET and, on success, passes the server message
 * and the response parsed as a User to the presenter.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.User;
import com.ht.info.manage.contract.LoginContract;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.WeakHashMap;

public class LoginModleImpl implements LoginContract.ILoginModle {

    private LoginContract.IPresenter mPresenter;

    @Override
    public void setIPresenter(LoginContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void login(Context context, String phone, String code, String regId) {
        // Only tel and code are sent; the regId argument is not included in the request.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("tel", phone);
        params.put("code", code);
        // The success lambda names its code parameter code1 because code is already taken by the
        // method's argument.
        RestClient.builder()
                .urlRequestType(RequestType.LOGIN)//设置请求路径
                .loader(context, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .params(params)// 请求参数
                .success((response, code1, msg) -> {
                    if (mPresenter != null) {
                        User user = JSONUtils.jsonString2Bean(response, User.class);
                        mPresenter.loginSuccess(msg, user);
                    }
                }).build()
                .get();
    }

}
