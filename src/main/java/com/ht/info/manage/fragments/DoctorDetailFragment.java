/*
 * Shows one doctor's details and opens an editor for a chosen field. The doctor id comes from the
 * CAR_ID argument that newInstance sets. With id 0 the widgets are filled from an empty
 * DocterBean; otherwise MineImpl is asked for the record, and its detailInfo callback stores the
 * bean and fills the widgets. A tapped row marks the field to edit on the bean and starts
 * EditDoctorInfoActivity with request code 100. A successful result with a non-zero id reloads the
 * record.
 */
package com.ht.info.manage.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.EditDoctorInfoActivity;
import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.databinding.FragmentDoctorDetailBinding;
import com.ht.info.manage.modle.MineImpl;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.CheckUtils;

public class DoctorDetailFragment extends InsuFragment<Void,
        BasePresenter<Void>,
        FragmentDoctorDetailBinding> implements View.OnClickListener, MineImpl.MineItf {


    /**
     * Argument key for the doctor id; newInstance writes it and onBindView reads it.
     */
    public static final String CAR_ID = "car-id";
    private int mId;
    private DocterBean mDocterBean;
    private MineImpl mMineImpl;

    public DoctorDetailFragment() {
    }

    public static DoctorDetailFragment newInstance(int doctorId) {
        DoctorDetailFragment fragment = new DoctorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CAR_ID, doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (null != getArguments()) {
            // Missing arguments or a missing key leave mId at 0, which is treated as a new, empty
            // doctor.
            mId = getArguments().getInt(CAR_ID);
        }
        // Created before the branch because the id branch and initListener both use it.
        mMineImpl = new MineImpl(_mActivity);
        if (mId == 0) {
            mDocterBean = new DocterBean();
            initWidget();
        } else {
            //发起请求获取信息
            mMineImpl.patientDetail(mId);
        }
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

    private void initListener() {
        mMineImpl.setMineItf(this);
        mBinding.llName.setOnClickListener(this);
        mBinding.llTel.setOnClickListener(this);
        mBinding.itpJobtitle.setOnClickListener(this);
        mBinding.itpZybj.setOnClickListener(this);
        mBinding.llYljy.setOnClickListener(this);
    }

    private void initWidget() {
        // Name, tel and job title are skipped when CheckUtils finds them empty; background and
        // experience are skipped only when null, so empty strings are still set.
        if (!CheckUtils.isEmpty(mDocterBean.getName())) {
            mBinding.editName.setText(mDocterBean.getName());
        }
        if (!CheckUtils.isEmpty(mDocterBean.getTel())) {
            mBinding.editTel.setText(mDocterBean.getTel());
        }
        if (!CheckUtils.isEmpty(mDocterBean.getJobtitle())) {
            mBinding.editJobtitle.setText(mDocterBean.getJobtitle());
        }
        if (null != mDocterBean.getBackground()) {
            mBinding.editZybj.setText(mDocterBean.getBackground());
        }
        if (null != mDocterBean.getExperience()) {
            mBinding.editYljy.setText(mDocterBean.getExperience());
        }
    }


    @Override
    public void onClick(View v) {
        // Until detailInfo delivers the record there is no bean to edit, so a tap does nothing.
        if (mDocterBean == null) {
            return;
        }
        int i = v.getId();
        Intent intent = new Intent(_mActivity, EditDoctorInfoActivity.class);
        intent.putExtra("data-jump", mDocterBean);
        // The field code tells the editor which row was tapped: name 1, tel 2, job title 3,
        // background 4, experience 5; any other id keeps the bean's previous code.
        if (i == R.id.ll_name) {
            mDocterBean.setEdit("1");
        } else if (i == R.id.ll_tel) {
            mDocterBean.setEdit("2");
        } else if (i == R.id.itp_jobtitle) {
            mDocterBean.setEdit("3");
        } else if (i == R.id.itp_zybj) {
            mDocterBean.setEdit("4");
        } else if (i == R.id.ll_yljy) {
            mDocterBean.setEdit("5");
        }
        IntentUtil.startNewActivityForResult(this, 100, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                //更新详情的操作
                int userId = data.getIntExtra("id", 0);
                if (userId != 0) {
                    mMineImpl.patientDetail(userId);
                }
            }
        }
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void detailInfo(DocterBean docterBean) {
        // Replaces the bean that onClick hands to the editor, so later edits start from the
        // fetched record.
        mDocterBean = docterBean;
        initWidget();
    }
}
