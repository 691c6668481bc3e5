/*
 * Presenter that builds a ForegroundServiceModleImpl, registers itself as that model's presenter,
 * and forwards start and stop requests to it. The model reports the running state back through
 * serviceState, which is passed on to the view. initPresenter has to run first, because the model
 * field is only assigned there.
 */
package com.ht.info.manage.presenter;

import android.content.Context;

import com.ht.info.manage.contract.ForegroundServiceContract;
import com.ht.info.manage.modle.ForegroundServiceModleImpl;
import com.ht.info_core.presenter.BasePresenter;

public class ForegroundServicePresenterImpl extends BasePresenter<ForegroundServiceContract.IView>
        implements ForegroundServiceContract.IPresenter {

    private ForegroundServiceModleImpl mForegroundServiceModleImpl;

    @Override
    public void initPresenter() {
        mForegroundServiceModleImpl = new ForegroundServiceModleImpl();
        mForegroundServiceModleImpl.setIPresenter(this);
    }

    @Override
    public void startService(Context context, String msg) {
        mForegroundServiceModleImpl.startService(context,msg);
    }

    @Override
    public void stopService(Context context) {
        mForegroundServiceModleImpl.stopService(context);
    }

    @Override
    public void serviceState(boolean isRunning) {
        // With no view attached, the state report is dropped rather than kept for later.
        if (getView()!=null){
            getView().serviceState(isRunning);
        }
    }
}
