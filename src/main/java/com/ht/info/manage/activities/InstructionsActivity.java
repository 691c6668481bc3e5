/*
 * Shows one medication reminder and reads its text aloud. init reads the reminder id and holder
 * name from the intent, sets up text-to-speech and the reminder model, then asks the model for the
 * reminder. The model answers through detail, which fills the views and fetches the drug leaflet
 * by name over the network. Two play buttons share one speech engine: mType marks which button
 * owns the current utterance, and recovery, called from the speech callbacks and the click
 * handlers, updates that button's playing flag and icon. onResume shows or hides the setup hint
 * banner from a stored app flag.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.ht.info.manage.R;
import com.ht.info.manage.adapter.SmsAdapter;
import com.ht.info.manage.adapter.YtfycsAdapter;
import com.ht.info.manage.bean.InstructionBean;
import com.ht.info.manage.bean.InstructionInnerBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.databinding.ActivityInstructionsBinding;
import com.ht.info.manage.global.Dic;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.modle.MedicationReminderImpl;
import com.ht.info.manage.modle.TtsImpl;
import com.ht.info.manage.util.DoubleTo2Util;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.dimen.DimenUtil;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.ArrayList;
import java.util.List;

public class InstructionsActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityInstructionsBinding>
        implements MedicationReminderImpl.WarningItf {

    /**
     * Reminder id from the "id" extra. It stays -1 when the extra is missing and is passed
     * unchanged to the model.
     */
    private int mId;
    private MedicationReminderImpl mImpl;
    private TtsImpl mTtsImpl;
    /**
     * mIng tracks whether the leaflet button (imgPlay) is speaking and mIng1 whether the remark
     * button (imgPlay1) is; both are changed only through recovery.
     */
    private boolean mIng = false;
    private boolean mIng1 = false;
    /**
     * "0" means the leaflet button owns the speech and any other value means the remark button;
     * recovery reads it to pick which flag and icon to update.
     */
    private String mType;
    private String mName;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mId = getIntent().getIntExtra("id", -1);
            mName = getIntent().getStringExtra("name");
        }
        setEquipImageBHeight(mBinding.imgTip, 0.09638554f);
        try {
            mTtsImpl = new TtsImpl(this);
            mTtsImpl.init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The speech callbacks touch views, so each one posts recovery to the UI thread. Start
        // marks the button named by mType as playing, while done and error mark it stopped.
        mTtsImpl.setTtsItf(new TtsImpl.TtsItf() {
            @Override
            public void onStart(String utteranceId) {
                runOnUiThread(() -> {
                    recovery(true);
                });
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(() -> {
                    recovery(false);
                });
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                runOnUiThread(() -> {
                    recovery(false);
                });
            }
        });
        // The model calls back into detail and the empty add, delete and update hooks through
        // WarningItf, so it is registered before initData requests the reminder.
        mImpl = new MedicationReminderImpl(this);
        mImpl.setWarningItf(this);
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> {
            IntentUtil.finishActivity(this);
        });
        initData();
        mBinding.imgTip.setOnClickListener(view -> {
            IntentUtil.startNewActivity(this, SetupActivity.class);
        });
    }

    private void initData() {
        mImpl.detail(mId);
    }

    /**
     * The height is that of a 750:498 image at screen width, times scale. For example, a width of
     * 1080 gives 1080*498/750 = 717.12, times 0.09638554 ≈ 69.12, stored as 69 px. A non-positive
     * result leaves the layout untouched.
     */
    private void setEquipImageBHeight(View iv, float scale) {
        float bHeight = (DimenUtil.getScreenWidth() * 498f / 750f) * scale;
        if (bHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = (int) bHeight;
        iv.setLayoutParams(layoutParams);
    }

    @Override
    public void detail(RemindBean itemData) {
        mBinding.tvName.setText(itemData.getName());
        // The number of time entries gives the count per day, and the per-dose number passes
        // through subZeroAndDot before the unit is appended.
        mBinding.tvDescribe.setText("每日" + itemData.getTbTimes().size() + "次，每次" + DoubleTo2Util.subZeroAndDot(String.valueOf(itemData.getNumber())) + itemData.getUnit());

        String zf = "";
        // An isnext value of "1" appends the follow-up-visit note; any other value, including
        // null, appends nothing.
        if ("1".equals(itemData.getIsnext())) {
            zf = "·需复诊";
        } else {
            zf = "";
        }
        mBinding.tvTip.setText("剩余" + (itemData.getEnddays()) + "天" + zf);
        // The remaining-days tip shows only when the days parse to 0..3. For example, "2" shows
        // it, while "5" or a null value hides it.
        if (itemData.getEnddays() != null && Integer.parseInt(itemData.getEnddays()) <= 3 && Integer.parseInt(itemData.getEnddays()) >= 0) {
            mBinding.tvTip.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTip.setVisibility(View.GONE);
        }
        mBinding.tvTime.setText(itemData.getStartdate() + "至" + itemData.getEnddate());
        mBinding.tvSyz.setText(itemData.getIndication());
        mBinding.tvUserName.setText(mName);
        mBinding.tvBz.setText(itemData.getContent());
        // The remark row is hidden when the content is empty.
        if (CheckUtils.isEmpty(itemData.getContent())) {
            mBinding.llBz.setVisibility(View.GONE);
        } else {
            mBinding.llBz.setVisibility(View.VISIBLE);
        }
        // Both icons come from looking up the reminder's category in Dic.DEFECT_TYPE.
        mBinding.imgItemHead.setImageResource(Dic.DEFECT_TYPE.getKeyByValueInt(itemData.getCategory()));
        mBinding.imgInstruction.setImageResource(Dic.DEFECT_TYPE.getKeyByValueInt(itemData.getCategory()));
        YtfycsAdapter ytfycsAdapter = new YtfycsAdapter(this);
        ytfycsAdapter.setDatas(itemData.getTbTimes());
        // Dose times are laid out in a vertical grid with 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mBinding.lvTime.setLayoutManager(gridLayoutManager);
        mBinding.lvTime.setAdapter(ytfycsAdapter);
        mBinding.tvSmsName.setText(itemData.getName() + "说明书");
        // Remark play button. If the leaflet is speaking, it is stopped first, and mType is set to
        // "0" so that recovery resets imgPlay. The remark then becomes the owner and either starts
        // speaking the content or, if it is already speaking, stops and resets its icon.
        mBinding.imgPlay1.setOnClickListener(new ClickProxy(view -> {
            if (mIng) {
                mTtsImpl.shutDown();
                mType = "0";
                recovery(false);
            }
            mType = "1";
            if (!mIng1) {
                mTtsImpl.speak(itemData.getContent());
            } else {
                mTtsImpl.shutDown();
                recovery(false);
            }
        }));

        // Looks up the leaflet by drug name and uses only the first match. The section stays
        // hidden when the data array is missing or empty.
        RestClient.builder().urlRequestType(RequestType.drugs_drug_getDrugByName)
                .params("name", itemData.getName())
                .success((response, reqType, state) -> {
                    List<InstructionBean> list = JSONUtils.parserArray(response, "data", InstructionBean.class);
                    if (list == null || list.size() == 0) {
                        mBinding.llInstru.setVisibility(View.GONE);
                    } else {
                        mBinding.llInstru.setVisibility(View.VISIBLE);
                        InstructionBean instructionBean = list.get(0);
                        // With no child list, the section stays visible but neither the list nor
                        // the leaflet play button is set up.
                        if (instructionBean.getTbDrugsChildList() != null) {
                            List<InstructionInnerBean> list1 = new ArrayList<>();
                            for (int i = 0; i < instructionBean.getTbDrugsChildList().size(); i++) {
                                InstructionInnerBean instructionInnerBean = instructionBean.getTbDrugsChildList().get(i);
                                // The dosage entry's content is replaced by the dose line already
                                // shown in tvDescribe, so the spoken text uses the reminder's own
                                // dosage.
                                if ("用法用量".equals(instructionInnerBean.getName())) {
                                    instructionInnerBean.setContent(EditTextUtil.getText(mBinding.tvDescribe));
                                }
                                list1.add(instructionInnerBean);
                            }
                            SmsAdapter smsAdapter = new SmsAdapter(this);
                            smsAdapter.setDatas(instructionBean.getTbDrugsChildList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                            mBinding.lvSms.setLayoutManager(linearLayoutManager);
                            mBinding.lvSms.setAdapter(smsAdapter);

                            // The leaflet play button mirrors the remark button. It stops a
                            // playing remark first, then joins each entry's name and content, puts
                            // the drug name in front, and starts or stops speaking depending on
                            // mIng.
                            mBinding.imgPlay.setOnClickListener(new ClickProxy(view -> {
                                if (mIng1) {
                                    mTtsImpl.shutDown();
                                    mType = "1";
                                    recovery(false);
                                }
                                String content = "";
                                for (int i = 0; i < list1.size(); i++) {
                                    content = content + list1.get(i).getName() + list1.get(i).getContent();
                                }
                                mType = "0";
                                if (!mIng) {
                                    mTtsImpl.speak(itemData.getName() + "，" + content);
                                } else {
                                    mTtsImpl.shutDown();
                                    recovery(false);
                                }
                            }));
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * The playing state is applied to whichever button mType names. For example, mType "0" with
     * true sets mIng and shows the stop icon on imgPlay.
     */
    private void recovery(boolean playing) {
        if ("0".equals(mType)) {
            mIng = playing;
            if (mIng) {
                mBinding.imgPlay.setImageResource(R.mipmap.icon_stop);
            } else {
                mBinding.imgPlay.setImageResource(R.mipmap.icon_start);
            }
        } else {
            mIng1 = playing;
            if (mIng1) {
                mBinding.imgPlay1.setImageResource(R.mipmap.icon_stop);
            } else {
                mBinding.imgPlay1.setImageResource(R.mipmap.icon_start);
            }
        }

    }


    /**
     * Left empty; this screen uses only the detail callback.
     */
    @Override
    public void addSeccess(int id) {

    }

    @Override
    public void deleSeccess(int id) {

    }

    @Override
    public void updateSeccess(int id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the current button's flag and icon before the speech engine is shut down.
        recovery(false);
        mTtsImpl.shutDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from SetupActivity (opened by tapping the banner)
        // refreshes the banner's visibility.
        if (InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)) {
            mBinding.imgTip.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgTip.setVisibility(View.GONE);
        }
    }
}
