/*
 * Shows a list of patients, each with its doctor's details, under a header whose image heights are
 * scaled from the screen width. AllPatientImpl loads the patients into mDatas. successAllPatient
 * then asks Mine1Impl for each patient's doctor, passing the list index, and doctorInfo attaches
 * each reply and rebinds the adapter. The patient load runs first from onLazyInitView and again on
 * every later return to view. The settings icon and the tip image both open SetupActivity, and the
 * tip image is shown only while the SW_OFF_KEY app flag is set.
 */
package com.ht.info.manage.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.SetupActivity;
import com.ht.info.manage.adapter.Mine1Adapter;
import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.contract.SetupContract;
import com.ht.info.manage.databinding.FragmentMine1Binding;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.modle.AllPatientImpl;
import com.ht.info.manage.modle.Mine1Impl;
import com.ht.info.manage.presenter.SetupPresenterImpl;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.LoginOutUtil;
import com.ht.info_core.util.dimen.DimenUtil;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Mine1Fragment extends InsuFragment<SetupContract.IView, SetupPresenterImpl, FragmentMine1Binding>
        implements View.OnClickListener, SetupContract.IView, Mine1Impl.Mine1Itf, AllPatientImpl.AllPatientItf {

    private Mine1Impl mMine1Impl;
    private AllPatientImpl mAllPatient;
    private Mine1Adapter mAdapter;
    /**
     * Stays false until onLazyInitView has started the first load, so the onSupportVisible call
     * made during lazy init does not start a second load alongside it.
     */
    private boolean mIsLazyInited;
    /**
     * Holds the patients from the latest successAllPatient, in list order; doctorInfo indexes into
     * it and hands this same list to the adapter.
     */
    private ArrayList<PatientBean> mDatas = new ArrayList<>();
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        StatusUtil.statusHeight(_mActivity,mBinding.vState);
        setEquipImageAHeight(mBinding.imgHeader,0.596f);
        setEquipImageBHeight(mBinding.imgTip,0.09638554f);
        mBinding.imgSetup.setOnClickListener(new ClickProxy(this));
        mMine1Impl = new Mine1Impl(_mActivity);
        mMine1Impl.setMine1Itf(this);
        mAllPatient = new AllPatientImpl(_mActivity);
        mAllPatient.setAllPatientItf(this);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        mBinding.rcInspection.setLayoutManager(manager);
        mAdapter = new Mine1Adapter(_mActivity);
        mBinding.rcInspection.setAdapter(mAdapter);
        mBinding.imgTip.setOnClickListener(v->{
            IntentUtil.startNewActivity(_mActivity, SetupActivity.class);
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs the visibility logic for the first display. mIsLazyInited is still false here, so
        // the patient load comes only from the next line.
        onSupportVisible();
        mAllPatient.patientList();
        mIsLazyInited = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is read again on each return to view, so a change to the stored value shows
        // without rebuilding the view.
        if(InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)){
            mBinding.imgTip.setVisibility(View.VISIBLE);
        }else{
            mBinding.imgTip.setVisibility(View.GONE);
        }
        if(mIsLazyInited){
            mAllPatient.patientList();
        }
    }

    @Override
    public SetupPresenterImpl createPresenter() {
        return new SetupPresenterImpl();
    }


    @Override
    public void loginoutSuccess() {
        // Clears the stored login state once the presenter reports a successful logout.
        LoginOutUtil.loginOutClear();
    }

    @Override
    public void loginoutError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_setup:
                IntentUtil.startNewActivity(_mActivity, SetupActivity.class);
                break;
        }
    }

    /**
     * 图片控件高为宽的多少比
     * @param imageView
     * @param scale 高的比例系数
     */
    private void setEquipImageAHeight(View imageView, float scale) {
        // Height is the screen width, less the dip2px margin, times scale. With a zero margin, a
        // 1080 px wide screen and scale 0.596 give 643.68, which is set as 643. A result of 0 or
        // less leaves the layout params unchanged.
        float height = (float) (DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity, 0));
        height *= scale;
        if (height <= 0) return;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = (int) height;
        imageView.setLayoutParams(params);
    }
    /**
     * 图片控件高为宽的多少比
     * @param imageView
     * @param scale 高的比例系数
     */
    private void setEquipImageBHeight(View imageView, float scale) {
        // The base here is 498/750 of the screen width, computed in float arithmetic. A 1080 px
        // screen gives 717.12, and the scale 0.09638554 passed from onBindView brings it to about
        // 69.12, which is set as 69.
        float height = (float) (DimenUtil.getScreenWidth())*498/750;
        height *= scale;
        if (height <= 0) return;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = (int) height;
        imageView.setLayoutParams(params);
    }


    @Override
    public void detailInfoList(List<PatientBean> bean) {
        // Replaces the adapter's rows with the list as given, without going through mDatas.
        mAdapter.setDatas(bean);
    }

    @Override
    public void doctorInfo(DocterBean bean,int position) {
        // position is the index sent with doctorDetail. A reply of an earlier load whose index no
        // longer holds a patient of this doctor is dropped; the newer load asks for its own.
        if (position >= mDatas.size() || !Objects.equals(mDatas.get(position).getDoctorid(), bean.getId())) {
            return;
        }
        mDatas.get(position).setDoctor(bean);
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successAllPatient(List<PatientBean> rsp) {
        // Clearing first makes a reload replace the old rows instead of appending to them. The
        // adapter keeps showing its previous rows until a doctor reply arrives, since only
        // doctorInfo pushes mDatas to it.
        mDatas.clear();
        mDatas.addAll(rsp);
        // Sends one request per patient, tagged with its index. With three patients, indexes 0, 1
        // and 2 go out, and each reply rebinds the whole list.
        for (int i=0;i<mDatas.size();i++){
            mMine1Impl.doctorDetail(mDatas.get(i).getDoctorid(),i);
        }
    }
}
