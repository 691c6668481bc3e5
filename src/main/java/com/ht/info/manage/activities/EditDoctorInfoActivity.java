/*
 * Edits one field of a doctor record, chosen by the edit code carried in the DocterBean passed
 * under "data-jump". init sets the title from that code, and for the contact field it also sets a
 * restricted key listener. The OK button writes the entered text into the matching bean field and
 * hands the whole bean to MineImpl.updatePatient. MineImpl reports back through MineItf, and
 * updateSuccess returns the doctor id as an OK result.
 */
package com.ht.info.manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.databinding.ActivityEditPatientInfoBinding;
import com.ht.info.manage.modle.MineImpl;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class EditDoctorInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityEditPatientInfoBinding> implements MineImpl.MineItf {

    private MineImpl mMineImpl;
    private DocterBean mDocterBean;
    /**
     * Edit code from the bean: "1" to "5" select name, contact, job title, background and
     * experience. Any other value sets no title, and OK then changes no field.
     */
    private String mEdit = "";

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(v -> IntentUtil.finishActivity(this));
        mMineImpl = new MineImpl(this);
        mMineImpl.setMineItf(this);
        if (getIntent() != null) {
            mDocterBean = (DocterBean) getIntent().getSerializableExtra("data-jump");
            mEdit = mDocterBean.getEdit();
        }

        switch (mEdit) {
            case "1":
                mBinding.titlebarInsudetail.setTitle("名字");
                break;
            case "2":
                mBinding.titlebarInsudetail.setTitle("联系方式");

                // For the contact field, input is limited to the characters of the insu_digits2
                // string resource. getInputType reports plain text, so the keyboard is a text one
                // rather than the numeric one DigitsKeyListener asks for by default.
                mBinding.editContent.setKeyListener(new DigitsKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return getResources().getString(R.string.insu_digits2).toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        return EditorInfo.TYPE_CLASS_TEXT;
                    }
                });
                break;
            case "3":
                mBinding.titlebarInsudetail.setTitle("职称");
                break;
            case "4":
                mBinding.titlebarInsudetail.setTitle("专业背景");
                break;
            case "5":
                mBinding.titlebarInsudetail.setTitle("医疗经验");
                break;

        }
        // Empty input is refused with a toast. Otherwise only the field chosen by mEdit is changed
        // before the whole bean is sent for update.
        mBinding.tvOk.setOnClickListener(new ClickProxy(v -> {
            if (CheckUtils.isEmpty(EditTextUtil.getText(mBinding.editContent))) {
                ToastUtils.showShort("内容不能为空！");
            } else {
                switch (mEdit) {
                    case "1":
                        mDocterBean.setName(EditTextUtil.getText(mBinding.editContent));
                        break;
                    case "2":
                        mDocterBean.setTel(EditTextUtil.getText(mBinding.editContent));
                        break;
                    case "3":
                        mDocterBean.setJobtitle(EditTextUtil.getText(mBinding.editContent));
                        break;
                    case "4":
                        mDocterBean.setBackground(EditTextUtil.getText(mBinding.editContent));
                        break;
                    case "5":
                        mDocterBean.setExperience(EditTextUtil.getText(mBinding.editContent));
                        break;
                }
                mMineImpl.updatePatient(mDocterBean);
            }
        }));

    }

    /**
     * Returns RESULT_OK through IntentUtil.setResult, with the doctor's id under the "id" extra.
     */
    @Override
    public void updateSuccess() {
        Intent mIntent = new Intent();
        mIntent.putExtra("id", mDocterBean.getId());
        IntentUtil.setResult(this, Activity.RESULT_OK, mIntent);
    }

    /**
     * Required by MineItf; this screen does nothing with detail data.
     */
    @Override
    public void detailInfo(DocterBean docterBean) {

    }
}
