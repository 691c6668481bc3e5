/*
 * Checks SoundRecordingActivity's per-patient reminder voice under Robolectric with a plain
 * Application, so setUp initialises Insu and the DaoManager database by hand before any screen is
 * built. Recordings are made by feeding raw MotionEvents to the arb_btn button through hold(), and
 * the outcome is read back from the database through stored() for patient 42. Playback is checked
 * through ShadowMediaPlayer for a recorded file and through ShadowTextToSpeech for the spoken
 * default. The second test denies the microphone, so the screen shows the plain img_btn and
 * reaches the recorder only through the rationale and the request.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.database.DaoManager;
import com.ht.info.manage.util.BjDbUtils;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.app.Insu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * A patient's own reminder voice: hold the button to record, slide away to cancel, confirm to keep
 * the recording, play it back, go back to the spoken default; without the microphone permission the
 * recorder comes only after the rationale and the system request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundRecordingActivityTest {

    /**
     * Kept so the first test can drive the activity through pause, stop and destroy at its end.
     */
    private ActivityController<SoundRecordingActivity> controller;
    private SoundRecordingActivity screen;
    private View button;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // @Config swaps in a plain Application, so Insu and the database are set up here before
        // the activity is built.
        Insu.init(app).configure();
        DaoManager.getInstance().init(app);
        // Granted before the build so the screen shows arb_btn; the second test denies it to get
        // the other layout.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // patientId 42 must match the id stored() queries, and the name shows up in the spoken
        // default text.
        Intent intent = new Intent(app, SoundRecordingActivity.class).putExtra("patientId", 42).putExtra("name", "张三");
        controller = Robolectric.buildActivity(SoundRecordingActivity.class, intent).setup();
        screen = controller.get();
        button = screen.findViewById(R.id.arb_btn);
    }

    /** Presses the button, holds it for `millis`, moves to (x, y) and lets go there. */
    private void hold(long millis, float x, float y) {
        // Down, move and up share this start time, with the later two stamped millis after it, so
        // the button sees the real hold length.
        long t = SystemClock.uptimeMillis();
        // The label switching to 松开 结束 on the down event shows that recording has started.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("松开 结束", ((TextView) button).getText().toString());
        // Advances the main looper's clock by millis, running anything the press scheduled within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The move comes before the up so the release point is known; a point 500 px above the
        // button counts as sliding away.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_MOVE, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
        // Every release, whether kept, too short or cancelled, puts the label back.
        assertEquals("按住 录音", ((TextView) button).getText().toString());
    }

    private static SoundRecordBean stored() {
        // Throws when patient 42 has no record; before any recording there is one, with getDft
        // true.
        return BjDbUtils.soundRecordBeanByPatientId(42, true).get(0);
    }

    @Test
    public void heldRecordingBecomesTheReminderAndPlaysBack() {
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(stored().getDft());

        // Slid up off the button: cancelled, nothing offered.
        hold(3000, 5, -500);
        // Let go under a second: dropped as too short.
        hold(300, 5, 5);
        // Neither the cancelled hold nor the short one leaves a TipDialog as the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipDialog);

        // Held for 2.5 s and let go on the button: offered as the reminder voice.
        hold(2500, 5, 5);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof TipDialog);
        // Confirming stores the recording in place of the default.
        offer.findViewById(R.id.tip_sure).performClick();
        SoundRecordBean bean = stored();
        assertFalse(bean.getDft());
        // A 2500 ms hold is stored as 2, so the length is kept in whole seconds, rounded down.
        assertEquals(Integer.valueOf(2), bean.getTime());
        // Passing the path as the message shows it when the pattern fails.
        assertTrue(bean.getPath(), bean.getPath().matches(".*/recorder/\\d+\\.m4a"));

        // 点击播放 plays that file through MediaManager until it completes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.getPath()),
                new ShadowMediaPlayer.MediaInfo(1500, 100));
        // The 1500 ms entry registered just above lets the shadow player prepare the file and
        // finish after 1.5 s of looper time.
        TextView play = screen.findViewById(R.id.tv_make);
        // The label is also the play/stop state; the screen starts it from the layout.
        assertEquals("activity_sound_recording: tv_make must start as 点击播放", "点击播放", play.getText().toString());
        play.performClick();
        // 500 ms in, playback is under way and the label reads 点击停止; two more seconds pass the
        // 1500 ms end, so it switches back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("点击停止", play.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("点击播放", play.getText().toString());

        // 恢复默认, confirmed: the spoken default is back
        screen.findViewById(R.id.tv_restore).performClick();
        // The restore confirmation is the latest dialog, and confirming it puts the default back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        assertTrue(stored().getDft());
        play.performClick();
        // With the default back, play speaks the patient name from the intent followed by fixed
        // text instead of playing a file.
        assertEquals("张三 该吃药了", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // closed, nothing of the screen or its recorder dialog (their spectra) runs on
        controller.pause().stop().destroy();
        // After destroy, one more second is run; a zero next scheduled time means nothing is left
        // queued on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withoutTheMicrophoneTheRationaleLeadsToTheRequestAndThenTheRecorder() {
        Application app = RuntimeEnvironment.getApplication();
        // Denied on the same application setUp granted it on, so the screen built below sees no
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // asked and refused once before
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        Intent intent = new Intent(app, SoundRecordingActivity.class).putExtra("patientId", 42).putExtra("name", "张三");
        // A new screen is built after the permission state changed, since the layout depends on it
        // at build time.
        screen = Robolectric.buildActivity(SoundRecordingActivity.class, intent).setup().get();
        View plain = screen.findViewById(R.id.img_btn);
        // Without the permission the hold-to-record button is hidden and img_btn stands in for it.
        assertEquals(View.GONE, screen.findViewById(R.id.arb_btn).getVisibility());

        // Long-pressing the plain button asks for the permission, and the rationale comes first
        // because it is set to be shown.
        plain.performLongClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正常使用该软件需要您授予录音权限", ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads on to the system request, which the shadow records instead of
        // showing.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer the request itself, so the grant is set first and the result
        // delivered by hand; the screen then swaps img_btn for arb_btn.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, plain.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arb_btn).getVisibility());
    }
}
