package com.ht.info.manage.contract;

import android.content.Context;

import com.ht.info.manage.bean.User;

public interface LoginContract {
    interface IView {
        /**获取验证码成功*/
        void codeSuccess();
        /**显示提示信息*/
        void showMsg(String msg);

        /**登录成功*/
        void loginSuccess(String msg, User user);
    }

    interface IPresenter {
        /**初始化*/
        void initPresenter();
        /**获取验证码*/
        void picLoginCode(Context context, String userName);
        /**登录前的判断，可以操作UI等*/
        void login(Context context, String userName, String code);
        /**登录成功*/
        void loginSuccess(String msg, User user);
        /**获取验证码成功*/
        void codeSuccess();
    }

    /**
     * Fetching the code and logging in are split into two models that share the same presenter
     * type.
     */
    interface IModle extends BaseIModle<LoginContract.IPresenter> {
        /**获取验证码*/
        void picLoginCode(Context context, String userName);
    }

    /**
     * Takes the push registration id as well; the presenter's login has no such argument, so the
     * presenter reads it itself before this call.
     */
    interface ILoginModle extends BaseIModle<LoginContract.IPresenter> {
        /**登录操作*/
        void login(Context context, String userName, String code, String regId);
    }
}
