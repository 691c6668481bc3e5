/*
 * Posts a logout request with loginFlag "An" and reports loginout(true) to the presenter whether
 * the call succeeds, returns an error or fails, so local logout proceeds regardless of the
 * server's answer.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.contract.SetupContract;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;

public class LoginOutModleImpl implements SetupContract.IModle {

    private SetupContract.IPresenter mPresenter;

    @Override
    public void setIPresenter(SetupContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void outlogin(Context context) {
        RestClient.builder()
                .urlRequestType(RequestType.LOGINOUT)//设置请求路径
                .loader(context, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .params("loginFlag", "An")
                .success((response, code, msg) -> {
                    if (mPresenter != null) {
                        mPresenter.loginout(true);
                    }
                }).error((code, msg) -> {
                    // An error also shows the server message as a toast before the presenter is
                    // told.
                    ToastUtils.showShort(msg);
                    if (mPresenter != null) {
                        mPresenter.loginout(true);
                    }
                }).failure(() -> {
                    if (mPresenter != null) {
                        mPresenter.loginout(true);
                    }
                }).build()
                .post();

    }

}
