/*
 * Shows one patient's record as tappable rows and sends each row to EditPatientInfoActivity for
 * editing. newInstance stores the patient id in the arguments. onBindView reads it back and either
 * starts a blank patient for the logged-in doctor (id 0) or requests the record from
 * PatientDetailImpl, whose detailInfo callback stores the bean and fills the rows. A row tap marks
 * the bean with an edit code naming that row and starts the editor with request code 100. When the
 * editor returns RESULT_OK with a nonzero id, the record is fetched again and the rows are
 * refreshed.
 */
package com.ht.info.manage.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.EditPatientInfoActivity;
import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.databinding.FragmentPatientDetailBinding;
import com.ht.info.manage.modle.PatientDetailImpl;
import com.ht.info.manage.util.IDCardCheck;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.CheckUtils;

public class PatientDetailFragment extends InsuFragment<Void, BasePresenter<Void>, FragmentPatientDetailBinding>
        implements View.OnClickListener, PatientDetailImpl.ReleaseItf {
    /**
     * Arguments key under which newInstance stores the patient id and onBindView reads it back.
     */
    public static final String CAR_ID = "car-id";
    /**
     * Stays 0 when there are no arguments, which onBindView handles the same as a new patient.
     */
    private int mId;
    private PatientBean mPatientBean;
    private PatientDetailImpl mPatientDetailImpl;

    /**
     * Creates a new instance of this fragment for the given patient id
     * (0 creates a new patient).
     *
     * @return A new instance of PatientDetailFragment.
     */
    public static PatientDetailFragment newInstance(int id) {
        PatientDetailFragment fragment = new PatientDetailFragment();
        Bundle args = new Bundle();
        args.putInt(CAR_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            mId = getArguments().getInt(CAR_ID);
        }
        mPatientDetailImpl = new PatientDetailImpl(_mActivity);
        if(mId==0){
            mPatientBean = new PatientBean();
            // A new patient belongs to the first doctor on the logged-in user. Every other field
            // starts empty, so initWidget leaves the rows as laid out.
            mPatientBean.setDoctorid(LoginStateUtil.loginUser().getDoctor().get(0).getId());
            initWidget();
        }else{
            // For an existing patient mPatientBean is set only when detailInfo delivers the loaded
            // record; the rows use that bean.
            mPatientDetailImpl.patientDetail(mId);
        }
        // Besides the row listeners, initListener registers this fragment as PatientDetailImpl's
        // callback, which is how detailInfo is reached.
        initListener();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    //初始化监听事件
    private void initListener() {
        mPatientDetailImpl.setReleaseItf(this);
        mBinding.llName.setOnClickListener(this);
        mBinding.llTel.setOnClickListener(this);
        mBinding.llSg.setOnClickListener(this);
        mBinding.llTz.setOnClickListener(this);
        mBinding.llFf.setOnClickListener(this);
        mBinding.llMz.setOnClickListener(this);
        mBinding.llSfzh.setOnClickListener(this);
        mBinding.llZz.setOnClickListener(this);
        mBinding.llYbkh.setOnClickListener(this);
        mBinding.llJcqk.setOnClickListener(this);
        mBinding.llGms.setOnClickListener(this);
        mBinding.llMxbs.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // Each row is written only when its value is present, so an empty or null value leaves
        // whatever text the view already holds.
        if (!CheckUtils.isEmpty(mPatientBean.getName())) {
            mBinding.editName.setText(mPatientBean.getName());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getTel())) {
            mBinding.editTel.setText(mPatientBean.getTel());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getSex())) {
            // Sex code "1" shows 男, and any other non-empty code shows 女.
            mBinding.editSex.setText("1".equals(mPatientBean.getSex()) ? "男" : "女" );
        }
        if (mPatientBean.getHeight() != null) {
            // Height and weight get unit suffixes, so a height of 170 shows as 170cm.
            mBinding.editSg.setText(mPatientBean.getHeight() + "cm");
        }

        if (mPatientBean.getWeight() != null) {
            mBinding.editTz.setText(mPatientBean.getWeight() + "kg");
        }
        if (!CheckUtils.isEmpty(mPatientBean.getMarital())) {
            mBinding.editFf.setText(mPatientBean.getMarital());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getNation())) {
            mBinding.editMz.setText(mPatientBean.getNation());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getIdcard())) {
            mBinding.editSfzh.setText(mPatientBean.getIdcard());
            // The birth row is not stored on the bean. It is derived from the ID card number in
            // yyyy-MM form and stays unset when the ID card is empty.
            mBinding.editCsny.setText(IDCardCheck.getBirthdayByIdCard(mPatientBean.getIdcard(),"yyyy-MM"));

        }
        if (!CheckUtils.isEmpty(mPatientBean.getAddr())) {
            mBinding.editZz.setText(mPatientBean.getAddr());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getYbcard())) {
            mBinding.editYbkh.setText(mPatientBean.getYbcard());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getBase())) {
            mBinding.editJcqk.setText(mPatientBean.getBase());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getAllerg())) {
            mBinding.editGms.setText(mPatientBean.getAllerg());
        }
        if (!CheckUtils.isEmpty(mPatientBean.getDiseases())) {
            mBinding.editMxbs.setText(mPatientBean.getDiseases());
        }
    }

    @Override
    public void onClick(View v) {
        // Until detailInfo delivers the record there is no bean to edit, so a tap does nothing.
        if (mPatientBean == null) {
            return;
        }
        Intent intent;
        int id = v.getId();
        intent = new Intent(_mActivity, EditPatientInfoActivity.class);
        // The intent carries the bean itself, and the edit code set below tells the editor which
        // row was tapped.
        intent.putExtra("data-jump",mPatientBean);
        // Each row maps to a fixed code string; for example, ll_sfzh sends 8 and ll_mxbs sends 13,
        // and no row sends 3.
        switch (id) {
            case R.id.ll_name:
                mPatientBean.setEdit("1");
                break;
            case R.id.ll_tel:
                mPatientBean.setEdit("2");
                break;
            case R.id.ll_sg:
                mPatientBean.setEdit("4");
                break;
            case R.id.ll_tz:
                mPatientBean.setEdit("5");
                break;
            case R.id.ll_ff:
                mPatientBean.setEdit("6");
                break;
            case R.id.ll_mz:
                mPatientBean.setEdit("7");
                break;
            case R.id.ll_sfzh:
                mPatientBean.setEdit("8");
                break;
            case R.id.ll_zz:
                mPatientBean.setEdit("9");
                break;
            case R.id.ll_ybkh:
                mPatientBean.setEdit("10");
                break;
            case R.id.ll_jcqk:
                mPatientBean.setEdit("11");
                break;
            case R.id.ll_gms:
                mPatientBean.setEdit("12");
                break;
            case R.id.ll_mxbs:
                mPatientBean.setEdit("13");
                break;
        }
        // Request code 100 is the one onActivityResult checks before reloading.
        IntentUtil.startNewActivityForResult(this,100,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 100){
                // Reloads by the id the editor returns, not by mId, so a new patient started with
                // id 0 is loaded by the id it comes back with. An id of 0 or a missing extra skips
                // the reload.
                int id = data.getIntExtra("id",0);
                if(id!=0){
                    mPatientDetailImpl.patientDetail(id);
                }
            }
        }
    }

    @Override
    public void detailInfo(PatientBean bean) {
        // Replaces the bean, which lets row taps through for a loaded patient, then fills the rows
        // from it.
        mPatientBean = bean;
        initWidget();
    }
}
