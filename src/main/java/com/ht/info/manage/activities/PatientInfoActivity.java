/*
 * Shows one patient's header (photo, name, age, sex, phone, base diseases) and that patient's
 * medication reminders, filtered by an in-progress or finished toggle. The patient bean arrives as
 * a serialized extra, and init wires the detail and reminder models to report back into this
 * activity before building widgets and listeners. Each onResume asks the detail model for fresh
 * patient data; detailInfo then swaps the bean and rebuilds the widgets, which also re-queries the
 * reminder list. Reminder queries answer through successQueryesult, and confirmed deletions
 * through deleSeccess, which trims the cached list locally. Buttons open the patient detail
 * screen, the dialer, the reminder editor and the prescription list.
 */
package com.ht.info.manage.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.adapter.PatientInfoAdapter;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.databinding.ActivityPatientInfoBinding;
import com.ht.info.manage.modle.MedicationReminderImpl;
import com.ht.info.manage.modle.PatientDetailImpl;
import com.ht.info.manage.modle.PatientInfoImpl;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.widget.date.DialogManager;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

import java.util.List;

public class PatientInfoActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityPatientInfoBinding> implements MedicationReminderImpl.WarningItf, PatientInfoImpl.PatientInfoItf, PatientInfoAdapter.PatientInfoItf, PatientDetailImpl.ReleaseItf {
    /**
     * Patient shown on screen; every query and outgoing intent reads its id or name from here.
     */
    private PatientBean mPatientBean;
    private PatientInfoImpl mPatientInfoImpl;
    private PatientInfoAdapter<RemindBean> mAdapter;
    private MedicationReminderImpl mReminderImpl;
    // true 进行中，false 已完成
    private boolean mJxz;
    /**
     * Last reminder list returned by the query, kept so deleSeccess can remove one entry without a
     * new request.
     */
    private List<RemindBean> mList;
    private PatientDetailImpl mPatientDetailImpl;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The whole patient bean is passed under "data-jump", so the header can be drawn
            // before the detail request returns.
            mPatientBean = (PatientBean) getIntent().getSerializableExtra("data-jump");
        }
        // Models report through the callbacks set here, so setters must run before any request is
        // made.
        mPatientDetailImpl = new PatientDetailImpl(this);
        mPatientDetailImpl.setReleaseItf(this);
        mReminderImpl = new MedicationReminderImpl(this);
        mReminderImpl.setWarningItf(this);
        initWidget();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the patient on every resume so changes made in other screens appear; the answer
        // arrives in detailInfo.
        mPatientDetailImpl.patientDetail(mPatientBean.getId());
    }

    private void initListener() {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(PatientInfoActivity.this));
        mBinding.titlebarInsudetail.setrightTextClickListener(new ClickProxy(view -> {
            Intent intent = new Intent(PatientInfoActivity.this, PatientDetailInfoActivity.class);
            // The detail screen receives only the patient id under the same "data-jump" key, not
            // the whole bean.
            intent.putExtra("data-jump", mPatientBean.getId());
            IntentUtil.startNewActivityWithData(PatientInfoActivity.this, intent);
        }));
        mBinding.llCall.setOnClickListener(new ClickProxy(view -> {
            call(mPatientBean.getTel());
        }));
        mBinding.tvJxz.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSwitchBtn(true);
            }
        }));
        mBinding.tvYwc.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSwitchBtn(false);
            }
        }));
        mBinding.tvXz.setOnClickListener(new ClickProxy(view -> {
            // Sends patientId and no reminder id, so the reminder screen opens for a new reminder.
            Intent intent = new Intent(PatientInfoActivity.this, MedicationReminderActivity.class);
            intent.putExtra("patientId", mPatientBean.getId());
            intent.putExtra("name", mPatientBean.getName());
            IntentUtil.startNewActivityWithData(PatientInfoActivity.this, intent);
        }));
        mBinding.llCk.setOnClickListener(new ClickProxy(view -> {
            Intent intent = new Intent(PatientInfoActivity.this, PrescriptionActivity.class);
            // The "doctor" value makes the prescription list hide its add button.
            intent.putExtra("from", "doctor");
            intent.putExtra("patientId", mPatientBean.getId());
            intent.putExtra("name", mPatientBean.getName());
            IntentUtil.startNewActivityWithData(PatientInfoActivity.this, intent);
        }));
        mBinding.lvRemind.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(PatientInfoActivity.this, MedicationReminderActivity.class);
            // Opening an existing reminder sends the row's reminder id instead of the patient id.
            intent.putExtra("id", mAdapter.getItem(position).getId());
            intent.putExtra("name", mPatientBean.getName());
            IntentUtil.startNewActivityWithData(PatientInfoActivity.this, intent);
        });
    }

    private void call(String phoneNum) {
        // Null or empty numbers do nothing.
        if (CheckUtils.isEmpty(phoneNum)) return;
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Runs at init and after every detailInfo, so it recreates the info model and adapter and
     * resets the toggle to in-progress each time.
     */
    private void initWidget() {
        mBinding.titlebarInsudetail.setRightText("患者信息");
        // Without an icon the image view keeps whatever the layout gives it.
        if (!CheckUtils.isEmpty(mPatientBean.getIcon())) {
            ImageLoading.getInstance().downImageForRound(PatientInfoActivity.this, mBinding.imgItemHead, mPatientBean.getIcon(), 48, R.mipmap.icon_item_head, 1000);
        }
        if (CheckUtils.isEmpty(mPatientBean.getSex())) {
            mBinding.tvSex.setVisibility(View.GONE);
        } else {
            mBinding.tvSex.setVisibility(View.VISIBLE);
        }
        if (CheckUtils.isEmpty(mPatientBean.getAge())) {
            mBinding.tvAge.setVisibility(View.GONE);
        } else {
            mBinding.tvAge.setVisibility(View.VISIBLE);
        }
        if (CheckUtils.isEmpty(mPatientBean.getName())) {
            mBinding.tvName.setVisibility(View.GONE);
        } else {
            mBinding.tvName.setVisibility(View.VISIBLE);
        }
        mBinding.tvName.setText(mPatientBean.getName());
        // Concatenating with an empty string turns the age into text for setText.
        mBinding.tvAge.setText(mPatientBean.getAge() + "");
        // Sex code "1" shows 男; any other value, including null, shows 女.
        mBinding.tvSex.setText("1".equals(mPatientBean.getSex()) ? "男" : "女");
        mBinding.tvPhone.setText("电话号码：" + mPatientBean.getTel());
        mBinding.tvDiseases.setText(mPatientBean.getBase());
        mPatientInfoImpl = new PatientInfoImpl(this);
        mPatientInfoImpl.setPatientInfoItf(this);
        // Model and adapter must exist before setSwitchBtn below, which queries and later fills
        // the adapter.
        mAdapter = new PatientInfoAdapter<RemindBean>(this);
        mAdapter.setPatientInfoItf(this);
        mBinding.lvRemind.setAdapter(mAdapter);
        setSwitchBtn(true);
    }

    /**
     * Highlights the chosen tab, clears the other one's background, records the choice in mJxz and
     * reloads the list for it.
     */
    private void setSwitchBtn(boolean isSwitch) {
        mJxz = isSwitch;
        if (isSwitch) {
            mBinding.tvJxz.setTextColor(getColor(R.color.ht_ffffff));
            mBinding.tvJxz.setBackgroundResource(R.drawable.shape_14dp_508ff4_508ff4);
            mBinding.tvYwc.setTextColor(getColor(R.color.ht_333333));
            mBinding.tvYwc.setBackgroundResource(0);
        } else {
            mBinding.tvYwc.setTextColor(getColor(R.color.ht_ffffff));
            mBinding.tvYwc.setBackgroundResource(R.drawable.shape_14dp_508ff4_508ff4);
            mBinding.tvJxz.setTextColor(getColor(R.color.ht_333333));
            mBinding.tvJxz.setBackgroundResource(0);
        }
        // Status code "1" asks for in-progress reminders, "2" for finished ones.
        mPatientInfoImpl.patientInfo(mPatientBean.getId(), mJxz ? "1" : "2");// 进行中 完成
    }

    @Override
    public void successQueryesult(List<RemindBean> rsp, String message) {
        // The response replaces the whole list; nothing is appended.
        mList = rsp;
        mAdapter.reSetData(rsp);
    }

    @Override
    public void errorQueryResult(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void menu(int id) {
        DialogManager.menuDialog(this, new DialogManager.OnMenuListener() {
            @Override
            public void onEdit() {
                Intent intent = new Intent(PatientInfoActivity.this, MedicationReminderActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", mPatientBean.getName());
                // Status "3" is sent only from this edit path, unlike a plain row tap.
                intent.putExtra("status", "3");
                IntentUtil.startNewActivityWithData(PatientInfoActivity.this, intent);
            }

            @Override
            public void onDele() {
                new TipDialog(PatientInfoActivity.this, "确定删除吗", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        // Only the request is sent here; the row leaves the list in deleSeccess
                        // once the model confirms.
                        mReminderImpl.del(id);
                    }

                    @Override
                    public void onLeft() {
                    }
                }).show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void detail(RemindBean rsp) {

    }

    @Override
    public void addSeccess(int id) {

    }

    @Override
    public void updateSeccess(int id) {

    }

    @Override
    public void deleSeccess(int id) {
        // Removes the first reminder with this id; breaking right after the removal stops the
        // for-each iterator before it can throw ConcurrentModificationException.
        for (RemindBean bean : mList) {
            if (id == bean.getId()) {
                mList.remove(bean);
                break;
            }
        }
        mAdapter.reSetData(mList);
    }

    @Override
    public void detailInfo(PatientBean bean) {
        // Replaces the bean with the server copy and redraws, which also reloads the reminder
        // list.
        mPatientBean = bean;
        initWidget();
    }
}
