/*
 * Presenter for the setup screen whose outlogin ignores its Context and goes straight to
 * loginout(true). loginout calls the view's loginoutSuccess only when the flag is true and a view
 * is attached, and does nothing otherwise.
 */
package com.ht.info.manage.presenter;

import android.content.Context;

import com.ht.info.manage.contract.SetupContract;
import com.ht.info.manage.modle.LoginOutModleImpl;
import com.ht.info_core.presenter.BasePresenter;

public class SetupPresenterImpl extends BasePresenter<SetupContract.IView> implements SetupContract.IPresenter {

    private LoginOutModleImpl mLoginOutModle;

    @Override
    public void outlogin(Context context) {
        loginout(true);
    }

    @Override
    public void loginout(boolean isLoginOut) {
        if (getView() != null) {
            if (isLoginOut)
                getView().loginoutSuccess();
        }
    }
}
