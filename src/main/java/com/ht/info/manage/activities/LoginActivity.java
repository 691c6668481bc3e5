/*
 * Phone-number and SMS-code login screen that works through LoginPresenterImp via
 * LoginContract.IView callbacks. Two flags track whether the phone number has a valid format and
 * whether the code has four characters, and the button backgrounds follow them. Requesting a code
 * needs the agreement box ticked; codeSuccess then shows the code row and starts a countdown that
 * reports back through updateUi. After login, the phone number is stored, and patients pass a
 * calendar-permission check before jump while other types jump at once. On first launch a dialog
 * asks for consent, and cancelling clears cookies and exits the app.
 */
package com.ht.info.manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.JumpWebTypeBean;
import com.ht.info.manage.bean.User;
import com.ht.info.manage.contract.LoginContract;
import com.ht.info.manage.databinding.ActivityLoginBinding;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.InsuTextSwitcher;
import com.ht.info.manage.presenter.LoginPresenterImp;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.widget.dialog.TipRegisterDialog;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.app.Insu;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.fragments.web.ParamerterBaseBean;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;
import com.ht.info_core.util.storage.InsuPreference;
import com.ht.info_core.util.timer.CountDownImp;

import qiu.niorgai.StatusBarCompat;

/**
 * 说明：登录页面
 */
public class LoginActivity extends InsuActivity<LoginContract.IView, LoginPresenterImp, ActivityLoginBinding> implements LoginContract.IView, View.OnClickListener, CountDownImp.CountDownTimeItf {

    /**
     * mBtnCheck1 means the phone format is valid and mBtnCheck2 means the code is exactly four
     * characters; the login button is highlighted only when both are true.
     */
    private boolean mBtnCheck1, mBtnCheck2;
    /**
     * Message and user are kept from loginSuccess so jump can use them later, including from the
     * asynchronous permission callback.
     */
    private String mMsg;
    private User mUser;
    /**
     * Countdown for resending the code; each tick arrives through updateUi.
     */
    private CountDownImp mCountDownImp;

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected LoginPresenterImp createPresenter() {
        return new LoginPresenterImp();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mPresenter.initPresenter();
        mBinding.tvXy.setText(getClickableSpan());
        // LinkMovementMethod is needed for the ClickableSpans in the agreement text to receive
        // taps.
        mBinding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        // First launch is detected by an empty FIRST_APP preference. onSure writes it so the
        // dialog is not shown again and ticks the agreement box, while onCancel clears the cookie
        // cache and stored cookies before exiting.
        if (CheckUtils.isEmpty(InsuPreference.getSpString(SpElements.FIRST_APP.name()))) {
            TipRegisterDialog tipRegisterDialog = new TipRegisterDialog(this, new TipRegisterDialog.TipSureListener() {
                @Override
                public void onCancel() {
                    RobotApplication.instance.clearCookieCache();
                    RobotApplication.instance.clearCookieSP();
                    Insu.exitApp();
                }

                @Override
                public void onSure() {
                    InsuPreference.setSpString(SpElements.FIRST_APP.name(), "false");
                    mBinding.incvYes.setInsuCheck(true);
                }
            });
            tipRegisterDialog.show();
        }
        // Prefills the phone number that loginSuccess saved last time.
        if (!CheckUtils.isEmpty(InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name()))) {
            mBinding.etPhone.setText(InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name()));
        }

        mCountDownImp = new CountDownImp();
        mCountDownImp.setCountDownTimeItf(this);
        // All three views share this activity's onClick, each wrapped in ClickProxy; onClick
        // dispatches by view id.
        mBinding.btnGet.setOnClickListener(new ClickProxy(this));
        mBinding.btnLogin.setOnClickListener(new ClickProxy(this));
        mBinding.etGet.setOnClickListener(new ClickProxy(this));
        mBinding.etPhone.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                // A valid phone format highlights the get-code button, and the login button too
                // when the code flag is already set. An invalid format greys both buttons.
                if (CheckUtils.checkPhoneStyle(s)) {
                    mBinding.btnGet.setBackgroundResource(R.drawable.shape_6dp_1868fb_1868fb);
                    mBtnCheck1 = true;
                    if (mBtnCheck1 && mBtnCheck2) {
                        mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_1868fb_1868fb);
                    }
                } else {
                    mBinding.btnGet.setBackgroundResource(R.drawable.shape_6dp_f4f6f8_f4f6f8);
                    mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_f4f6f8_f4f6f8);
                    mBtnCheck1 = false;
                }
            }
        });
        mBinding.etCode.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                // Exactly four characters sets the flag: "123" clears it and greys the login
                // button, while "1234" sets it.
                if (s.length() == 4) {
                    mBtnCheck2 = true;
                    if (mBtnCheck1 && mBtnCheck2) {
                        mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_1868fb_1868fb);
                    }
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_f4f6f8_f4f6f8);
                    mBtnCheck2 = false;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes only the phone flag on return to the screen; mBtnCheck2 keeps its last value
        // from the code watcher.
        if (CheckUtils.checkPhoneStyle(EditTextUtil.getText(mBinding.etPhone))) {
            mBinding.btnGet.setBackgroundResource(R.drawable.shape_6dp_1868fb_1868fb);
            mBtnCheck1 = true;
            if (mBtnCheck1 && mBtnCheck2) {
                mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_1868fb_1868fb);
            }
        } else {
            mBinding.btnGet.setBackgroundResource(R.drawable.shape_6dp_f4f6f8_f4f6f8);
            mBinding.btnLogin.setBackgroundResource(R.drawable.shape_6dp_f4f6f8_f4f6f8);
            mBtnCheck1 = false;
        }
    }

    @Override
    public void codeSuccess() {
        // Replaces the get-code button with the login button, shows the code row and starts the
        // resend countdown.
        mBinding.llCode.setVisibility(View.VISIBLE);
        mBinding.vCode.setVisibility(View.VISIBLE);
        mBinding.btnGet.setVisibility(View.GONE);
        mBinding.btnLogin.setVisibility(View.VISIBLE);
        mCountDownImp.startTimer();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginSuccess(String msg, User user) {
        String type;
        // The type is read from getType and falls back to getTpye when that is empty.
        if (!CheckUtils.isEmpty(user.getType())) {
            type = user.getType();
        } else {
            type = user.getTpye();
        }
        if ("1".equals(type)) {//1医生2患者
            // The phone number comes from the first doctor or patient entry; any type other than
            // "1" or "2" stores nothing.
            InsuPreference.setSpString(SpElements.LOGIN_USERNAME.name(), user.getDoctor().get(0).getTel());
        } else if ("2".equals(type)) {
            InsuPreference.setSpString(SpElements.LOGIN_USERNAME.name(), user.getPatient().get(0).getTel());
        }
        // Saved before branching because jump reads both fields, possibly later from the
        // permission callback.
        this.mMsg = msg;
        this.mUser = user;
        if ("2".equals(type)) {
            checkCalendarPermission();
        } else {
            jump();
        }
    }

    private void checkCalendarPermission() {
        // The callback is registered before miCalendarNeedWithCheck starts the check, so the
        // result string can reach it. The "permission-needs" case jumps, "permission-show" lets
        // the user proceed or cancel the pending request, "permission-never" offers settings or
        // closes, "permission-denied" toasts and closes, and any other string does nothing.
        CallbackManager.getInstance().addCallback(CallbackType.ON_CALENDAR, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(String args) {
                switch (args) {
                    case "permission-needs": // 已经授予
                        jump();
                        break;
                    case "permission-show": // 再次提醒
                        showRationaleDialog("正常使用该软件需要您授予日历权限", "禁止", "授予", new OnCautionListener() {

                            @Override
                            public void onRight() {
                                mRequest.proceed();
                            }

                            @Override
                            public void onLeft() {
                                mRequest.cancel();
                            }

                        });
                        break;
                    case "permission-never": // 已经禁止提醒
                        showRationaleDialog("正常使用该软件需要您授予日历权限", "取消", "前往设置", new OnCautionListener() {

                            @Override
                            public void onRight() {
                                startAppSettings();
                            }

                            @Override
                            public void onLeft() {
                                IntentUtil.finishActivity(LoginActivity.this);
                            }

                        });
                        break;
                    case "permission-denied": // 已经禁止
                        ToastUtils.showShort("您已禁止日历权限");
                        IntentUtil.finishActivity(LoginActivity.this);
                        break;
                }
            }
        });

        miCalendarNeedWithCheck();
    }

    @Override
    public void updateUi(String msg, boolean isClick) {
        // Called by the countdown with the label to show and whether the resend field may be
        // tapped again.
        mBinding.etGet.setText(msg);
        mBinding.etGet.setClickable(isClick);
    }

    private void jump() {
        //保存登录信息
        LoginStateUtil.stateLogin(mUser);
        ToastUtils.showShort(mMsg);
        IntentUtil.startNewActivity(this, MainActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The get-code button and the resend field share this branch, which checks the
            // agreement box before the phone format.
            case R.id.btn_get:
            case R.id.et_get:
                if (!mBinding.incvYes.isInsuCheck()) {
                    ToastUtils.showShort("请您阅读并同意《用户协议》和《隐私政策》!");
                    return;
                }
                if (CheckUtils.checkPhoneStyle(getText(mBinding.etPhone))) {
                    mPresenter.picLoginCode(this, getText(mBinding.etPhone));
                } else {
                    ToastUtils.showShort("请输入正确的手机号！");
                }
                break;
            case R.id.btn_login:
                // Login checks for an empty code before the agreement box; the phone format is not
                // checked again here.
                if (CheckUtils.isEmpty(EditTextUtil.getText(mBinding.etCode))) {
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }
                if (!mBinding.incvYes.isInsuCheck()) {
                    ToastUtils.showShort("请您阅读并同意《用户协议》和《隐私政策》！");
                    return;
                }
                mPresenter.login(this, EditTextUtil.getText(mBinding.etPhone), EditTextUtil.getText(mBinding.etCode));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases and stops the countdown and detaches the listener so no tick reaches this
        // destroyed activity.
        mCountDownImp.release();
        mCountDownImp.stopTimer();
        mCountDownImp.setCountDownTimeItf(null);
    }

    private SpannableString getClickableSpan() {
        // The string is 20 characters long; ranges 7 to 13 and 14 to 20 cover the two titles
        // including their brackets, so each title gets an underline, a click handler and the blue
        // colour.
        SpannableString spanableInfo = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        spanableInfo.setSpan(new UnderlineSpan(), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline that ClickableSpan draws; the colour comes
                // from the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens WebViewActivity with a "type-help" bean that wraps the page address and
                // title under the "towebdata" extra.
                ParamerterBaseBean baseBean = new ParamerterBaseBean("http://docs.example/agreement.html", "用户协议");
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                JumpWebTypeBean jumpBean = new JumpWebTypeBean();
                jumpBean.setJumpWebType("type-help");
                jumpBean.setToWedDate(baseBean);
                intent.putExtra("towebdata", jumpBean);
                IntentUtil.startNewActivityWithData(LoginActivity.this, intent);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ht_1868FB)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); /*设置字体颜色*/


        spanableInfo.setSpan(new UnderlineSpan(), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Same launch as the agreement link, but with the privacy page and title.
                ParamerterBaseBean baseBean = new ParamerterBaseBean("http://docs.example/privacy.html", "隐私政策");
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                JumpWebTypeBean jumpBean = new JumpWebTypeBean();
                jumpBean.setJumpWebType("type-help");
                jumpBean.setToWedDate(baseBean);
                intent.putExtra("towebdata", jumpBean);
                IntentUtil.startNewActivityWithData(LoginActivity.this, intent);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ht_1868FB)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); /*设置字体颜色*/
        return spanableInfo;
    }


}
