/*
 * Shows the detail screen for one doctor: it reads an int id from the "data-jump" extra and loads
 * a DoctorDetailFragment built with that id into the container view.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.ActivityPatientDetailBinding;
import com.ht.info.manage.fragments.DoctorDetailFragment;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;

public class DoctorDetailInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityPatientDetailBinding> {
    private int mId;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without the extra, the id stays 0 and is passed to the fragment unchanged.
            mId = getIntent().getIntExtra("data-jump", 0);
        }
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(v -> IntentUtil.finishActivity(this));
        loadRootFragment(R.id.fl_classification_id, DoctorDetailFragment.newInstance(mId));
    }
}
