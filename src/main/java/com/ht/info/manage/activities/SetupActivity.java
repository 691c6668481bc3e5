/*
 * Settings screen for the logged-in user. init shows the notification prompt row only while
 * notifications are off, routes every row through ClickProxy to the single onClick, shows the
 * version and hides two rows for users of type "1". The push switch is saved as an inverted "off"
 * flag and announced on the event bus. Account deletion and logout both end in the presenter's
 * outlogin, whose success clears login data and closes the screen.
 */
package com.ht.info.manage.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.JumpWebTypeBean;
import com.ht.info.manage.contract.SetupContract;
import com.ht.info.manage.databinding.ActivitySetupBinding;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.presenter.SetupPresenterImpl;
import com.ht.info.manage.util.IdeCompat;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.widget.InsuToggleView;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.fragments.web.ParamerterBaseBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.LoginOutUtil;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;
import com.ht.info_core.util.storage.InsuPreference;

public class SetupActivity extends InsuActivity<SetupContract.IView, SetupPresenterImpl, ActivitySetupBinding> implements View.OnClickListener, SetupContract.IView {

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(this));

        // Checked only once, here, so the row's visibility is not refreshed after returning from
        // system settings.
        boolean isEnabled = isNotificationEnabled(this);
        mBinding.llLlKqtz.setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        mBinding.llYhxy.setOnClickListener(new ClickProxy(this));
        mBinding.llYszc.setOnClickListener(new ClickProxy(this));
        mBinding.llZqd.setOnClickListener(new ClickProxy(this));
        mBinding.llDcbmd.setOnClickListener(new ClickProxy(this));
        mBinding.llZx.setOnClickListener(new ClickProxy(this));
        mBinding.llSqqx.setOnClickListener(new ClickProxy(this));
        mBinding.llKqtz.setOnClickListener(new ClickProxy(this));
        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(this));

        //开关初始化
        mBinding.itvSw.setOpenState(!InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY));
        mBinding.tvV.setText("V" + IdeCompat.getVersion());
        if ("1".equals(LoginStateUtil.loginUser().getType())) {
            mBinding.llTx.setVisibility(View.GONE);
            mBinding.llDcbmd.setVisibility(View.GONE);
        } else {
            mBinding.llTx.setVisibility(View.VISIBLE);
            mBinding.llDcbmd.setVisibility(View.VISIBLE);
        }

        mBinding.itvSw.setToggleListener(new InsuToggleView.OnClickInsuToggleListener() {
            @Override
            public void OnClickInsuToggle(InsuToggleView toggle, boolean on) {
                // The flag is saved before the event is sent, so listeners read the new value.
                InsuPreference.setAppFlag(GloabalsApp.SW_OFF_KEY, !on);
                notifySwitchChanged();
            }
        });
    }


    /**
     * 跳转到通知设置界面
     */
    private void checkNotificationEnabled() {
        // Opens notification settings only when notifications are currently disabled.
        if (!isNotificationEnabled(this)) {
            goSetting();
        }
    }

    /**
     * 检查通知栏权限
     *
     * @param context
     */
    public boolean isNotificationEnabled(Context context) {

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }


    /**
     * 跳转到系统设置页
     */
    private void goSetting() {

        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 to 7.1 reach the same page through the literal action string plus the
            // package and uid extras.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // Older versions fall back to the app details page.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }


    @Override
    protected SetupPresenterImpl createPresenter() {
        return new SetupPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yhxy: {//用户协议
                // Both document rows open WebViewActivity with a "type-help" bean under
                // "towebdata"; they differ only in the page address and title.
                ParamerterBaseBean mTransBean = new ParamerterBaseBean("http://img.demo-host.example/agreement.html", "用户协议");

                Intent mIntent = new Intent(this, WebViewActivity.class);

                JumpWebTypeBean mJumpWebTypeBean = new JumpWebTypeBean();
                mJumpWebTypeBean.setJumpWebType("type-help");
                mJumpWebTypeBean.setToWedDate(mTransBean);
                mIntent.putExtra("towebdata", mJumpWebTypeBean);
                IntentUtil.startNewActivityWithData(this, mIntent);
                break;
            }
            case R.id.ll_yszc: {//隐私政策
                ParamerterBaseBean mTransBean = new ParamerterBaseBean("http://img.demo-host.example/privacy.html", "隐私政策");

                Intent mIntent = new Intent(this, WebViewActivity.class);

                JumpWebTypeBean mJumpWebTypeBean = new JumpWebTypeBean();
                mJumpWebTypeBean.setJumpWebType("type-help");
                mJumpWebTypeBean.setToWedDate(mTransBean);
                mIntent.putExtra("towebdata", mJumpWebTypeBean);
                IntentUtil.startNewActivityWithData(this, mIntent);
                break;
            }
            case R.id.ll_zqd: {//自启动
                // Vendor-specific auto-start manager action.
                Intent mainIntent = new Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER");
                startActivity(mainIntent);
                break;
            }
            case R.id.ll_dcbmd: {//电池白名单
                // Opens the system list of battery optimization settings for apps.
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));

                break;
            }
            case R.id.ll_zx: {//注销
                TipDialog mTipDialog = new TipDialog(this, "确定要注销当前账号吗？", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        // Sends the stored login username as "tel". Only on success are the toast
                        // and logout run, and logout continues in loginoutSuccess.
                        RestClient.builder()
                                .urlRequestType(RequestType.drugs_del)
                                .params("tel", InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name()))
                                .loader(SetupActivity.this, LoaderStyle.LineSpinFadeLoaderIndicator)
                                .success((data, msg, code) -> {
                                    ToastUtils.showLong("该账号注销成功");
                                    mPresenter.outlogin(SetupActivity.this);
                                })
                                .build()
                                .get();
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                mTipDialog.show();
                break;
            }
            case R.id.tv_participant_submit: {//退出当前
                TipDialog mTipDialog = new TipDialog(this, "确定要退出当前账号吗？", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        // The result arrives in loginoutSuccess or loginoutError.
                        mPresenter.outlogin(SetupActivity.this);
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                mTipDialog.show();
                break;
            }
            case R.id.ll_sqqx: {//申请权限
                // startAppSettings comes from the base activity.
                startAppSettings();
                break;
            }
            case R.id.ll_kqtz: {
                goSetting();
                break;
            }
            default:
                break;

        }

    }

    private void notifySwitchChanged() {
        // Sent after each switch change; subscribers match on this event code.
        EventBusUtils.sendEvent(new EventBusEvent<>(7340048));
    }


    @Override
    public void loginoutSuccess() {
        // Clears the stored login state before the screen closes.
        LoginOutUtil.loginOutClear();
        IntentUtil.finishActivity(this);
    }

    @Override
    public void loginoutError() {

    }
}
