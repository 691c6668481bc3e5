/*
 * Lets the user choose the reminder audio for one patient: either a spoken text-to-speech phrase
 * built from the patient's name, or a clip they record themselves. init reads the patient id and
 * name from the intent, wires the TTS engine, the title bar, the record controls and the play and
 * restore actions, and then calls initData to load or create the patient's SoundRecordBean. The
 * record-finish, play and restore handlers all read or change that one bean and persist it through
 * BjDbUtils. The bean's dft flag chooses the source: true speaks through TtsImpl, false plays the
 * saved file through MediaManager. recovery keeps the spectrum view and the play/stop label in
 * step, and that label text is read back to decide whether a tap starts or stops playback.
 */
package com.ht.info.manage.activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.databinding.ActivitySoundRecordingBinding;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.modle.TtsImpl;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.BjDbUtils;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info.manage.widget.recorder.AudioRecorderButton;
import com.ht.info.manage.widget.recorder.MediaManager;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;
import com.ht.info_core.util.dimen.DimenUtil;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.List;

import permissions.dispatcher.PermissionUtils;

public class SoundRecordingActivity extends InsuActivity<Void, BasePresenter<Void>, ActivitySoundRecordingBinding> {

    /**
     * Checked in init to decide which record control is shown, and by the permission flow that
     * startRecording triggers.
     */
    private static final String[] PERMISSION_MISOUNDNEED = {Manifest.permission.RECORD_AUDIO};

    private String mName;
    private int mPatientId;
    /**
     * Set once by initData; the dialogs change this same instance in place and save it with
     * updateSoundRecordBeanCurrent.
     */
    private SoundRecordBean mSoundRecordBean;
    private TtsImpl mTtsImpl;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent, so initData would then look up or create a
            // bean for patient id 0.
            mPatientId = getIntent().getIntExtra("patientId", 0);
            mName = getIntent().getStringExtra("name");
        }
        // The tip image height becomes this fraction of the padded screen width, as computed in
        // setEquipImageAHeight.
        setEquipImageAHeight(mBinding.imgTip, 0.102564104f);
        // If building or initializing the TTS engine throws, the exception is only printed and
        // init carries on.
        try {
            mTtsImpl = new TtsImpl(this);
            mTtsImpl.init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each callback posts to the UI thread because recovery changes views: a started utterance
        // shows the stop state, and a finished or failed one restores the play state.
        mTtsImpl.setTtsItf(new TtsImpl.TtsItf() {
            @Override
            public void onStart(String utteranceId) {
                runOnUiThread(() -> recovery(true));
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(() -> recovery(false));
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                runOnUiThread(() -> recovery(false));
            }
        });
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> {
            IntentUtil.finishActivity(SoundRecordingActivity.this);
        });
        // With RECORD_AUDIO already granted, the real recorder button is shown. Otherwise imgBtn
        // stands in for it, and a long press on imgBtn runs the permission flow.
        if (PermissionUtils.hasSelfPermissions(this, PERMISSION_MISOUNDNEED)) {
            mBinding.imgBtn.setVisibility(View.GONE);
            mBinding.arbBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgBtn.setVisibility(View.VISIBLE);
            mBinding.arbBtn.setVisibility(View.GONE);
        }
        mBinding.imgTip.setOnClickListener(view -> {
            IntentUtil.startNewActivity(SoundRecordingActivity.this, SetupActivity.class);
        });
        mBinding.imgBtn.setOnLongClickListener(view -> {
            startRecording();
            // Returning false leaves the long click unconsumed.
            return false;
        });
        mBinding.arbBtn.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // Once a recording ends, a confirm dialog asks whether to use it as the reminder;
                // only the right-hand button saves it.
                TipDialog tipDialog = new TipDialog(SoundRecordingActivity.this, "设置为提醒音频", "取消", "确定",
                        new TipDialog.TipSureListener() {
                            @Override
                            public void onRight() {
                                // Clearing dft switches playback to the recorded file. The cast
                                // drops the fraction, so a 4.8 s clip is stored as 4.
                                mSoundRecordBean.setDft(false);
                                mSoundRecordBean.setTime((int) seconds);
                                mSoundRecordBean.setPath(filePath);
                                BjDbUtils.updateSoundRecordBeanCurrent(mSoundRecordBean);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                tipDialog.show();
            }
        });
        mBinding.tvMake.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dft picks the source and the current label picks the action. For example, with
                // dft true and the label reading the play text, the patient's name plus the fixed
                // phrase is spoken; with any other label, TTS is shut down.
                if (mSoundRecordBean.getDft()) {
                    if ("点击播放".equals(EditTextUtil.getText(mBinding.tvMake))) {
                        mTtsImpl.speak(mName + " 该吃药了");
                    } else {
                        // After stopping TTS, the label and spectrum are reset here directly.
                        mTtsImpl.shutDown();
                        recovery(false);
                    }
                } else {
                    if ("点击播放".equals(EditTextUtil.getText(mBinding.tvMake))) {
                        // The player's start and end callbacks drive the label, so it shows stop
                        // only while the file is playing.
                        MediaManager.playSound(mSoundRecordBean.getPath(), new MediaManager.MediaManagerItf() {
                            @Override
                            public void start() {
                                recovery(true);
                            }

                            @Override
                            public void end() {
                                recovery(false);
                            }
                        });
                    } else {
                        // Releasing the player ends playback, and recovery puts the label back to
                        // play.
                        MediaManager.release();
                        recovery(false);
                    }
                }
            }
        }));
        mBinding.tvRestore.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog tipDialog = new TipDialog(SoundRecordingActivity.this, "确定要恢复默认吗", "取消", "确定",
                        new TipDialog.TipSureListener() {
                            @Override
                            public void onRight() {
                                // Restoring the default only sets dft back to true; the recorded
                                // path and time stay on the bean.
                                mSoundRecordBean.setDft(true);
                                BjDbUtils.updateSoundRecordBeanCurrent(mSoundRecordBean);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                tipDialog.show();
            }
        }));
        initData();
    }

    /**
     * The height is the screen width minus 32 dp of side margin, multiplied by rate. For example,
     * a 1080 px screen at density 3 gives 1080 − 96 = 984 px, and a rate of 0.5 would give 492 px.
     * A non-positive result leaves the layout params untouched.
     */
    private void setEquipImageAHeight(View imageView, float rate) {
        float width = DimenUtil.getScreenWidth() - AppUtil.dip2px(this, 16 * 2);
        float lineheigth = width * rate;
        if (lineheigth <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) lineheigth;
        imageView.setLayoutParams(layoutParams);
    }

    private void initData() {
        // The stored bean is reused only when exactly one row comes back. With zero rows, or with
        // several, a new default TTS bean is created and saved.
        List<SoundRecordBean> mList = BjDbUtils.soundRecordBeanByPatientId(mPatientId, true);
        if (mList.size() == 1) {
            mSoundRecordBean = mList.get(0);
        }
        if (mSoundRecordBean == null) {
            mSoundRecordBean = new SoundRecordBean();
            mSoundRecordBean.setPatientId((long) mPatientId);
            mSoundRecordBean.setName(mName);
            mSoundRecordBean.setDft(true);
            mSoundRecordBean.setTime(null);
            mSoundRecordBean.setPath(null);
            BjDbUtils.saveSoundRecordBean(mSoundRecordBean);
        }
    }

    /**
     * Registers an ON_SOUND callback that reacts to the permission outcome strings, then starts
     * the permission check. The callback is added before the check runs.
     */
    private void startRecording() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.ON_SOUND, (IGlobalCallback<String>) data -> {
                    switch (data) {
                        // When permission is granted, the placeholder is swapped for the real
                        // recorder button.
                        case "permission-needs":
                            mBinding.imgBtn.setVisibility(View.GONE);
                            mBinding.arbBtn.setVisibility(View.VISIBLE);
                            break;
                        case "permission-denied":
                            ToastUtils.showShort("您已禁止录音功能");
                            break;
                        case "permission-show":
                            // When a rationale is due, the user either lets the pending request
                            // proceed or cancels it.
                            showRationaleDialog("正常使用该软件需要您授予录音权限", "禁止", "授予", new OnCautionListener() {
                                @Override
                                public void onRight() {
                                    mRequest.proceed();
                                }

                                @Override
                                public void onLeft() {
                                    mRequest.cancel();
                                }
                            });
                            break;
                        case "permission-never":
                            // When the user chose never to be asked again, the only way forward
                            // offered is the app settings screen.
                            showRationaleDialog("正常使用该软件需要您授予录音权限", "取消", "前往设置", new OnCautionListener() {
                                @Override
                                public void onRight() {
                                    startAppSettings();
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            break;
                    }
                });
        miSoundNeedWithCheck();
    }

    /**
     * true means audio is playing: the spectrum animates and the label offers stop. false restores
     * the play label.
     */
    private void recovery(boolean ing) {
        mBinding.stvSpectrum.setIng(ing);
        if (ing) {
            mBinding.tvMake.setText("点击停止");
        } else {
            mBinding.tvMake.setText("点击播放");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a flag changed in SetupActivity is reflected as soon as the
        // user returns.
        if (InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)) {
            mBinding.imgTip.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback of the recorded file pauses whenever the screen leaves the foreground.
        MediaManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the UI state, then frees both the media player and the TTS engine.
        recovery(false);
        MediaManager.release();
        mTtsImpl.shutDown();
    }
}
