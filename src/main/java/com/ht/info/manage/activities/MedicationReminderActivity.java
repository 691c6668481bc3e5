/*
 * Shows a form for one medication reminder in one of three modes taken from the intent extras:
 * add, read-only detail and edit. init reads the extras, sets up the category strip and the
 * time-slot grid, wires the submit handler, and loads drug names from an asset into an AVL tree on
 * an IO thread. initDatas then creates the MedicationReminderImpl presenter, which reports back
 * through detail, addSeccess or updateSeccess; each of these paths ends in initView or closes the
 * screen. initView rebuilds the whole form for the current mode. The dialogs opened from onClick
 * write into the shared mRemindBean, and submit checks that bean before calling add or update.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.adapter.MedicationReminderAdapter;
import com.ht.info.manage.adapter.YtfycsAdapter;
import com.ht.info.manage.bean.ClassificationBean;
import com.ht.info.manage.bean.NaozItemBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.database.AVLTree;
import com.ht.info.manage.databinding.ActivityMedicationReminderBinding;
import com.ht.info.manage.global.Dic;
import com.ht.info.manage.modle.InsuTextSwitcher;
import com.ht.info.manage.modle.MedicationReminderImpl;
import com.ht.info.manage.util.DateUtil;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.ReadAssetsFileUtil;
import com.ht.info.manage.util.SelectTimeUtils;
import com.ht.info.manage.widget.InterceptLinearLayout;
import com.ht.info.manage.widget.date.DialogManager;
import com.ht.info.manage.widget.date.PlPickerView;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info.manage.widget.dialog.TipJlDialog;
import com.ht.info.manage.widget.dialog.TipPlDialog;
import com.ht.info.manage.widget.dialog.TipYmDialog;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.adapter.BaseRecycleAdapter;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.JSONUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WarningItf to receive the presenter's results. Implements OnClickListener so that the
 * rows enabled by ableView send their taps to onClick.
 */
public class MedicationReminderActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityMedicationReminderBinding>
        implements MedicationReminderImpl.WarningItf, View.OnClickListener {
    /**
     * Holds the "id" extra, or -1 when it is absent; -1 selects add mode. updateSeccess replaces
     * it with the id that was saved.
     */
    private int mId;
    /**
     * Used only in add mode, where it is copied onto the new bean.
     */
    private int mPatientid;
    /**
     * Shown in editName in every mode and never edited here.
     */
    private String mPatientName;
    private String mStatus = "";//1-添加 2-详情 3-修改
    private MedicationReminderImpl mReminderImpl;
    /**
     * Rebuilt from Dic.DEFECT_TYPE on every initView call; each entry's selected flag decides
     * which chip the adapter highlights.
     */
    private List<ClassificationBean> mClassificationBeans = new ArrayList<>();
    private MedicationReminderAdapter mAdapter;
    /**
     * Shows the bean's tbTimes list, three slots per row.
     */
    private YtfycsAdapter mNaozAdapter;
    /**
     * The one bean that every dialog, text listener and the submit check reads and writes.
     * detail() and initDatas replace it, and the listeners read the field on each call rather than
     * keeping an old reference.
     */
    private RemindBean mRemindBean;

    // 数据结构：AVL树
    // 数据描述：AVL树实现药名的查询
    private AVLTree mAVLTree;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mId = getIntent().getIntExtra("id", -1);
            mPatientid = getIntent().getIntExtra("patientId", -1);
            mPatientName = getIntent().getStringExtra("name");
            // An absent id means a new reminder ("1"); any id opens detail ("2"). A non-empty
            // "status" extra overrides both, so id 7 with status "3" opens straight into edit
            // mode.
            if (mId == -1) {
                mStatus = "1";
            } else {
                mStatus = "2";
            }
            if (!CheckUtils.isEmpty(getIntent().getStringExtra("status"))) {
                mStatus = getIntent().getStringExtra("status");
            }
        }
        // Must exist before the asynchronous load below starts, because syncSaveYm inserts into
        // it.
        mAVLTree = new AVLTree();
        //药品类别
        mAdapter = new MedicationReminderAdapter(this);
        LinearLayoutManager vlManager = new LinearLayoutManager(this);
        vlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.lvClassification.setLayoutManager(vlManager);
        mBinding.lvClassification.setAdapter(mAdapter);
        mNaozAdapter = new YtfycsAdapter(this);
        // Three columns, so for example five time slots take two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.lvTime.setLayoutManager(gridLayoutManager);
        mBinding.lvTime.setAdapter(mNaozAdapter);

        //提交按钮
        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(v -> {
            if (CheckUtils.isEmpty(mRemindBean.getCategory())) {
                ToastUtils.showShort("请选择药品类别");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getName())) {
                ToastUtils.showShort("请选输入药名");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getNumber())) {
                ToastUtils.showShort("请输入剂量");
                return;
            }
            if (mRemindBean.getNumber() == 0) {
                ToastUtils.showShort("请输入剂量");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getFxyPl())) {
                ToastUtils.showShort("请选择服用频率");
                return;
            }
            if (mRemindBean.getTbTimes().size() == 0) {
                ToastUtils.showShort("请选择服用次数");
                return;
            }
            if (mRemindBean.getTbTimes().size() == 0) {
                ToastUtils.showShort("请完善用药时间");
                return;
            }
            // Every slot needs a real time; the defaults set in onClick leave slots beyond the
            // third on the placeholder.
            if (mRemindBean.getTbTimes().size() > 0) {
                for (int i = 0; i < mRemindBean.getTbTimes().size(); i++) {
                    // A slot still showing the "--:--" placeholder has no time chosen yet.
                    if (CheckUtils.isEmpty(mRemindBean.getTbTimes().get(i).getTimes()) || "--:--".equals(mRemindBean.getTbTimes().get(i).getTimes())) {
                        ToastUtils.showShort("请完善用药时间");
                        return;
                    }
                }
            }
            if (CheckUtils.isEmpty(mRemindBean.getStartdate())) {
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getDuration())) {
                ToastUtils.showShort("请输入用药时长");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getDrugsum())) {
                ToastUtils.showShort("请输入用药总量");
                return;
            }
            if (CheckUtils.isEmpty(mRemindBean.getIsnext())) {
                ToastUtils.showShort("请选择复诊开药");
                return;
            }
            // Only mode "1" creates a record. Every other status that still shows the button sends
            // the bean to update.
            if ("1".equals(mStatus)) {
                mReminderImpl.add(mRemindBean);
            } else {
                mReminderImpl.update(mRemindBean);
            }
        }));
        // syncSaveYm runs on an IO scheduler and its result is delivered on the main thread to
        // updateUI, so reading the asset does not block the UI thread.
        Observable.fromCallable(() -> syncSaveYm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> updateUI(b));
        // Runs after the submit listener exists, because add mode renders at once through
        // detail().
        initDatas();
    }

    /**
     * Reads drugs.txt from the assets as a JSON array of strings and inserts each one into the
     * tree, so the tree holds every listed drug name. It always returns true, and it is
     * synchronized on the activity.
     */
    private synchronized boolean syncSaveYm() {
        // 1.构造树
        String ymtxt = ReadAssetsFileUtil.readerFile(this, "drugs.txt");
        List<String> data = JSONUtils.jsonString2Beans(ymtxt, String.class);
        for (int i = 0; i < data.size(); i++) {
            mAVLTree.insert(data.get(i));
        }
        return true;
    }

    private void initDatas() {
        // A new presenter is made on each call. The edit-mode cancel action calls initDatas again,
        // which drops unsaved changes by starting from a new bean and fetching the record again by
        // mId.
        mReminderImpl = new MedicationReminderImpl(this);
        mReminderImpl.setWarningItf(this);
        // A blank bean, which the presenter's detail() callback replaces in modes "2" and "3".
        mRemindBean = new RemindBean();
        if ("2".equals(mStatus) || "3".equals(mStatus)) {
            mReminderImpl.detail(mId);
        } else if ("1".equals(mStatus)) {
            mRemindBean.setPatientid(mPatientid);
            // Add mode calls detail directly, so the empty form is rendered without a fetch.
            detail(mRemindBean);
        }
    }

    private void updateUI(boolean b) {

    }

    @Override
    public void deleSeccess(int id) {

    }

    /**
     * Stores the loaded or blank bean and renders it in the current mode.
     */
    @Override
    public void detail(RemindBean rsp) {
        mRemindBean = rsp;
        initView(mStatus);
    }

    @Override
    public void addSeccess(int id) {
        // A successful add closes the screen.
        IntentUtil.finishActivity(this);
    }

    /**
     * After a successful update the screen switches to read-only mode for the saved id and renders
     * again.
     */
    @Override
    public void updateSeccess(int id) {
        mStatus = "2";
        mId = id;
        initView(mStatus);
    }

    private void initView(String status) {
        // The chips are rebuilt unselected on every call; mode "2" then replaces them below.
        mClassificationBeans.clear();
        List<Dic.Entry> entries = Dic.DEFECT_TYPE.asList();
        for (int i = 0; i < entries.size(); i++) {
            mClassificationBeans.add(new ClassificationBean(entries.get(i).getKeyInt(), entries.get(i).getValue(), false));
        }
        // Tapping the chip that is already selected does nothing. Otherwise every chip is cleared,
        // the tapped one is selected, and its name becomes the bean's category.
        BaseRecycleAdapter.OnItemClickListener onItemClickListener = (position, viewHolder, data) -> {
            if (mClassificationBeans.get(position).isSelected()) return;
            for (int i = 0; i < mClassificationBeans.size(); i++) {
                mClassificationBeans.get(i).setSelected(false);
            }
            mClassificationBeans.get(position).setSelected(true);
            mRemindBean.setCategory(mClassificationBeans.get(position).getName());
            mAdapter.setDatas(mClassificationBeans);
            mAdapter.notifyDataSetChanged();
        };
        boolean titleTransparent;
        ClickProxy titleClickProxy;
        String titleText;
        // By default, leaving asks for confirmation first; mode "2" replaces this with a direct
        // close.
        View.OnClickListener leftClick = view -> {
            new TipDialog(MedicationReminderActivity.this, "确定退出吗", "取消", "确定", new TipDialog.TipSureListener() {
                @Override
                public void onRight() {
                    IntentUtil.finishActivity(MedicationReminderActivity.this);
                }

                @Override
                public void onLeft() {

                }
            }).show();
        };

        // Opens an hour-minute picker for the tapped slot. The result is parsed with the pattern
        // "yyyy-MM-dd HH:mm" and formatted back as "HH:mm", so only the time part is stored in
        // that slot.
        BaseRecycleAdapter.OnItemClickListener naozItemClickListener = (position, viewHolder, data) -> {
            DialogManager.changeHMDialog(MedicationReminderActivity.this, s -> {
                mRemindBean.getTbTimes().get(position).setTimes(DateUtil.toString(DateUtil.toLong(s, "yyyy-MM-dd HH:mm"), "HH:mm"));
                mNaozAdapter.setDatas(mRemindBean.getTbTimes());
                mNaozAdapter.notifyDataSetChanged();
            });
        };

        boolean isEditable;
        int indicationVisible;
        // Only mode "2" hides the notes section, and only when the content is empty.
        int bzVisible = View.VISIBLE;
        int textColor = R.color.ht_333333;
        String submitStr;
        int submitVisible;
        // Modes "1" (add) and "3" (edit) make the fields editable through isEditable. Mode "2"
        // and any unknown status render them read-only.
        if ("1".equals(status)) {
            titleTransparent = true;
            titleClickProxy = null;
            titleText = "";
            indicationVisible = View.VISIBLE;
            isEditable = true;
            submitStr = "确认添加";
            submitVisible = View.VISIBLE;
        } else if ("2".equals(status)) {
            // Read-only mode shows a single chip, already selected, for the saved category, and
            // looks its key up from the category value.
            mClassificationBeans.clear();
            mClassificationBeans.add(new ClassificationBean(Dic.DEFECT_TYPE.getKeyByValueInt(mRemindBean.getCategory()), mRemindBean.getCategory(), true));
            titleTransparent = false;
            isEditable = false;
            textColor = R.color.ht_999999;
            leftClick = view -> {
                IntentUtil.finishActivity(this);
            };
            // The right-hand title text switches to mode "3" and redraws the form as editable.
            titleClickProxy = new ClickProxy(view -> {
                mStatus = "3";
                initView(mStatus);
            });
            titleText = "编辑";
            submitStr = "";
            // In read-only mode an empty indication hides its section instead of showing a blank
            // field.
            indicationVisible = CheckUtils.isEmpty(mRemindBean.getIndication()) ? View.GONE : View.VISIBLE;
            submitVisible = View.GONE;
            // With null listeners, the chips and time slots ignore taps in read-only mode.
            onItemClickListener = null;
            naozItemClickListener = null;
            if (CheckUtils.isEmpty(mRemindBean.getContent())) {
                bzVisible = View.GONE;
            }
        } else if ("3".equals(status)) {
            titleTransparent = false;
            // Cancelling an edit goes back to mode "2" and reloads through initDatas, so the
            // stored record is shown again.
            titleClickProxy = new ClickProxy(view -> {
                mStatus = "2";
                initDatas();
            });
            indicationVisible = View.VISIBLE;
            titleText = "取消";
            isEditable = true;
            submitStr = "确认修改";
            submitVisible = View.VISIBLE;
        } else {
            titleTransparent = false;
            titleClickProxy = null;
            titleText = "";
            indicationVisible = View.VISIBLE;
            isEditable = false;
            submitStr = "";
            submitVisible = View.VISIBLE;
        }

        mBinding.tvName.setTextColor(getColor(textColor));
        mBinding.editName.setText(mPatientName);
        mAdapter.setDatas(mClassificationBeans);
        mAdapter.notifyDataSetChanged();
        mBinding.tvParticipantSubmit.setText(submitStr);
        mBinding.tvParticipantSubmit.setVisibility(submitVisible);
        // The title bar gets this mode's back action, its right-hand text and that text's click
        // action.
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(leftClick);
        mBinding.titlebarInsudetail.setRightTextTransparent(titleTransparent);
        mBinding.titlebarInsudetail.setRightText(titleText);
        mBinding.titlebarInsudetail.setrightTextClickListener(titleClickProxy);
        mAdapter.setOnItemClickListener(onItemClickListener);

        // The same isEditable flag drives all the edit markers and arrow icons. ableView makes
        // EditTexts editable or read-only, and gives the tappable rows this activity as their
        // click listener or removes it.
        mBinding.xYm.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.xJl.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        ableView(isEditable, mBinding.itpYm);
        ableView(isEditable, mBinding.itpJl);
        mBinding.tvYm.setTextColor(getColor(textColor));
        mBinding.tvJl.setTextColor(getColor(textColor));
        mBinding.editYm.setText(mRemindBean.getName());
        // A null dose shows an empty field. Otherwise the number and unit are joined, so 2.5 with
        // "mg" shows "2.5mg".
        mBinding.editJl.setText(mRemindBean.getNumber() == null ? "" : mRemindBean.getNumber() + mRemindBean.getUnit());
        mBinding.imgYm.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.imgJl.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        mBinding.xFypl.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.xYtfycs.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        ableView(isEditable, mBinding.itpYtfycs);
        ableView(isEditable, mBinding.itpFypl);
        mBinding.tvFypl.setTextColor(getColor(textColor));
        mBinding.tvYtfycs.setTextColor(getColor(textColor));
        // A value of 0 shows the every-day text; a value n shows the every-n-days text, for
        // example 2 gives the every-2-days text.
        mBinding.editFypl.setText(mRemindBean.getFxyPl() == 0 ? "每天" : "每隔" + mRemindBean.getFxyPl() + "天");
        // Shows the number of slots with its suffix, or an empty field when there are no slots.
        mBinding.editYtfycs.setText(mRemindBean.getTbTimes().size() == 0 ? "" : mRemindBean.getTbTimes().size() + "次");
        mBinding.imgFypl.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.imgYtfycs.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        // The adapter is given the bean's own list, so the time picker's edits change mRemindBean
        // directly.
        mNaozAdapter.setDatas(mRemindBean.getTbTimes());
        mNaozAdapter.notifyDataSetChanged();
        mNaozAdapter.setOnItemClickListener(naozItemClickListener);

        mBinding.xStartTime.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.xYysc.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.tvStartTime.setTextColor(getColor(textColor));
        mBinding.tvYysc.setTextColor(getColor(textColor));
        mBinding.tvYyzl.setTextColor(getColor(textColor));
        mBinding.tv1Yysc.setTextColor(getColor(textColor));
        mBinding.tvYyzlUnit.setTextColor(getColor(textColor));
        ableView(isEditable, mBinding.itpStart);
        ableView(isEditable, mBinding.editYysc);
        mBinding.editStart.setText(mRemindBean.getStartdate());
        mBinding.editYysc.setText(mRemindBean.getDuration());
        mBinding.editYyzl.setText(mRemindBean.getDrugsum());
        mBinding.tvYyzlUnit.setText(mRemindBean.getUnit());
        // Editing the duration recalculates the total as days × dose × doses per day, for example
        // 7 × 2.0 × 3 = 42.0, which is stored as the string "42.0". The total is left unchanged
        // while the duration is empty or no dose is set.
        mBinding.editYysc.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                mRemindBean.setDuration(s);
                if (!CheckUtils.isEmpty(s) && mRemindBean.getNumber() != null) {
                    float yyzl = Integer.parseInt(s) * mRemindBean.getNumber() * mRemindBean.getTbTimes().size();
                    mRemindBean.setDrugsum("" + yyzl);
                    mBinding.editYyzl.setText(mRemindBean.getDrugsum());
                }
            }
        });

        mBinding.xFzky.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mBinding.tvFzky.setTextColor(getColor(textColor));
        mBinding.imgFzky.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        ableView(isEditable, mBinding.itpFzky);
        // "1" shows the need text and any other non-empty value shows the no-need text. These are
        // the values the follow-up dialog in onClick writes.
        if (CheckUtils.isEmpty(mRemindBean.getIsnext())) {
            mBinding.editFzky.setText("");
        } else {
            mBinding.editFzky.setText("1".equals(mRemindBean.getIsnext()) ? "需要" : "不需要");
        }

        mBinding.tvSyz.setTextColor(getColor(textColor));
        mBinding.tvBz.setTextColor(getColor(textColor));
        ableView(isEditable, mBinding.editSyz);
        ableView(isEditable, mBinding.editBz);
        mBinding.editSyz.setText(mRemindBean.getIndication());
        mBinding.editBz.setText(mRemindBean.getContent());
        // Typed indication and notes go straight into the bean, so submit sends whatever is on
        // screen.
        mBinding.editSyz.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                mRemindBean.setIndication(s);
            }
        });
        mBinding.editBz.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                mRemindBean.setContent(s);
            }
        });

        // Applies the section visibilities that were chosen per mode above.
        mBinding.llSys.setVisibility(indicationVisible);
        mBinding.llBz.setVisibility(bzVisible);

        ableView(isEditable, mBinding.editYm);
    }

    @Override
    public void onClick(View v) {
        // Only rows that ableView enabled reach this method, so these dialogs open only in
        // editable modes.
        switch (v.getId()) {
            case R.id.itp_ym:
                // The name dialog searches the AVL tree of drug names, and the chosen string
                // becomes the bean's name.
                new TipYmDialog(MedicationReminderActivity.this, mAVLTree, new TipYmDialog.TipSureListener() {
                    @Override
                    public void onRight(String content) {
                        mRemindBean.setName(content);
                        mBinding.editYm.setText(mRemindBean.getName());
                    }

                    @Override
                    public void onLeft() {

                    }
                }).show();
                break;
            case R.id.itp_jl:
                new TipJlDialog(MedicationReminderActivity.this, new TipJlDialog.TipSureListener() {
                    @Override
                    public void onRight(String number, String unit) {
                        // Stores the dose and unit, then recalculates the total if a duration
                        // exists, using the current number of slots.
                        mRemindBean.setNumber(Float.parseFloat(number));
                        mRemindBean.setUnit(unit);
                        mBinding.editJl.setText(mRemindBean.getNumber() + mRemindBean.getUnit());
                        mBinding.tvYyzlUnit.setText(mRemindBean.getUnit());
                        if (!CheckUtils.isEmpty(mRemindBean.getDuration()) && mRemindBean.getNumber() != null) {
                            float yyzl = Integer.parseInt(mRemindBean.getDuration()) * mRemindBean.getNumber() * mRemindBean.getTbTimes().size();
                            mRemindBean.setDrugsum("" + yyzl);
                            mBinding.editYyzl.setText(mRemindBean.getDrugsum());
                        }
                    }

                    @Override
                    public void onLeft() {

                    }
                }).show();
                break;
            case R.id.itp_fypl:
                // The frequency picker is given a single option, 0 for every day, and the chosen
                // number becomes the bean's frequency.
                List<PlPickerView.PlBean> plBeans = new ArrayList<>();
                plBeans.add(new PlPickerView.PlBean(0, "每天"));
                new TipPlDialog(MedicationReminderActivity.this, new TipPlDialog.TipSureListener() {
                    @Override
                    public void onRight(int number, String unit) {
                        mRemindBean.setFxyPl(number);
                        mBinding.editFypl.setText(mRemindBean.getFxyPl() == 0 ? "每天" : "每隔" + mRemindBean.getFxyPl() + "天");
                    }

                    @Override
                    public void onLeft() {

                    }
                }, plBeans).show();
                break;
            case R.id.itp_ytfycs:
                // Offers from 1 to 10 doses per day.
                List<PlPickerView.PlBean> cs = new ArrayList<>();
                cs.add(new PlPickerView.PlBean(1, "1次"));
                cs.add(new PlPickerView.PlBean(2, "2次"));
                cs.add(new PlPickerView.PlBean(3, "3次"));
                cs.add(new PlPickerView.PlBean(4, "4次"));
                cs.add(new PlPickerView.PlBean(5, "5次"));
                cs.add(new PlPickerView.PlBean(6, "6次"));
                cs.add(new PlPickerView.PlBean(7, "7次"));
                cs.add(new PlPickerView.PlBean(8, "8次"));
                cs.add(new PlPickerView.PlBean(9, "9次"));
                cs.add(new PlPickerView.PlBean(10, "10次"));
                new TipPlDialog(MedicationReminderActivity.this, new TipPlDialog.TipSureListener() {
                    @Override
                    public void onRight(int number, String unit) {
                        // Builds a new slot list, so times picked earlier are discarded. The first
                        // three slots get the defaults 08:00, 12:30 and 19:30, and the rest get
                        // the "--:--" placeholder that submit rejects; choosing 4 gives 08:00,
                        // 12:30, 19:30 and --:--.
                        List<NaozItemBean> naozItemBeans = new ArrayList<>();
                        for (int i = 1; i <= number; i++) {
                            NaozItemBean naozItemBean = new NaozItemBean();
                            if (i == 1) naozItemBean.setTimes("08:00");
                            else if (i == 2) naozItemBean.setTimes("12:30");
                            else if (i == 3) naozItemBean.setTimes("19:30");
                            else naozItemBean.setTimes("--:--");
                            naozItemBeans.add(naozItemBean);
                        }
                        // Uses the newly chosen count rather than the old list size, because
                        // tbTimes is replaced only afterwards.
                        if (!CheckUtils.isEmpty(mRemindBean.getDuration()) && mRemindBean.getNumber() != null) {
                            float yyzl = Integer.parseInt(mRemindBean.getDuration()) * mRemindBean.getNumber() * number;
                            mRemindBean.setDrugsum("" + yyzl);
                            mBinding.editYyzl.setText(mRemindBean.getDrugsum());
                        }
                        mBinding.editYtfycs.setText(number + "次");
                        mRemindBean.setTbTimes(naozItemBeans);
                        mNaozAdapter.setDatas(naozItemBeans);
                        mNaozAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLeft() {

                    }
                }, cs).show();
                break;
            case R.id.itp_start:
                // Start dates can be picked from today up to the picker's last day, both in the
                // yyyy/MM/dd form that selectBirthday parses. An empty result leaves the current
                // value unchanged.
                SelectTimeUtils.selectBirthday(MedicationReminderActivity.this, DateUtil.getCurrentDate("yyyy/MM/dd"), "2100/12/31", "yyyy-MM-dd", s -> {
                    if (!CheckUtils.isEmpty(s)) {
                        mBinding.editStart.setText(s);
                        mRemindBean.setStartdate(s);
                    }
                });
                break;
            case R.id.itp_fzky:
                // "Yes" stores "1" and "no" stores "2", matching how initView reads isnext.
                new TipDialog(MedicationReminderActivity.this, "是否需要复诊开药", "否", "是", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        mRemindBean.setIsnext("1");
                        mBinding.editFzky.setText("需要");
                    }

                    @Override
                    public void onLeft() {
                        mRemindBean.setIsnext("2");
                        mBinding.editFzky.setText("不需要");
                    }
                }).show();
                break;
        }
    }

    /**
     * Handles only EditText and InterceptLinearLayout; any other kind of view is left as it is.
     */
    private void ableView(boolean editable, View view) {
        if (view instanceof EditText) {
            if (editable) {
                EditTextUtil.ableEditNew((EditText) view);
            } else {
                EditTextUtil.noEditNew((EditText) view);
            }
        } else if (view instanceof InterceptLinearLayout) {
            if (editable) {
                view.setOnClickListener(MedicationReminderActivity.this);
            } else {
                view.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        if ("2".equals(mStatus)) {
            super.onBackPressedSupport();
        } else {
            new TipDialog(MedicationReminderActivity.this, "确定退出吗", "取消", "确定", new TipDialog.TipSureListener() {
                @Override
                public void onRight() {
                    MedicationReminderActivity.super.onBackPressedSupport();
                }

                @Override
                public void onLeft() {

                }
            }).show();
        }
    }
}
