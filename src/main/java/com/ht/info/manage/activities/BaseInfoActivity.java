/*
 * Lets the user enter or view the basic details of the current inspection report: report number,
 * inspector and assistant inspector names and numbers. initData reads the current report through
 * HtDbUtils and puts the screen into one of two modes. If a report exists, the fields are
 * read-only and the button offers to clear them; if none exists, the fields are editable and the
 * button confirms. onClick acts on that mode: it either resets the current report id and redraws,
 * or validates the form, saves a new report, marks it current and closes. The mReportEntity field,
 * set in initData, decides which branch each click takes.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.databinding.ActivityBaseInfoBinding;
import com.ht.info.manage.util.DateUtil;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.HtDbUtils;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class BaseInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityBaseInfoBinding> implements View.OnClickListener {

    /**
     * Report loaded by the last initData call. Null means entry mode and any other value means
     * view mode, and onClick reads it to choose its branch.
     */
    private InspectionReportEntity mReportEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(v -> IntentUtil.finishActivity(this));
        // ClickProxy wraps this activity as the listener, so the submit button is handled by
        // onClick below.
        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(this));
        initData();

        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(this));
    }

    private void initData() {
        mReportEntity = HtDbUtils.reportEntityCurrent();

        // With a saved report, the five fields are locked and filled from it, and the button
        // switches to the red-text "clear and refill" style.
        if(null != mReportEntity){
            EditTextUtil.noEditNew(mBinding.editReportNumber);
            EditTextUtil.noEditNew(mBinding.editInspectorName);
            EditTextUtil.noEditNew(mBinding.editInspectorNum);
            EditTextUtil.noEditNew(mBinding.editAssistantInspectorName);
            EditTextUtil.noEditNew(mBinding.editAssistantInspectorNum);

            mBinding.editReportNumber.setText(mReportEntity.getReportNumber());
            mBinding.editInspectorName.setText(mReportEntity.getInspectorName());
            mBinding.editInspectorNum.setText(mReportEntity.getInspectorNum());
            mBinding.editAssistantInspectorName.setText(mReportEntity.getAssistantInspectorName());
            mBinding.editAssistantInspectorNum.setText(mReportEntity.getAssistantInspectorNum());


            mBinding.tvParticipantSubmit.setBackground(getDrawable(R.drawable.shape_3dp_1868fb_1868fb));
            mBinding.tvParticipantSubmit.setTextColor(getResources().getColor(R.color.ht_eb5e53));
            mBinding.tvParticipantSubmit.setText("清空重填");
        }else{
            // With no report, the fields are unlocked and set to null so that text from a cleared
            // report is not left behind, and the button shows the grey confirm style.
            EditTextUtil.ableEditNew(mBinding.editReportNumber);
            EditTextUtil.ableEditNew(mBinding.editInspectorName);
            EditTextUtil.ableEditNew(mBinding.editInspectorNum);
            EditTextUtil.ableEditNew(mBinding.editAssistantInspectorName);
            EditTextUtil.ableEditNew(mBinding.editAssistantInspectorNum);

            mBinding.editReportNumber.setText(null);
            mBinding.editInspectorName.setText(null);
            mBinding.editInspectorNum.setText(null);
            mBinding.editAssistantInspectorName.setText(null);
            mBinding.editAssistantInspectorNum.setText(null);

            mBinding.tvParticipantSubmit.setBackground(getDrawable(R.drawable.shape_5dp_acacac_ffffff));
            mBinding.tvParticipantSubmit.setTextColor(getResources().getColor(R.color.ht_ffffff));
            mBinding.tvParticipantSubmit.setText("确认");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_participant_submit) {
            if(null != mReportEntity){
                // Stores 0 as the current report id and redraws. initData then reloads whatever
                // reportEntityCurrent returns, and that result decides the new mode.
                HtDbUtils.setReportIdCurrent(0L);
                initData();

            }else{
                // Only the report number and inspector number are required, so the names and the
                // assistant's number may be left empty.
                if (!checkRequiredFields()) {
                    return;
                }

                InspectionReportEntity mReportBean = new InspectionReportEntity();
                mReportBean.setReportNumber(EditTextUtil.getText(mBinding.editReportNumber));
                mReportBean.setInspectorName(EditTextUtil.getText(mBinding.editInspectorName));
                mReportBean.setInspectorNum(EditTextUtil.getText(mBinding.editInspectorNum));
                mReportBean.setAssistantInspectorName(EditTextUtil.getText(mBinding.editAssistantInspectorName));
                mReportBean.setAssistantInspectorNum(EditTextUtil.getText(mBinding.editAssistantInspectorNum));
                // The date is stamped as today in a four-digit year, month and day form joined by
                // hyphens, and the status is set to the string "1".
                mReportBean.setDate(DateUtil.getCurrentDate("yyyy-MM-dd"));
                mReportBean.setStatus("1");
                HtDbUtils.saveReportEntity(mReportBean);
                // getId is read only after saveReportEntity returns, so the current report id is
                // whatever id the entity carries after saving. The activity then closes without
                // redrawing.
                HtDbUtils.setReportIdCurrent(mReportBean.getId());
                IntentUtil.finishActivity(this);
            }
        }
    }

    /**
     * Checks the report number first, then the inspector number. It stops at the first empty one
     * with a short toast naming it, and returns true only when both have text.
     */
    private boolean checkRequiredFields() {
        if (CheckUtils.isEmpty(EditTextUtil.getText(mBinding.editReportNumber))) {
            ToastUtils.showShort("请输入报告编号");
            return false;
        }
        if (CheckUtils.isEmpty(EditTextUtil.getText(mBinding.editInspectorNum))) {
            ToastUtils.showShort("请输入人员工号");
            return false;
        }
        return true;
    }
}
