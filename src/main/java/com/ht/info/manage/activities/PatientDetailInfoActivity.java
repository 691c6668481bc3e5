/*
 * Hosts the patient detail page: reads an int id from the "data-jump" extra, with 0 when it is
 * absent, wires the title-bar back button to close the screen, and loads PatientDetailFragment for
 * that id into fl_classification_id.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.view.View;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.ActivityPatientDetailBinding;
import com.ht.info.manage.fragments.PatientDetailFragment;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;

public class PatientDetailInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityPatientDetailBinding> {
    private int mId;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The id must be read before the fragment is created, because newInstance receives it.
            mId=getIntent().getIntExtra("data-jump", 0);
        }
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(this));
        loadRootFragment(R.id.fl_classification_id,PatientDetailFragment.newInstance(mId));

    }
}
