/*
 * Edits one field of a patient record, chosen by the edit code in the PatientBean passed under
 * "data-jump", and creates the patient when the bean has no id yet. init shows the field's current
 * value with a matching title, and restricts the keys for contact, height and weight. The OK
 * button validates and converts the text, stores it in the bean, and calls addPatient or
 * updatePatient on EditPatientInfoImpl. That helper reports back through EditPatientInfoItf, and
 * both success callbacks end in addSuccess, which returns the patient id as an OK result.
 */
package com.ht.info.manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.databinding.ActivityEditPatientInfoBinding;
import com.ht.info.manage.modle.EditPatientInfoImpl;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IDCardCheck;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class EditPatientInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityEditPatientInfoBinding> implements EditPatientInfoImpl.EditPatientInfoItf {

    private EditPatientInfoImpl mPatientInfoImpl;
    private PatientBean mPatientBean;
    /**
     * Edit code from the bean, matching the case labels below. The same code drives both the
     * prefill switch and the save switch, so a new field needs a case in each.
     */
    private String mEdit = "";

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(v -> IntentUtil.finishActivity(this));
        mPatientInfoImpl = new EditPatientInfoImpl(this);
        mPatientInfoImpl.setEditPatientInfoItf(this);
        if (getIntent() != null) {
            mPatientBean = (PatientBean) getIntent().getSerializableExtra("data-jump");
            mEdit = mPatientBean.getEdit();
        }

        switch (mEdit) {
            case "1":
                mBinding.titlebarInsudetail.setTitle("名字");
                mBinding.editContent.setText(mPatientBean.getName());
                break;
            case "2":
                mBinding.editContent.setText(mPatientBean.getTel());

                mBinding.titlebarInsudetail.setTitle("联系方式（账号）");

                // Contact input is limited to the characters of insu_digits2. getInputType reports
                // plain text, so the keyboard is a text one rather than the numeric one
                // DigitsKeyListener asks for by default.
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
            case "4":
                // Height is prefilled only when CheckUtils reports it non-empty. Appending ""
                // turns the number into text, so 175 becomes "175", and otherwise the box is left
                // empty.
                mBinding.editContent.setText(!CheckUtils.isEmpty(mPatientBean.getHeight()) ? mPatientBean.getHeight() + "" : "");

                mBinding.titlebarInsudetail.setTitle("身高/cm");

                // Height and weight share the insu_digits1 character set, while contact uses
                // insu_digits2.
                mBinding.editContent.setKeyListener(new DigitsKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return getResources().getString(R.string.insu_digits1).toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        return EditorInfo.TYPE_CLASS_TEXT;
                    }
                });
                break;
            case "5":
                mBinding.editContent.setText(!CheckUtils.isEmpty(mPatientBean.getWeight()) ? mPatientBean.getWeight() + "" : "" + "");

                mBinding.titlebarInsudetail.setTitle("体重/kg");

                mBinding.editContent.setKeyListener(new DigitsKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return getResources().getString(R.string.insu_digits1).toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        return EditorInfo.TYPE_CLASS_TEXT;
                    }
                });
                break;
            case "6":
                mBinding.editContent.setText(mPatientBean.getMarital());
                mBinding.titlebarInsudetail.setTitle("婚否");
                break;
            case "7":
                mBinding.editContent.setText(mPatientBean.getNation());
                mBinding.titlebarInsudetail.setTitle("民族");
                break;
            case "8":
                mBinding.editContent.setText(mPatientBean.getIdcard());
                mBinding.titlebarInsudetail.setTitle("身份证号");
                break;
            case "9":
                mBinding.editContent.setText(mPatientBean.getAddr());
                mBinding.titlebarInsudetail.setTitle("住址");
                break;
            case "10":
                mBinding.editContent.setText(mPatientBean.getYbcard());
                mBinding.titlebarInsudetail.setTitle("医保卡号");
                break;
            case "11":
                mBinding.editContent.setText(mPatientBean.getBase());
                mBinding.titlebarInsudetail.setTitle("基础情况");
                break;
            case "12":
                mBinding.editContent.setText(mPatientBean.getAllerg());
                mBinding.titlebarInsudetail.setTitle("过敏史");
                break;
            case "13":
                mBinding.editContent.setText(mPatientBean.getDiseases());
                mBinding.titlebarInsudetail.setTitle("慢性病史");
                break;
        }
        // Empty text is refused with a toast before any field of the bean changes.
        mBinding.tvOk.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtils.isEmpty(EditTextUtil.getText(mBinding.editContent))) {
                    ToastUtils.showShort("内容不能为空！");
                } else {
                    switch (mEdit) {
                        case "1":
                            mPatientBean.setName(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "2":
                            mPatientBean.setTel(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "4":
                            // Height is parsed as an int, so "175" gives 175, while weight below
                            // is parsed as a float, so "62.5" gives 62.5.
                            int height = Integer.parseInt(EditTextUtil.getText(mBinding.editContent));
                            mPatientBean.setHeight(height);
                            break;
                        case "5":
                            float weight = Float.parseFloat(EditTextUtil.getText(mBinding.editContent));
                            mPatientBean.setWeight(weight);
                            break;
                        case "6":
                            mPatientBean.setMarital(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "7":
                            mPatientBean.setNation(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "8":

                            // An ID number is saved only if IDCardCheck.verify accepts it. Sex and
                            // age are then derived from the same number, so in this path they
                            // change together with it. A rejected number shows a toast and returns
                            // before any add or update call.
                            if (IDCardCheck.verify(EditTextUtil.getText(mBinding.editContent))) {
                                mPatientBean.setIdcard(EditTextUtil.getText(mBinding.editContent));
                                mPatientBean.setSex(IDCardCheck.getSexCode(EditTextUtil.getText(mBinding.editContent)));
                                mPatientBean.setAge(IDCardCheck.getAgeByIdCard(EditTextUtil.getText(mBinding.editContent)));
                            } else {
                                ToastUtils.showShort("请输入正确的身份证号码");
                                return;
                            }
                            break;
                        case "9":
                            mPatientBean.setAddr(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "10":
                            mPatientBean.setYbcard(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "11":
                            mPatientBean.setBase(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "12":
                            mPatientBean.setAllerg(EditTextUtil.getText(mBinding.editContent));
                            break;
                        case "13":
                            mPatientBean.setDiseases(EditTextUtil.getText(mBinding.editContent));
                            break;
                    }
                    // A null id sends the bean to addPatient, whose callback supplies the id to
                    // return. Otherwise updatePatient is used, and the bean's own id is returned.
                    if (mPatientBean.getId() == null) {
                        mPatientInfoImpl.addPatient(mPatientBean);
                    } else {
                        mPatientInfoImpl.updatePatient(mPatientBean);
                    }
                }
            }
        }));

    }

    /**
     * Returns RESULT_OK through IntentUtil.setResult, with the given id under the "id" extra.
     */
    @Override
    public void addSuccess(int id) {
        Intent mIntent = new Intent();
        mIntent.putExtra("id", id);
        IntentUtil.setResult(this, Activity.RESULT_OK, mIntent);
    }

    /**
     * Reuses addSuccess with the bean's existing id, so callers get the same result shape after an
     * add or an update.
     */
    @Override
    public void updateSuccess() {
        addSuccess(mPatientBean.getId());
    }

    @Override
    public void deleSuccess() {

    }
}
