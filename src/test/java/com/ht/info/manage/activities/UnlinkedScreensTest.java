/*
 * Starts screens that no other screen opens, straight from intents under Robolectric, and checks
 * their effects: the inspection report flow stored through HtDbUtils, the start and stop buttons
 * of ForegroundServiceActivity, and the phoenix ClipActivity crop screen. Work done off the main
 * thread is waited for with await(), which alternates running the main looper and sleeping until a
 * condition holds or 5 s pass. photo() writes small red JPEGs into the cache folder as picked
 * images, and red() checks a bitmap's centre pixel, which lets the crop test tell that the loaded
 * image reached the clipped output.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guoxiaoxing.phoenix.picker.ui.editor.ClipActivity;
import com.guoxiaoxing.phoenix.picker.widget.editor.ClipImageLayout;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.service.ForegroundService;
import com.ht.info.manage.util.HtDbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The screens no screen of the app opens, each started by its intent: the inspection report demo
 * (TestActivity, BaseInfoActivity, KeyComponentRecordActivity over HtDbUtils), the foreground
 * service switch and the crop screen. (NotificationActivity, which shows nothing, opens in
 * CoreScreensTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    /**
     * The running test's application, used for permissions, files and started services.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    private static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline, since the awaited work runs on real threads; the time runs out
        // 5000 ms after the call.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done in time");
            }
            // Each round runs whatever those threads posted back to the main thread, which is
            // often what makes the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** ClickProxy drops a second click within 500 ms. */
    private static void later() {
        // Moving one second ahead puts the next click outside the 500 ms window, so it is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A red JPEG, as a picker or camera leaves it. */
    private File photo(String name) throws Exception {
        File file = new File(mApp.getCacheDir(), name);
        // eraseColor fills every pixel of the 40 by 30 bitmap, so any sample point of a correct
        // decode is red.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, so red() allows a margin instead of testing for exactly
            // 255, 0, 0.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static boolean red(Bitmap bitmap) {
        // Samples only the centre: a width of 40 and a height of 30 give the pixel at (20, 15).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** utilcode's ToastUtils puts the text into a view of its own. */
    private static String toast() {
        // Throws NullPointerException when no toast was shown or its view has no
        // android.R.id.message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theReportIsCreatedGetsAKeyComponentPhotoAndIsCleared() throws Exception {
        // Camera, microphone and storage are granted up front, so the screens do not stop at a
        // permission request.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<TestActivity> home = Robolectric.buildActivity(TestActivity.class).setup();
        // Runs what the screen posted while starting before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        TestActivity page = home.get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_NO).getVisibility());
        page.findViewById(R.id.img_home_44).performClick();
        // With no current report, the key-component entry refuses with a toast.
        assertEquals("请先填写报告编号", toast());

        // BaseInfoActivity: number and inspector make the current report
        page.findViewById(R.id.itp_NO).performClick();
        // The intent that the itp_NO click started, used to build BaseInfoActivity.
        Intent next = shadowOf(page).getNextStartedActivity();
        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class, next).setup().get();
        ((EditText) info.findViewById(R.id.edit_reportNumber)).setText("A01");
        ((EditText) info.findViewById(R.id.edit_inspector_num)).setText("1024");
        info.findViewById(R.id.tv_participant_submit).performClick();
        assertTrue(info.isFinishing());
        // Submitting saves the report as the current one, with status 1.
        InspectionReportEntity report = HtDbUtils.reportEntityCurrent();
        assertEquals("A01", report.getReportNumber());
        assertEquals("1024", report.getInspectorNum());
        assertEquals("1", report.getStatus());
        // Pause then resume makes TestActivity show the current report on coming back.
        home.pause().resume();
        assertEquals("A01", text(page, R.id.tv_NO));
        assertEquals("1024", text(page, R.id.tv_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_msg).getVisibility());

        // KeyComponentRecordActivity: a picked photo is compressed and stored with the report
        later();
        // The later() call just before keeps this second click on img_home_44 outside ClickProxy's
        // window.
        page.findViewById(R.id.img_home_44).performClick();
        next = shadowOf(page).getNextStartedActivity();
        KeyComponentRecordActivity key = Robolectric.buildActivity(KeyComponentRecordActivity.class, next).setup().get();
        assertEquals("A01", text(key, R.id.edit_reportNumber));
        RecyclerView grid = key.findViewById(R.id.gv_pic1);
        // The first grid cell is the add cell; its click starts a picker for a result.
        grid.getChildAt(0).findViewById(R.id.ll_gv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(key).getNextStartedActivityForResult();
        // Robolectric cannot load android-gif-drawable's native library: its first use fails the class
        // init, after which InsuActivity.showWaitDialog's catch of NoClassDefFoundError skips the dialog
        try {
            Class.forName("pl.droidsonroids.gif.GifInfoHandle");
        } catch (ExceptionInInitializerError | NoClassDefFoundError expected) {
        }
        // the storage is full: the copy into Pictures fails, which the screen hears of (no crash, nothing stored)
        ShadowContentResolver resolver = shadowOf(key.getContentResolver());
        // the resolver numbers its inserts: the picker's camera output had the first
        Uri copy = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (resolver.getInsertStatements().size() + 1));
        // Set once the copy writes its first byte, showing that the copy got that far before
        // failing.
        boolean[] tried = {false};
        // Every write throws, which the copy into Pictures meets as a full disk.
        resolver.registerOutputStream(copy, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                tried[0] = true;
                throw new IOException("No space left on device");
            }
        });
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is swapped so an exception reaching it is collected instead of
        // ending the run, and the finally restores it whatever happens.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            shadowOf(key).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("full.jpg"))));
            // Waits until the copy has started writing.
            await(() -> tried[0]);
            // the failure comes back to the main thread
            for (int i = 0; i < 50; i++) {
                // Fifty rounds of idling and a 10 ms sleep give about half a second for the
                // failure to be posted and handled.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        // Only the add cell remains, so the failed photo added nothing.
        assertEquals(1, grid.getAdapter().getItemCount());

        shadowOf(key).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("part.jpg"))));
        // A good photo adds one cell, making two.
        await(() -> grid.getAdapter().getItemCount() == 2);
        List<HtMediaEntity> media = HtDbUtils.reportEntityById(report.getId(), true).getKeyComponentRecord();
        // One media record, for the good photo; the failed one left none.
        assertEquals(1, media.size());
        String path = media.get(0).getLocalPath();
        // The stored path lies under Pictures/yzd/ in a folder named from the report id and
        // number, then e/.
        assertTrue(path, path.contains("Pictures/yzd/" + report.getId() + "_A01/e/") && path.endsWith(".jpg"));
        // a document is copied into the app's files folder and stored with the copy's path
        File manual = new File(mApp.getCacheDir(), "manual.pdf");
        try (FileOutputStream out = new FileOutputStream(manual)) {
            out.write("%PDF-1.4".getBytes());
        }
        shadowOf(key).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(manual)));
        await(() -> grid.getAdapter().getItemCount() == 3);
        path = HtDbUtils.reportEntityById(report.getId(), true).getKeyComponentRecord().get(1).getLocalPath();
        // Unlike a photo, the document does not go into Pictures: its stored path points into the
        // app's external files folder, and the copy exists there.
        assertTrue(path, path.startsWith(key.getExternalFilesDir(null).getPath()) && new File(path).isFile());

        // BaseInfoActivity again: the report is shown locked, and cleared
        info = Robolectric.buildActivity(BaseInfoActivity.class, new Intent(mApp, BaseInfoActivity.class)).setup().get();
        // Built from a bare intent, the screen still finds the current report on its own.
        assertEquals("A01", text(info, R.id.edit_reportNumber));
        // With a report present, the submit button reads 清空重填 and clears the report instead of
        // saving.
        assertEquals("清空重填", text(info, R.id.tv_participant_submit));
        info.findViewById(R.id.tv_participant_submit).performClick();
        assertNull(HtDbUtils.reportEntityCurrent());
        // After clearing, the button reads 确认 again and the screen stays open for a new report.
        assertEquals("确认", text(info, R.id.tv_participant_submit));
        home.pause().resume();
        // With no current report, TestActivity shows the number input again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_NO).getVisibility());
        home.destroy();
    }

    @Test
    public void theServiceSwitchStartsAndStopsTheService() {
        ForegroundServiceActivity screen = Robolectric.buildActivity(ForegroundServiceActivity.class).setup().get();
        screen.findViewById(R.id.btn_start).performClick();
        // The start click is seen as a started service on the application.
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // The service gets the Foreground extra with fixed test text.
        assertEquals("测试数据", started.getStringExtra("Foreground"));
        screen.findViewById(R.id.btn_stop).performClick();
        // Stop is requested for the same service class.
        assertEquals(ForegroundService.class.getName(), shadowOf(mApp).getNextStoppedService().getComponent().getClassName());

        // a service that stamped itself alive lately is not started again
        ForegroundService.serviceIsLive = System.currentTimeMillis();
        // serviceIsLive was set to the current time just before, marking the service as alive;
        // later() then clears the click window.
        later();
        screen.findViewById(R.id.btn_start).performClick();
        // Reset to 0 right after the click so that no other test sees a live service.
        ForegroundService.serviceIsLive = 0;
        // No start this time, only the toast saying it is already running.
        assertNull(shadowOf(mApp).getNextStartedService());
        assertEquals("前台服务正在运行...", toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCropScreenReturnsTheClippedImageOrCancels() throws Exception {
        // NATIVE graphics make bitmaps hold real pixels, so the decoded and clipped image has
        // colours that red() can read.
        Intent intent = new Intent(mApp, ClipActivity.class).putExtra("data", photo("clip.jpg").getAbsolutePath());
        ClipActivity screen = Robolectric.buildActivity(ClipActivity.class, intent).setup().get();
        ClipImageLayout layout = screen.findViewById(com.guoxiaoxing.phoenix.R.id.clipLayout);
        // The button row is the second child of the crop layout's parent; in it the second child
        // confirms and the first cancels.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) layout.getParent()).getChildAt(1);
        // Glide loads the image off the main thread
        await(() -> red(layout.clip()));
        // Confirming finishes the screen with RESULT_OK.
        buttons.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // After confirming, the clipped bitmap read from the companion object still has a red
        // centre.
        assertTrue(red(ClipActivity.Companion.getBitmap()));

        // A fresh screen on the same intent; cancelling needs no loaded image, so there is no wait
        // here.
        screen = Robolectric.buildActivity(ClipActivity.class, intent).setup().get();
        buttons = (ViewGroup) ((ViewGroup) screen.findViewById(com.guoxiaoxing.phoenix.R.id.clipLayout).getParent()).getChildAt(1);
        buttons.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
