/*
 * Test screen for a foreground service. init asks the presenter to set up, then routes both
 * buttons through ClickProxy so that onClick starts the service with a fixed sample string or
 * stops it. The presenter reports the outcome back through serviceState.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.contract.ForegroundServiceContract;
import com.ht.info.manage.databinding.ActivityForegroundServiceBinding;
import com.ht.info.manage.presenter.ForegroundServicePresenterImpl;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.ClickProxy;

public class ForegroundServiceActivity extends
        InsuActivity<ForegroundServiceContract.IView, ForegroundServicePresenterImpl, ActivityForegroundServiceBinding>
        implements ForegroundServiceContract.IView, View.OnClickListener {

    @Override
    public void init(Bundle savedInstanceState) {
        mPresenter.initPresenter();
        mBinding.btnStart.setOnClickListener(new ClickProxy(this));
        mBinding.btnStop.setOnClickListener(new ClickProxy(this));
    }

    @Override
    protected ForegroundServicePresenterImpl createPresenter() {
        return new ForegroundServicePresenterImpl();
    }

    @Override
    public void serviceState(boolean serviceState) {
        // Only a running state gives feedback; a false state shows nothing.
        if (serviceState) {
            ToastUtils.showShort("前台服务正在运行...");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // Passes this activity as the context along with a fixed sample payload.
                mPresenter.startService(this,"测试数据");
                break;
            case R.id.btn_stop:
                mPresenter.stopService(this);
                break;
        }
    }

}
