/*
 * Presenter for the login screen that owns two models: LoginCodeModleImpl requests a code and
 * LoginModleImpl performs the login call. initPresenter creates both and points them back at this
 * presenter. login checks the input, reads the push registration id from RobotApplication and
 * hands everything to the login model. The models answer through codeSuccess and loginSuccess,
 * which reach the view only while one is attached.
 */
package com.ht.info.manage.presenter;

import android.content.Context;

import com.ht.info.manage.bean.User;
import com.ht.info.manage.contract.LoginContract;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.LoginCodeModleImpl;
import com.ht.info.manage.modle.LoginModleImpl;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.CheckUtils;

public class LoginPresenterImp extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {

    private LoginCodeModleImpl mModle;
    private LoginModleImpl mLoginModleImpl;

    @Override
    public void initPresenter() {
        mModle = new LoginCodeModleImpl();
        mModle.setIPresenter(this);

        mLoginModleImpl = new LoginModleImpl();
        mLoginModleImpl.setIPresenter(this);

    }

    @Override
    public void login(Context context, String uname, String code) {
        String regId = RobotApplication.getInstance().getJPushId();
        RobotApplication.getInstance().getJPushIdType();
        // Both conditions must hold; a name that fails CheckUtils.checkPhoneStyle or an empty code
        // shows a message on the view instead of calling the model.
        if (CheckUtils.checkPhoneStyle(uname) && !CheckUtils.isEmpty(code)) {
            mLoginModleImpl.login(context, uname, code, regId);
        } else {
            if (getView() != null) {
                getView().showMsg("账户,验证码不能为空");
            }
        }
    }

    @Override
    public void picLoginCode(Context context, String uname) {
        // Skipped quietly when initPresenter has not yet created the code model.
        if (mModle != null) {
            mModle.picLoginCode(context, uname);
        }
    }

    @Override
    public void codeSuccess() {
        if (getView() != null) {
            getView().codeSuccess();
        }
    }

    @Override
    public void loginSuccess(String msg, User user) {
        if (getView() != null) {
            getView().loginSuccess(msg, user);
        }
    }
}
