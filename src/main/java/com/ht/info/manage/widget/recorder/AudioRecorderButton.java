/*
 * Records audio while the button is held and shows a dialog whose look follows the touch state.
 * onTouchEvent drives everything. A press starts the MediaRecorder, and moves switch between
 * recording and cancel through changeState, which also restyles the dialog. A release stops the
 * recorder and either hands seconds and path to the listener or deletes the file. mState,
 * mRecorder, mFilePath and mStartTime are shared across these steps, so a press must succeed in
 * starting before moves or a release act on them. The one dialog is created on first use and
 * reused, and a "too short" notice closes itself after a delay.
 */
package com.ht.info.manage.widget.recorder;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.DialogRecorderBinding;
import com.ht.info.manage.util.PathUtils;

import java.io.File;

/**
 * 按住录音按钮。
 * Pressing starts recording into the app's "recorder" folder and shows the recorder dialog;
 * releasing finishes it and hands the length and file to the listener. Sliding the finger up off
 * the button (or out to the sides) switches to cancel, and releasing there drops the file. A
 * recording under one second is dropped as too short.
 */
public class AudioRecorderButton extends AppCompatButton {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * Recordings shorter than this many seconds, or ones the recorder could not finish, are
     * deleted.
     */
    private static final float MIN_SECONDS = 1f;
    /** How long the "too short" notice stays up, in ms. */
    private static final int TOO_SHORT_DELAY = 800;

    /**
     * STATE_NORMAL means no recording is running; the other two mean a recorder was started by the
     * current press.
     */
    private int mState = STATE_NORMAL;
    /** Distance above the button past which a release cancels. */
    private final int mCancelDistance;
    /**
     * Non-null only between a successful start and the next stop.
     */
    private MediaRecorder mRecorder;
    /**
     * Keeps the path of the latest recording even after stop, so deleteFile and the listener can
     * use it.
     */
    private String mFilePath;
    private long mStartTime;
    private Dialog mDialog;
    private DialogRecorderBinding mDialogBinding;
    private AudioFinishRecorderListener mListener;
    /**
     * Kept as one instance so ACTION_DOWN can remove the same callback that showTooShort posted.
     */
    private final Runnable mDismissRunnable = this::dismissDialog;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp converted to pixels for this screen; at density 3 that is 150 px.
        mCancelDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        setText("按住 录音");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press keeps its dialog even if a "too short" notice was about to close.
                removeCallbacks(mDismissRunnable);
                // If starting fails, the state stays NORMAL, so the following moves and release do
                // nothing but report the click.
                if (startRecorder()) {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_NORMAL) {
                    changeState(wantToCancel(event.getX(), event.getY()) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mState == STATE_RECORDING) {
                    // Measured before stopRecorder; for example, 600 ms elapsed gives 0.6 seconds,
                    // which is under MIN_SECONDS, so the file is deleted and the notice shown.
                    float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
                    boolean saved = stopRecorder();
                    if (!saved || seconds < MIN_SECONDS) {
                        deleteFile();
                        showTooShort();
                    } else {
                        dismissDialog();
                        if (mListener != null) {
                            mListener.onFinish(seconds, mFilePath);
                        }
                    }
                } else if (mState == STATE_WANT_TO_CANCEL) {
                    stopRecorder();
                    deleteFile();
                    dismissDialog();
                }
                // Runs after either branch so the next press starts from NORMAL.
                changeState(STATE_NORMAL);
                // A click is reported on every release, whatever happened to the recording.
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never keeps the recording, whichever state it was in.
                if (mState != STATE_NORMAL) {
                    stopRecorder();
                    deleteFile();
                    dismissDialog();
                }
                changeState(STATE_NORMAL);
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean wantToCancel(float x, float y) {
        // There is no margin at the sides. With width 200, height 80 and a cancel distance of 150,
        // x equal to -1 cancels, y equal to -160 cancels and y equal to -100 does not.
        return x < 0 || x > getWidth() || y < -mCancelDistance || y > getHeight() + mCancelDistance;
    }

    private boolean startRecorder() {
        File dir = new File(PathUtils.getAndroidPath(getContext()), "recorder");
        // When the folder cannot be created, nothing starts and the press leaves the state at
        // NORMAL.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Named by the current time in milliseconds, so each recording gets its own file.
        mFilePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded.
            e.printStackTrace();
            // The recorder is released and dropped, and any partly written file is deleted,
            // leaving nothing for stopRecorder to act on.
            mRecorder.release();
            mRecorder = null;
            deleteFile();
            return false;
        }
        // Timing starts only after start() returns, so setup time is not counted.
        mStartTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Returns false when the recorder had nothing usable, e.g. when it is stopped right after start.
     */
    private boolean stopRecorder() {
        if (mRecorder == null) {
            return false;
        }
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, and that
        // case is reported as not saved.
        boolean saved = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        } finally {
            // The recorder is released and cleared whether or not stop succeeded.
            mRecorder.release();
            mRecorder = null;
        }
        return saved;
    }

    private void deleteFile() {
        if (mFilePath != null) {
            // The result of delete is ignored, so a missing file is not an error.
            new File(mFilePath).delete();
        }
    }

    private void changeState(int state) {
        // Repeated moves in the same state do not restyle the dialog or touch the text again.
        if (mState == state) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_NORMAL:
                setText("按住 录音");
                break;
            case STATE_RECORDING:
                setText("松开 结束");
                // showDialog must come first, because it creates mDialogBinding on first use.
                showDialog();
                mDialogBinding.idRecorderDialogIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
                mDialogBinding.idRecorderDialogLabel.setText("手指上滑，取消录音");
                mDialogBinding.rcSpectrum.setVisibility(View.VISIBLE);
                mDialogBinding.stvSpectrum.setIng(true);
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消录音");
                showDialog();
                mDialogBinding.idRecorderDialogIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                mDialogBinding.idRecorderDialogLabel.setText("松开手指，取消录音");
                mDialogBinding.rcSpectrum.setVisibility(View.GONE);
                mDialogBinding.stvSpectrum.setIng(false);
                break;
        }
    }

    private void showDialog() {
        // The dialog and its binding are created once and reused for every later press.
        if (mDialog == null) {
            mDialogBinding = DialogRecorderBinding.inflate(LayoutInflater.from(getContext()));
            mDialog = new Dialog(getContext(), R.style.myDialog);
            mDialog.setContentView(mDialogBinding.getRoot());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void showTooShort() {
        showDialog();
        mDialogBinding.idRecorderDialogIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        mDialogBinding.idRecorderDialogLabel.setText("录音时间过短");
        mDialogBinding.rcSpectrum.setVisibility(View.GONE);
        mDialogBinding.stvSpectrum.setIng(false);
        // ACTION_DOWN removes this callback, so a new press keeps its dialog.
        postDelayed(mDismissRunnable, TOO_SHORT_DELAY);
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface AudioFinishRecorderListener {
        /**
         * Receives the recorded length in seconds (at least MIN_SECONDS) and the absolute path of
         * the saved file.
         */
        void onFinish(float seconds, String filePath);
    }
}
