/*
 * Runs the family user's jobs from MainActivity's patient tabs through the screens they open, with
 * Robolectric's device services and the stub server standing behind the app. Each test starts
 * logged in with the app's statics reset. Screens are opened only through openTabs and open, which
 * record every controller so closeScreens can tear them all down afterwards. Lists are read
 * through rows() and text(), which pick rows by a view id they contain, because the screens reuse
 * ids inside their lists. The tall screen qualifier gives lists room to lay out every row as a
 * child view, which rows() relies on.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ht.info.manage.R;
import com.ht.info.manage.adapter.YycfInnerAdapter;
import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.databinding.ActivityInstructionsBinding;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.Home1Impl;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.service.ForegroundService;
import com.ht.info.manage.util.BjDbUtils;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The family phone's jobs (P1-P8), from MainActivity's patient tabs through the screens they open,
 * against the stub server and Robolectric's device services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class PatientJobsTest extends StubServerTestBase {

    /**
     * The family's phone, used both to log in and as the tel of the patients created in the tests.
     */
    private static final String TEL = "13800000001";
    /**
     * Set by openTabs; it stays null until then, so helpers such as tab() must run after it.
     */
    private ActivityController<MainActivity> mMain;
    /**
     * Every controller a test opens, torn down in opening order by closeScreens.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Before
    public void logInAsTheFamily() throws Exception {
        // process-wide state the app keeps in statics (the base's helper activity is not counted)
        ReflectionHelpers.setStaticField(RobotApplication.class, "activityCount", 0);
        // The background flag and listener list are static, so without this reset one test's
        // background state would carry into the next.
        ReflectionHelpers.setStaticField(RobotApplication.class, "isInBackground", false);
        ReflectionHelpers.setStaticField(RobotApplication.class, "listeners", new ArrayList<>());
        // Clearing the singleton makes the next use build a new one that holds no earlier test's
        // data.
        ReflectionHelpers.setStaticField(Home1Impl.class, "instance", null);
        // Installs a test WorkManager, so the app's WorkManager calls find an instance under
        // Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // as LoginActivity.loginSuccess stores the server's answer
        logIn(TEL);
    }

    /** Closed, so that nothing of them (timers, EventBus, background listeners, voices) reaches later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : mScreens) {
            // pause, stop and destroy run in lifecycle order, as the system would take them down.
            screen.pause().stop().destroy();
        }
        // Saved voices are kept in a store outside the activities, so the recording saved in p2
        // would otherwise still be found by later tests.
        for (SoundRecordBean voice : BjDbUtils.soundRecordBeanAll()) {
            BjDbUtils.deleteSoundRecordBean(voice);
        }
    }

    /** MainActivity with the patient's tabs, as the launch opens it for the stored login. */
    private void openTabs() {
        // Built without an intent: the stored login alone decides which tabs appear.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mScreens.add(mMain);
    }

    /** A screen started with the intent the previous screen sent. */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        // The intent may be null, as for SetupActivity, which is opened directly.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        mScreens.add(controller);
        return controller.get();
    }

    /** A reminder due now (HH:mm, as the list shows it) for the patient, through the server's API. */
    private String addReminder(int patientId, String drug) throws Exception {
        // The slot is the current minute, so the app treats it as due now; a minute boundary
        // crossed after this line would move it into the past.
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        // For example, patient 2 with a drug name gives one reminder with a single dose slot at
        // now, starting today and lasting "10".
        String body = "{\"patientid\":" + patientId + ",\"name\":\"" + drug + "\",\"category\":\"药片\",\"number\":1,"
                + "\"unit\":\"粒\",\"fxyPl\":0,\"tbTimes\":[{\"times\":\"" + now + "\"}],\"startdate\":\"" + LocalDate.now()
                + "\",\"duration\":\"10\",\"isnext\":\"2\",\"indication\":\"补充\",\"content\":\"睡前服用\"}";
        // http returns the server's reply body, which other tests parse as JSON.
        http("POST", "drugs/drug", body);
        return now;
    }

    /** The screen's view binding (some ids repeat inside its lists). */
    private static <B> B binding(InsuActivity<?, ?, ?> screen) {
        // Reads the activity's mBinding field by reflection; the caller's variable type picks B,
        // and a mismatch throws ClassCastException at the assignment.
        return ReflectionHelpers.getField(screen, "mBinding");
    }

    /** The rows of a list that hold a view with this id, in screen order. */
    private static List<View> rows(ViewGroup list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById searches the child's whole subtree, so a row counts when the id sits
            // anywhere inside it; only direct children of the list are considered.
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Throws a NullPointerException if the id is missing, or ClassCastException if the view is
        // not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The root view of tab i (用药提醒, 健康常识, 我的): the tabs reuse view ids. */
    private View tab(int i) {
        ViewGroup tabs = mMain.get().findViewById(R.id.bottom_bar);
        // The click switches tabs; the container's i-th child is read as that tab's root, so the
        // tab views are assumed to be added in bar order.
        tabs.getChildAt(i).performClick();
        return ((ViewGroup) mMain.get().findViewById(R.id.bottom_bar_fragment_container)).getChildAt(i);
    }

    /** Away to 健康常识 and back: 用药提醒 loads the patients again. */
    private void revisitHome() {
        tab(1);
        tab(0);
    }

    /**
     * Only inserts into Events are kept, in insertion order; the reminder rows written with them
     * are skipped.
     */
    private static List<String> eventTitles(ShadowContentResolver calendar) {
        List<String> titles = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : calendar.getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                titles.add(insert.getContentValues().getAsString(CalendarContract.Events.TITLE));
            }
        }
        return titles;
    }

    /** A phone's calendar that takes no writes: inserts fail as ContentResolver's do where no calendar provider is. */
    public static class RefusingCalendar extends ContentProvider {
        /**
         * Volatile, because the test's await polls it while the app may insert from another
         * thread.
         */
        static volatile boolean sRefused;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Set before throwing, so the test knows an insert was attempted even though none
            // succeeded.
            sRefused = true;
            throw new IllegalArgumentException("Unknown URL " + uri);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The editor's add tile opens the picker, a photo comes back: compressed (too small to shrink), uploaded, shown in the grid. */
    private void pickPhoto(Activity editor) {
        ViewGroup grid = editor.findViewById(R.id.gv_pic);
        // The grid's first cell holds the add tile while the grid is empty.
        grid.getChildAt(0).findViewById(R.id.ll_gv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The add tile starts a chooser for its result; its intent is used below as the key for
        // delivering the photo.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Uri photo = Uri.parse("content://com.android.gallery3d.provider/picasa/item/7.jpg");
        // Maps the jpg extension to a MIME type so the picked file's type can be resolved.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3}));
        // Delivers the picked photo as the chooser's result.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Two cells after the pick: the photo in the first cell and the add tile after it.
        await(() -> grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.rl_gv_pic).getVisibility() == View.VISIBLE);
        // Lets the remaining posted work of the upload and display run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int icon(View image) {
        // The resource id the drawable was created from, compared against known mipmaps.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void p1AllTappedWhenThePatientsCouldNotBeReadKeepsTheEmptyList() throws Exception {
        // With the server stopped, the patient request fails and the list stays empty.
        mServer.stop();
        openTabs();
        settle();
        mMain.get().findViewById(R.id.tv_all).performClick();
        settle();
        // Tapping 全部 after the failed load still shows the empty image rather than throwing.
        assertEquals(View.VISIBLE, mMain.get().findViewById(R.id.img_order_empty).getVisibility());
    }

    @Test
    public void p1TodaysDosesBothPatientsFilteredAndStillUpdatingAfterTheBackground() throws Exception {
        withinOneMinute();
        String now = addReminder(2, "维生素D滴剂");
        openTabs();
        ViewGroup list = mMain.get().findViewById(R.id.rc_order);
        // Five rows: the four dose slots and follow-up of the fixture patients (as p4 sees them),
        // plus the reminder added at now.
        await(() -> rows(list, R.id.lv_fsl).size() == 5);
        List<View> today = rows(list, R.id.lv_fsl);
        // slots due now (within 5 minutes) come first, then the upcoming ones, the past ones (greyed)
        // and the follow-up
        assertTrue(Math.abs(Duration.between(LocalTime.parse(text(today.get(0), R.id.tv_time)), LocalTime.now()).toMinutes()) <= 5);
        assertEquals("复诊", text(today.get(4), R.id.tv_time));
        for (View row : today) {
            String time = text(row, R.id.tv_time);
            // For example, at 10:00 a slot at 08:00 is past because 08:05 is before 10:00, so it
            // gets the grey background; the follow-up is always grey.
            boolean past = time.equals("复诊") || LocalTime.parse(time).plusMinutes(5).isBefore(LocalTime.now());
            assertEquals(time, past ? R.drawable.shape_8dp_d7d7d7_d7d7d7 : R.drawable.shape_8dp_ffffff_ffffff,
                    shadowOf(row.findViewById(R.id.ll_bg).getBackground()).getCreatedFromResId());
            // The row at the added time holds that reminder, under the patient it was added for.
            if (time.equals(now)) {
                assertEquals("张桂兰", text(row, R.id.tv_userName));
                assertEquals("维生素D滴剂", text(((ViewGroup) row.findViewById(R.id.lv_fsl)).getChildAt(0), R.id.tv_name));
            }
        }

        // the header filters by patient, then 全部 shows both again
        ViewGroup header = mMain.get().findViewById(R.id.lv_classification);
        // The header's first entry is the first patient; tapping it leaves only their two rows.
        assertEquals("张三", text(header.getChildAt(0), R.id.tv_title));
        header.getChildAt(0).performClick();
        await(() -> rows(list, R.id.lv_fsl).size() == 2);
        for (View row : rows(list, R.id.lv_fsl)) {
            assertEquals("张三", text(row, R.id.tv_userName));
        }
        mMain.get().findViewById(R.id.tv_all).performClick();
        await(() -> rows(list, R.id.lv_fsl).size() == 5);

        // 全部: one row per running reminder
        mMain.get().findViewById(R.id.tv_ywc).performClick();
        // Three rows: the fixture reminders plus the one added by this test.
        await(() -> rows(list, R.id.tv_describe).size() == 3);
        assertEquals("硝苯地平缓释片", text(rows(list, R.id.tv_describe).get(0), R.id.tv_name));
        assertEquals("每日2次，每次1片", text(rows(list, R.id.tv_describe).get(0), R.id.tv_describe));

        // to the background: the reminder service starts and takes the list's listener
        mMain.pause().stop();
        // Leaving the foreground makes the app start ForegroundService; the intent it sent is
        // reused to run the service itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created and given
        // its start command here.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        // back: the service is stopped, and a reminder added meanwhile shows up in the list
        addReminder(1, "钙片");
        mMain.restart().resume();
        // The service is destroyed by hand after the return to the foreground, as the app stops it
        // then.
        service.destroy();
        // Four reminders: the three above plus the one added while in the background.
        await(() -> rows(list, R.id.tv_describe).size() == 4);
    }

    @Test
    public void p1APatientWithAnIdAbove127HasOneNamedRowForTheDrugsDueTogether() throws Exception {
        // the server has handed out the ids up to 128
        ReflectionHelpers.setField(mServer, "nextPatientId", 129);
        http("POST", "drugs/patient", "{\"doctorid\":1,\"name\":\"张建华\",\"tel\":\"" + TEL + "\",\"sex\":\"1\"}");
        withinOneMinute();
        addReminder(129, "钙片");
        String now = addReminder(129, "维生素D滴剂");
        openTabs();
        ViewGroup list = mMain.get().findViewById(R.id.rc_order);
        // Waits for any row at the added time, since the two reminders should share one.
        await(() -> rows(list, R.id.lv_fsl).stream().anyMatch(row -> text(row, R.id.tv_time).equals(now)));
        List<View> due = rows(list, R.id.lv_fsl).stream().filter(row -> text(row, R.id.tv_time).equals(now)).toList();
        // Both reminders for patient 129 at the same minute appear as one row under the patient's
        // name.
        assertEquals(1, due.size());
        assertEquals("张建华", text(due.get(0), R.id.tv_userName));
        // The shared row lists both drugs as its two children.
        assertEquals(2, ((ViewGroup) due.get(0).findViewById(R.id.lv_fsl)).getChildCount());
    }

    @Test
    public void p2TheDueDoseIsSpokenOrPlayedUnlessRemindersAreOff() throws Exception {
        // only today's two new doses are due: 张三 has a recorded voice, 张桂兰 the spoken default
        http("GET", "drugs/drug/del/1", null);
        http("GET", "drugs/drug/del/2", null);
        withinOneMinute();
        addReminder(1, "钙片");
        String now = addReminder(2, "维生素D滴剂");
        String clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zs.m4a").getPath();
        // Patient 1 gets a recorded voice at the clip's path, so their dose plays that clip rather
        // than being spoken.
        BjDbUtils.saveSoundRecordBean(new SoundRecordBean(null, 1L, "张三", false, 2, clip));
        // Gives the clip a 1000 ms duration, so playback can run to completion in the shadow
        // player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Captures each MediaPlayer the app creates, so the clip's player can be inspected later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        openTabs();
        await(() -> rows(mMain.get().findViewById(R.id.rc_order), R.id.lv_fsl).size() == 2);
        // The last engine created, here by the tabs, is the one that speaks reminders.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        View sw = open(SetupActivity.class, null).findViewById(R.id.itv_sw);

        // reminders switched off in 设置: the next run fetches today's doses and stays silent
        InsuPreference.setSpString("today-msg", "");
        sw.performClick();
        await(() -> !InsuPreference.getSpString("today-msg").isEmpty());
        // The 3 seconds give any speech a chance to start before the spoken list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tts.getSpokenTextList().toString(), tts.getSpokenTextList().isEmpty());

        // switched on again: 张桂兰's text is spoken (twice), then 张三's clip follows its time, twice
        sw.performClick();
        // Polls for up to 5 seconds until three texts are spoken, idling the main looper and
        // sleeping briefly so background work can proceed.
        long end = System.currentTimeMillis() + 5000;
        while (tts.getSpokenTextList().size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> spoken = tts.getSpokenTextList();
        // For example, "09:05" is spoken as "09点05分".
        String time = now.replace(":", "点") + "分";
        String line = time + "张桂兰该吃维生素D滴剂了，";
        // The first entry is the due line repeated; the two bare times that follow are spoken
        // ahead of the played clip.
        assertEquals(List.of(line + line, time, time), spoken.subList(0, 3));
        assertEquals(DataSource.toDataSource(clip), players.get(0).getDataSource());
        // The clip's player ran its 1000 ms to the end.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
    }

    @Test
    public void p2TwoPatientsDueTogetherAreEachSpokenAfterTheirTime() throws Exception {
        http("GET", "drugs/drug/del/1", null);
        http("GET", "drugs/drug/del/2", null);
        withinOneMinute();
        addReminder(1, "钙片");
        String now = addReminder(2, "维生素D滴剂");
        openTabs();
        await(() -> rows(mMain.get().findViewById(R.id.rc_order), R.id.lv_fsl).size() == 2);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // the reminder poll at once rather than in 50 seconds, as 设置's switch asks for it
        EventBusUtils.sendEvent(new EventBusEvent<>(7340048));
        await(() -> !tts.getSpokenTextList().isEmpty());
        String time = now.replace(":", "点") + "分";
        // Both patients' lines are joined in patient order into one text, and the text is repeated
        // once.
        String text = time + "张三该吃钙片了，" + time + "张桂兰该吃维生素D滴剂了，";
        assertEquals(text + text, tts.getSpokenTextList().get(0));
    }

    @Test
    public void p3EachDoseSlotAndFollowUpGoesIntoTheCalendarOnce() throws Exception {
        // without the calendar permission nothing is written
        openTabs();
        ShadowContentResolver calendar = shadowOf(mMain.get().getContentResolver());
        // the app's calendar account is there (id 1) from an earlier run
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getInt(int column) {
                return 1;
            }

            @Override
            public void close() {
            }
        });
        // The list loaded, but calendar writes still wait for the permission.
        await(() -> rows(mMain.get().findViewById(R.id.rc_order), R.id.lv_fsl).size() == 4);
        settle();
        assertTrue(calendar.getInsertStatements().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Granted now; the revisit reloads the patients, which starts a calendar sync.
        revisitHome();
        // 5 events, each with its reminder
        await(() -> calendar.getInsertStatements().size() == 10);
        // a sync starts over: the account goes, with its events, before they are written again
        assertEquals(1, calendar.getDeleteStatements().size());
        assertEquals(List.of("用药：张三该用硝苯地平缓释片了！", "用药：张三该用硝苯地平缓释片了！",
                "复诊：张三" + LocalDate.now().plusDays(27) + "需要去复诊（硝苯地平缓释片）！",
                "用药：张桂兰该用阿司匹林肠溶片了！", "复诊：张桂兰" + LocalDate.now().plusDays(1) + "需要去复诊（阿司匹林肠溶片）！"),
                eventTitles(calendar));
        ContentValues first = calendar.getInsertStatements().get(0).getContentValues();
        // The first event starts at 08:00 today in the device's zone, as epoch milliseconds.
        assertEquals(LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                (long) first.getAsLong(CalendarContract.Events.DTSTART));
        // Each event insert is followed by its reminder insert, so the second statement targets
        // Reminders.
        assertEquals(CalendarContract.Reminders.CONTENT_URI, calendar.getInsertStatements().get(1).getUri());

        // the same reply again: nothing more is written
        int written = calendar.getInsertStatements().size();
        // Waits out the tabs' one-second guard against a second tap, so the revisit is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        revisitHome();
        settle();
        assertEquals(written, calendar.getInsertStatements().size());

        // reminders switched off: the app's calendar account is removed
        open(SetupActivity.class, null).findViewById(R.id.itv_sw).performClick();
        // The second delete is the one triggered by the switch; its first selection argument is
        // the account's name.
        await(() -> calendar.getDeleteStatements().size() == 2);
        assertEquals("悦健康", calendar.getDeleteStatements().get(1).getSelectionArgs()[0]);
    }

    @Test
    public void p3ACalendarThatRefusesTheEventsLeavesTheAppRunning() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers the refusing provider under the calendar authority, so the sync's inserts
        // reach it.
        Robolectric.setupContentProvider(RefusingCalendar.class, CalendarContract.AUTHORITY);
        RefusingCalendar.sRefused = false;
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected rather than failing the run, so the
        // test can assert that none happened.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            openTabs();
            await(() -> RefusingCalendar.sRefused);
            settle();
        } finally {
            // Restored in finally, so later tests keep the usual handler even if setup fails.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void p4ADoseOpensTheReminderWithItsLeafletReadAloud() throws Exception {
        openTabs();
        ViewGroup list = mMain.get().findViewById(R.id.rc_order);
        await(() -> rows(list, R.id.lv_fsl).size() == 4);
        View slot = null;
        for (View row : rows(list, R.id.lv_fsl)) {
            // The dose slot at 20:00 is picked; if more than one matched, the last would win.
            if (text(row, R.id.tv_time).equals("20:00")) {
                slot = ((ViewGroup) row.findViewById(R.id.lv_fsl)).getChildAt(0);
            }
        }
        assertEquals("硝苯地平缓释片", text(slot, R.id.tv_name));
        slot.performClick();
        Intent next = shadowOf(mMain.get()).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());
        InstructionsActivity screen = open(InstructionsActivity.class, next);
        ViewGroup leaflet = screen.findViewById(R.id.lv_sms);
        // The leaflet comes from its own request; three sections once it has loaded.
        await(() -> leaflet.getChildCount() == 3);

        ActivityInstructionsBinding b = binding(screen);
        assertEquals("硝苯地平缓释片", b.tvName.getText().toString());
        assertEquals("张三", b.tvUserName.getText().toString());
        assertEquals("每日2次，每次1片", b.tvDescribe.getText().toString());
        // The reminder runs from two days ago to 27 days ahead.
        assertEquals(LocalDate.now().minusDays(2) + "至" + LocalDate.now().plusDays(27), b.tvTime.getText().toString());
        assertEquals("高血压", b.tvSyz.getText().toString());
        assertEquals("饭后服用", b.tvBz.getText().toString());
        assertEquals("20:00", text(b.lvTime.getChildAt(1), R.id.tv_time));
        assertEquals("用法用量：每日2次，每次1片", text(leaflet.getChildAt(1), R.id.tv_sms));

        // imgPlay reads the leaflet; a second tap while it speaks stops it
        b.imgPlay.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The spoken text joins the name and the leaflet's sections with their labels, dropping
        // the label colons.
        assertEquals("硝苯地平缓释片，适应症高血压、心绞痛。用法用量每日2次，每次1片注意事项整片吞服，不可咀嚼。", tts.getLastSpokenText());
        ShadowAudioManager audio = shadowOf(screen.getSystemService(AudioManager.class));
        AudioFocusRequest focus = audio.getLastAudioFocusRequest().audioFocusRequest;
        // Runs the posted step that switches the button to its stop icon.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(R.mipmap.icon_stop, icon(b.imgPlay));
        // Moves the clock 600 ms ahead so the second tap passes the repeated-click guard.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 600);
        b.imgPlay.performClick();
        assertTrue(tts.isStopped());
        // the stopped speech gives its audio focus back
        assertSame(focus, audio.getLastAbandonedAudioFocusRequest());
        assertEquals(R.mipmap.icon_start, icon(b.imgPlay));

        // imgPlay1 reads the remark, with the engine started again: the focus taken before the
        // rebuild is given back, the new engine speaks with a request of its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so the next assertion proves that tapping imgPlay1 gives up the focus again.
        ReflectionHelpers.setField(audio, "lastAbandonedAudioFocusRequest", null);
        b.imgPlay1.performClick();
        assertSame(focus, audio.getLastAbandonedAudioFocusRequest());
        ShadowTextToSpeech again = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The rebuilt engine does not initialise by itself under Robolectric, so its init callback
        // is run by hand.
        again.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("饭后服用", again.getLastSpokenText());
        // The new engine asked for audio focus with a request of its own.
        assertNotSame(focus, audio.getLastAudioFocusRequest().audioFocusRequest);
    }

    @Test
    public void p5AHealthArticleOpensAndIsReadAloud() throws Exception {
        openTabs();
        ViewGroup list = tab(1).findViewById(R.id.rc_order);
        // Three articles, once the health tab has loaded.
        await(() -> rows(list, R.id.tv_title).size() == 3);
        // newest first
        assertEquals("糖尿病患者的运动建议", text(rows(list, R.id.tv_title).get(0), R.id.tv_title));
        View row = rows(list, R.id.tv_title).get(1);
        assertEquals("设置提醒，按医嘱服药，不擅自停药。", text(row, R.id.tv_content));
        row.performClick();

        Intent next = shadowOf(mMain.get()).getNextStartedActivity();
        Knowledge1DetailActivity screen = open(Knowledge1DetailActivity.class, next);
        ViewGroup sections = screen.findViewById(R.id.lv_sms);
        await(() -> sections.getChildCount() == 1);
        // Looked up from the decor view, because these ids also appear in the screen's lists.
        assertEquals("如何按时服药", text(screen.getWindow().getDecorView(), R.id.tv_title1));
        assertEquals("设置提醒，按医嘱服药，不擅自停药。", text(screen.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("漏服怎么办：想起时尽快补服，接近下次服药时间则跳过，不要加倍。", text(sections.getChildAt(0), R.id.tv_sms));
        screen.findViewById(R.id.img_play).performClick();
        // The section is spoken with the colon after its label removed.
        assertEquals("漏服怎么办想起时尽快补服，接近下次服药时间则跳过，不要加倍。",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void p6MyFamilysPatientsWithTheirDoctorsWhoCanBeDialled() throws Exception {
        // Moves patient 2 to doctor 2, so the two rows show different doctors.
        http("POST", "drugs/patient/update", "{\"id\":2,\"doctorid\":2}");
        openTabs();
        ViewGroup list = tab(2).findViewById(R.id.rc_inspection);
        // each row's doctor comes with its own reply
        await(() -> rows(list, R.id.tv_name_patient).size() == 2 && !text(list.getChildAt(0), R.id.tv_name_doctor).isEmpty()
                && !text(list.getChildAt(1), R.id.tv_name_doctor).isEmpty());
        View zs = list.getChildAt(0);
        View zgl = list.getChildAt(1);
        assertEquals(List.of("张三", "男", "68", "高血压十年", "王建国", "主任医师"), List.of(text(zs, R.id.tv_name_patient),
                text(zs, R.id.tv_sex), text(zs, R.id.tv_age), text(zs, R.id.tv_jcqk), text(zs, R.id.tv_name_doctor), text(zs, R.id.tv_jobtitle)));
        assertEquals(List.of("张桂兰", "女", "李慧", "内分泌科，医学硕士"), List.of(text(zgl, R.id.tv_name_patient),
                text(zgl, R.id.tv_sex), text(zgl, R.id.tv_name_doctor), text(zgl, R.id.tv_zybj)));

        zgl.findViewById(R.id.img_tixing_doctor).performClick();
        Intent dial = shadowOf(mMain.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialling uses the number of the second row's doctor.
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void p6APatientsPhotoShowsNeitherForTheirDoctorNorForTheNextPatientInTheRow() throws Exception {
        // 张三 has a photo, his doctor 王建国 none
        http("POST", "drugs/patient/update", "{\"id\":1,\"icon\":\"" + uploadPicture() + "\"}");
        openTabs();
        ViewGroup list = tab(2).findViewById(R.id.rc_inspection);
        await(() -> rows(list, R.id.tv_name_patient).size() == 2 && !text(list.getChildAt(0), R.id.tv_name_doctor).isEmpty());
        ImageView photo = list.getChildAt(0).findViewById(R.id.img_header_patient);
        // The row first shows the default head, and then the loaded photo.
        await(() -> photo.getDrawable() != null && icon(photo) != R.mipmap.icon_item_head);
        settle();
        // The doctor has no photo, so their image keeps the default head.
        assertEquals(R.mipmap.icon_item_head, icon(list.getChildAt(0).findViewById(R.id.img_header_doctor)));

        // 张三 leaves the family: 张桂兰, without a photo, takes his row
        http("GET", "drugs/patient/del/1", null);
        tab(1);
        // the tabs ignore a second tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Coming back to 我的 reloads the list from the server.
        tab(2);
        await(() -> rows(list, R.id.tv_name_patient).size() == 1 && !text(list.getChildAt(0), R.id.tv_name_doctor).isEmpty());
        assertEquals("张桂兰", text(list.getChildAt(0), R.id.tv_name_patient));
        // The reused row must not keep the previous patient's photo.
        assertEquals(R.mipmap.icon_item_head, icon(list.getChildAt(0).findViewById(R.id.img_header_patient)));
    }

    @Test
    public void p7ThePatientsBellOpensTheirReminderVoice() {
        // Granted so the recording screen can prepare its recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openTabs();
        ViewGroup list = tab(2).findViewById(R.id.rc_inspection);
        await(() -> rows(list, R.id.tv_name_patient).size() == 2);
        list.getChildAt(1).findViewById(R.id.img_tixing).performClick();

        Intent next = shadowOf(mMain.get()).getNextStartedActivity();
        SoundRecordingActivity screen = open(SoundRecordingActivity.class, next);
        // 张桂兰's voice starts as the spoken default, with the recorder ready
        SoundRecordBean voice = BjDbUtils.soundRecordBeanByPatientId(2, true).get(0);
        assertTrue(voice.getDft());
        assertEquals("张桂兰", voice.getName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arb_btn).getVisibility());
        screen.findViewById(R.id.tv_make).performClick();
        // The default voice speaks the patient's name followed by the prompt.
        assertEquals("张桂兰 该吃药了", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void p8APhotographedPrescriptionIsUploadedListedChangedAndDeleted() throws Exception {
        openTabs();
        ViewGroup patients = tab(2).findViewById(R.id.rc_inspection);
        await(() -> rows(patients, R.id.tv_name_patient).size() == 2);
        patients.getChildAt(0).findViewById(R.id.tv_prescription).performClick();
        PrescriptionActivity prescriptions = open(PrescriptionActivity.class, shadowOf(mMain.get()).getNextStartedActivity());
        settle();
        // The patient has no prescriptions yet, so the empty view shows.
        assertEquals(View.VISIBLE, prescriptions.findViewById(R.id.ll_empty).getVisibility());

        // 新建: the editor for a new record
        prescriptions.findViewById(R.id.tv_participant_submit).performClick();
        ShadowActivity.IntentForResult create = shadowOf(prescriptions).getNextStartedActivityForResult();
        // Request code 200 with status "0" opens the editor for a new record.
        assertEquals(200, create.requestCode);
        assertEquals("0", create.intent.getStringExtra("status"));
        PrescriptionEditActivity editor = open(PrescriptionEditActivity.class, create.intent);
        // submitted without a photo: told to add one, nothing saved
        editor.findViewById(R.id.tv_participant_submit).performClick();
        // Saving without a photo is refused, and nothing reaches the server.
        assertEquals("请上传照片", latestToast());

        // the add tile, with the permissions granted, opens the picker; a photo comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(editor);
        editor.findViewById(R.id.tv_participant_submit).performClick();
        // The editor reports RESULT_OK to its caller once the server has saved the record.
        await(() -> shadowOf(editor).getResultCode() == Activity.RESULT_OK);
        // Reads back from the server the first record for user 1.
        JSONObject saved = JSON.parseObject(http("POST", "drugs/files/list", "{\"userid\":1}")).getJSONArray("rows").getJSONObject(0);
        assertTrue(saved.getString("filename"), saved.getString("filename").matches("http://img\\.demo-host\\.example/profile/upload/.*\\.jpg"));
        assertEquals("张三的用药处方", saved.getString("name"));

        // back on the list, which reloads: the record with its date
        shadowOf(prescriptions).receiveResult(create.intent, Activity.RESULT_OK, null);
        ViewGroup list = prescriptions.findViewById(R.id.rc_inspection);
        await(() -> rows(list, R.id.img_menu).size() == 1);
        // The row shows the date the server stored for the record.
        assertEquals(saved.getString("insertdate"), text(rows(list, R.id.img_menu).get(0), R.id.tv_time));

        // the row menu: 编辑 opens the record for editing, 删除 deletes it on the server
        rows(list, R.id.img_menu).get(0).findViewById(R.id.img_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(prescriptions).getNextStartedActivity();
        // Status "1" together with the record's id opens the editor on the existing record.
        assertEquals(List.of("1", saved.getInteger("id")), List.of(edit.getStringExtra("status"), edit.getIntExtra("id", -1)));
        // its photo deleted and another taken, its date typed: saved, and the row shows both
        PrescriptionEditActivity change = open(PrescriptionEditActivity.class, edit);
        ViewGroup photos = change.findViewById(R.id.gv_pic);
        // Waits until the stored photo has loaded into the editor's first cell.
        await(() -> photos.getChildAt(0).findViewById(R.id.rl_gv_pic).getVisibility() == View.VISIBLE);
        photos.getChildAt(0).findViewById(R.id.ll_gv_dele).performClick();
        // Confirms the deletion in the dialog before a new photo is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickPhoto(change);
        ((EditText) change.findViewById(R.id.edit_date)).setText("2026-12-01");
        change.findViewById(R.id.tv_participant_submit).performClick();
        await(() -> "保存成功".equals(latestToast()));
        JSONObject held = JSON.parseObject(http("POST", "drugs/files/list", "{\"userid\":1}")).getJSONArray("rows").getJSONObject(0);
        String changed = held.getString("filename");
        // The new upload replaces the old file, so the stored name changes.
        assertTrue(!changed.equals(saved.getString("filename")));
        assertEquals("2026-12-01", held.getString("insertdate"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView shown = rows(list, R.id.img_menu).get(0).findViewById(R.id.gv_pic);
        // The list row's picture grid shows the new file.
        assertEquals(changed, ((YycfInnerAdapter) shown.getAdapter()).getItem(0));
        assertEquals("2026-12-01", text(rows(list, R.id.img_menu).get(0), R.id.tv_time));
        rows(list, R.id.img_menu).get(0).findViewById(R.id.img_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dele).performClick();
        // Deleting needs the confirmation; afterwards the list and the server are both empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        await(() -> rows(list, R.id.img_menu).isEmpty());
        assertTrue(JSON.parseObject(http("POST", "drugs/files/list", "{\"userid\":1}")).getJSONArray("rows").isEmpty());
    }
}
