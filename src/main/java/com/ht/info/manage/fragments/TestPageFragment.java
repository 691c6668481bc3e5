/*
 * Sizes the home page images from the screen width, wires their clicks and refreshes report
 * details each time the page becomes visible. onBindView runs initView once to set layout sizes,
 * click proxies and underlined link texts. onSupportVisible calls initData, which loads the
 * current report from HtDbUtils into mReportEntity and toggles between editable fields and
 * read-only text. onClick registers a camera callback that captures the clicked view, then calls
 * startCameraWithCheck; the callback branches on the permission key it receives and, on
 * "permission-needs", acts on the clicked view's id. Each size helper derives a width from the
 * screen width, multiplies it by a rate and writes the truncated results into the view's layout
 * params.
 */
package com.ht.info.manage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.activities.BaseInfoActivity;
import com.ht.info.manage.activities.KeyComponentRecordActivity;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.databinding.FragmentTestpageBinding;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.HtDbUtils;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.LoginOutUtil;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;
import com.ht.info_core.util.dimen.DimenUtil;

public class TestPageFragment extends InsuFragment<Void, BasePresenter<Void>, FragmentTestpageBinding> implements View.OnClickListener {

    /**
     * Current report, reloaded in initData on every visibility; null blocks the img_home_44
     * action.
     */
    private InspectionReportEntity mReportEntity;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {

        StatusUtil.statusHeight(_mActivity, mBinding.vState);
        // Example for a 1080 px wide screen: height 1080 × 0.89244443 ≈ 963.8, stored as 963.
        setEquipImageHeaderHeight(mBinding.imgHeader, 0.89244443f);
        setEquipImageBHeight(mBinding.imgHome21, 0.57184750f);
        setEquipImageBHeight(mBinding.imgHome22, 0.57184750f);
        setEquipImageBHeight(mBinding.imgHome23, 0.57184750f);
        // Each image has its own rate, so images sharing one column width can still get different
        // heights.
        setEquipImageCHeight(mBinding.imgHome41, 0.701902748414f);
        setEquipImageCHeight(mBinding.imgHome42, 0.706751054852f);
        setEquipImageCHeight(mBinding.imgHome43, 0.701902748414f);
        setEquipImageCHeight(mBinding.imgHome44, 0.69409282700f);
        setEquipImageCHeight(mBinding.imgHome45, 0.71848739495f);
        setEquipImageCHeight(mBinding.imgHome46, 0.71848739495f);
        setEquipImageDHeight(mBinding.imgHeader1, 1.0258621f);
        setEquipImageEHeight(mBinding.vTemp);
        setEquipImageFHeight(mBinding.vTemp1);
        // Every listener is wrapped in ClickProxy and routes to this fragment's onClick.
        mBinding.itpNO.setOnClickListener(new ClickProxy(this));
        mBinding.itpName.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome21.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome22.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome23.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome41.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome42.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome43.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome44.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome45.setOnClickListener(new ClickProxy(this));
        mBinding.imgHome46.setOnClickListener(new ClickProxy(this));
        mBinding.tvXhx.setOnClickListener(new ClickProxy(this));
        SpannableString spannableString = new SpannableString("关于我们");
        // The underline spans the whole text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        mBinding.tvXhx.setText(spannableString);
        mBinding.tvOut.setOnClickListener(new ClickProxy(this));
        SpannableString spannMap = new SpannableString("退出登录");
        spannMap.setSpan(new UnderlineSpan(), 0, spannMap.length(), 0);
        mBinding.tvOut.setText(spannMap);
    }

    private void initData() {
        mReportEntity = HtDbUtils.reportEntityCurrent();
        // The message view shows only while HtDbUtils reports at least one un-uploaded item.
        mBinding.tvMsg.setVisibility(HtDbUtils.unUploadNum() > 0 ? View.VISIBLE : View.GONE);
        if (mReportEntity != null) {
            // With a report present, the edit views hide and the report number and inspector
            // number show as text. Otherwise the reverse happens, and the text is cleared so
            // values from an earlier report do not remain.
            mBinding.editNO.setVisibility(View.GONE);
            mBinding.llNO.setVisibility(View.VISIBLE);
            mBinding.editName.setVisibility(View.GONE);
            mBinding.llName.setVisibility(View.VISIBLE);
            mBinding.tvNO.setText(mReportEntity.getReportNumber());
            mBinding.tvName.setText(mReportEntity.getInspectorNum());
        } else {
            mBinding.editNO.setVisibility(View.VISIBLE);
            mBinding.llNO.setVisibility(View.GONE);
            mBinding.editName.setVisibility(View.VISIBLE);
            mBinding.llName.setVisibility(View.GONE);
            mBinding.tvNO.setText(null);
            mBinding.tvName.setText(null);

        }
    }

    @Override
    public void onClick(View v) {
        // Registered before startCameraWithCheck and capturing v, so the action taken after the
        // permission outcome depends on which view was clicked.
        CallbackManager.getInstance().addCallback(CallbackType.ON_CAMERA, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(String key) {
                switch (key) {
                    case "permission-needs":
                        switch (v.getId()) {
                            case R.id.img_home_44: {

                                // The break leaves only the inner switch, so no activity starts
                                // until a report exists.
                                if (mReportEntity == null) {
                                    ToastUtils.showShort("请先填写报告编号");
                                    break;
                                }
                                Intent intent = new Intent(_mActivity, KeyComponentRecordActivity.class);
                                // KeyComponentRecordActivity receives the extra "type" with the
                                // value "e".
                                intent.putExtra("type", "e");
                                IntentUtil.startNewActivityWithData(_mActivity, intent);
                            }
                            break;
                            case R.id.tv_out:
                                LoginOutUtil.loginOutClear();
                                break;
                            case R.id.itp_NO:
                            case R.id.itp_name:
                                IntentUtil.startNewActivity(_mActivity, BaseInfoActivity.class);
                                break;
                        }
                        break;
                    case "permission-never":
                        // In this dialog the right button opens the app settings and the left one
                        // only closes the choice.
                        showRationaleDialog("正常使用该软件需要您授予拍照，录音及存储权限", "取消", "前往设置", new OnCautionListener() {
                            @Override
                            public void onRight() {
                                //前往APP设置
                                startAppSettings();
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        break;
                    case "permission-denied":
                        ToastUtils.showShort("您已禁止拍照和摄像功能");
                        break;
                    case "permission-show":
                        // Here the buttons drive the pending request in mRequest: right proceeds,
                        // left cancels.
                        showRationaleDialog("正常使用该软件需要您授予存储和电话权限", "禁止", "授予", new OnCautionListener() {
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
                }
            }
        });
        startCameraWithCheck();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    /**
     * 动态调整设备图头部部分的高
     */
    private void setEquipImageHeaderHeight(View view, float rate) {
        // The header spans the full screen width.
        float mWidth = DimenUtil.getScreenWidth();
        float mHeight = mWidth * rate;
        // When the computed height is zero or less, the view keeps its current layout params.
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = (int) mHeight;
        lparams.width = (int) mWidth;
        view.setLayoutParams(lparams);
    }

    /**
     * 动态调整设备图D部分的高
     */
    private void setEquipImageDHeight(View view, float rate) {
        // Example at 1080 px: width 1080 × 0.412234042553 ≈ 445.2, stored as 445; height 445.2 ×
        // 1.0258621 ≈ 456.7, stored as 456. The height uses the unrounded width.
        float mWidth = DimenUtil.getScreenWidth() * 0.412234042553f;
        float mHeight = mWidth * rate;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = (int) mHeight;
        lparams.width = (int) mWidth;
        view.setLayoutParams(lparams);
    }

    /**
     * 动态占位高度
     */
    private void setEquipImageEHeight(View view) {
        // Only the height changes and the width stays as laid out; at 1080 px this gives 561.6,
        // stored as 561.
        float mHeight = DimenUtil.getScreenWidth() * 0.52f;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = (int) mHeight;
        view.setLayoutParams(lparams);
    }

    /**
     * 动态占位高度
     */
    private void setEquipImageFHeight(View view) {
        // At 1080 px this gives 86.4, stored as 86.
        float mHeight = DimenUtil.getScreenWidth() * 0.08f;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = (int) mHeight;
        view.setLayoutParams(lparams);
    }

    /**
     * 动态调整设备图A部分的高
     */
    private void setEquipImageAHeight(View view, float rate) {
        // Width is the screen width less the value AppUtil.dip2px returns for 40.
        float mWidth = DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity, 40);
        float mHeight = mWidth * rate;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = (int) mHeight;
        lparams.width = (int) mWidth;
        view.setLayoutParams(lparams);
    }

    /**
     * 动态调整设备图B部分的高
     */
    private void setEquipImageBHeight(View view, float rate) {
        // Three equal columns after subtracting dip2px of 36. Example: with a 1080 px screen and
        // 108 returned, each column is 324 wide and 324 × 0.5718475 ≈ 185.3, stored as 185 tall.
        float mWidth = (DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity, 36)) / 3f;
        float mHeight = mWidth * rate;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.width = (int) mWidth;
        lparams.height = (int) mHeight;

        view.setLayoutParams(lparams);
    }

    /**
     * 动态调整设备图C部分的高
     */
    private void setEquipImageCHeight(View view, float rate) {
        // Two equal columns after subtracting dip2px of 60. Example: with 1080 px and 180
        // returned, width 450 and height 450 × 0.701902748414 ≈ 315.9, stored as 315.
        float mWidth = (DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity, 60)) / 2f;
        float mHeight = mWidth * rate;
        if (mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.width = (int) mWidth;
        lparams.height = (int) mHeight;
        view.setLayoutParams(lparams);
    }
}
