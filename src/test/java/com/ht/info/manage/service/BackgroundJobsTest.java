/*
 * Runs the app's background machinery under Robolectric: the foreground service started when the
 * tabs go to the background, the WorkManager job that revives it, the JobScheduler keep-alive job,
 * and the push service. setUp resets the static state the app keeps between tests and logs in, and
 * openTabs starts MainActivity and waits until today's schedule is cached, which the service later
 * speaks. Every tab controller goes into mTabs and is destroyed after the test, so its listeners
 * are gone before the next one. Services are found through the shadow application's queues of
 * started and stopped intents, then built from those intents by hand.
 */
package com.ht.info.manage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.speech.tts.TextToSpeech;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ht.info.manage.activities.MainActivity;
import com.ht.info.manage.activities.PushEmptyActivity;
import com.ht.info.manage.activities.WelcomeActivity;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info_core.util.storage.InsuPreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The background jobs (B1-B4) as the app starts them: its background and foreground callbacks,
 * WorkManager's test driver, the job AppLaunchImp schedules, and a push click.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends StubServerTestBase {

    /**
     * The unique work name under which the periodic work is enqueued and later looked up.
     */
    private static final String WORK = "com.zz.info.bjyzd.AUDIO.PLAYBACK";

    private Application mApp;
    /**
     * Every MainActivity a test opens, destroyed again in closeTabs.
     */
    private final List<ActivityController<MainActivity>> mTabs = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        mApp = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's static state from earlier test classes: a fresh start
        ReflectionHelpers.setStaticField(RobotApplication.class, "activityCount", 0);
        // Without these resets, an earlier test's activities could leave the app counted as in the
        // foreground or the service marked as alive.
        ReflectionHelpers.setStaticField(RobotApplication.class, "listeners", new ArrayList<>());
        RobotApplication.isInBackground = false;
        ForegroundService.serviceIsLive = 0;
        // SynchronousExecutor runs work on the calling thread, so anything the test driver
        // triggers has finished before the next assertion.
        WorkManagerTestInitHelper.initializeTestWorkManager(mApp,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // logged in with the family phone 13800000001
        logIn("13800000001");
    }

    /** The patient's tabs, once Home1Fragment has cached today's schedule. */
    private ActivityController<MainActivity> openTabs(Intent intent) {
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, intent).setup();
        mTabs.add(tabs);
        // The wait ends once "today-msg" holds the cached schedule, the text the service speaks.
        await(() -> !InsuPreference.getSpString("today-msg").isEmpty());
        return tabs;
    }

    /** Closed, so that they leave EventBus and the app's background listeners. */
    @After
    public void closeTabs() {
        // Destroying each tab takes it out of EventBus and the app's background listeners.
        for (ActivityController<MainActivity> tabs : mTabs) {
            tabs.destroy();
        }
    }

    @Test
    public void inTheBackgroundTheServiceRemindsAndBackInFrontItStops() throws Exception {
        // 张三 (patient 1) takes a drug now
        withinOneMinute();
        // The dose is set to the current minute, which withinOneMinute left free of seeded doses
        // and not near its end, so it is still current when the service ticks.
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String drug = "{\"patientid\":1,\"name\":\"降压药\",\"tbTimes\":[{\"times\":\"" + now + "\"}],"
                + "\"startdate\":\"" + LocalDate.now() + "\",\"duration\":\"7\"}";
        // Posted straight to the server before the tabs open, so the schedule they cache already
        // contains it.
        http("POST", "drugs/drug", drug);
        ActivityController<MainActivity> tabs = openTabs(null);

        // Stopping the only activity sends the app to the background, which starts
        // ForegroundService.
        tabs.pause().stop();
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the app started and given one start command.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("notification_channel_id_01", notification.getChannelId());
        // The channel must exist in NotificationManager, not just be named on the notification.
        assertNotNull(mApp.getSystemService(NotificationManager.class).getNotificationChannel("notification_channel_id_01"));
        assertEquals("运行中，请勿关闭", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens PushEmptyActivity.
        assertEquals(PushEmptyActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // without FLAG_IMMUTABLE, PendingIntent.getActivity throws on Android 12+ (targetSdk 34)
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        // the first tick comes after 5 s: it stamps the service alive and speaks the cached schedule
        Thread.sleep(5000);
        // The service creates the TextToSpeech instance itself, so await waits both for the
        // instance and for spoken text.
        await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The spoken text names the patient and the drug added above; it also serves as the
        // failure message.
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains("张三该吃降压药了"));
        // The tick stamped serviceIsLive with a time, so it is now above the zero set in setUp.
        assertTrue(ForegroundService.serviceIsLive > 0);

        // Coming back to the foreground stops the service; its controller is then destroyed by
        // hand.
        tabs.restart();
        assertEquals(ForegroundService.class.getName(), shadowOf(mApp).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void theWorkRestartsALostServiceInTheBackgroundAndIsCancelledInFront() throws Exception {
        ActivityController<MainActivity> tabs = openTabs(null);
        tabs.pause().stop();
        // Drained from the queue so that the next getNextStartedService returns only the restart.
        shadowOf(mApp).getNextStartedService(); // B1's start
        WorkInfo work = WorkManager.getInstance(mApp).getWorkInfosForUniqueWork(WORK).get().get(0);
        // Going to the background also enqueued the periodic work, which waits for its period.
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // the service last stamped itself 10 minutes ago, then the system killed it
        ForegroundService.serviceIsLive = System.currentTimeMillis() - 10 * 60 * 1000;
        // Marks the period as met, so the work runs at once on the synchronous executor and,
        // finding the stamp 10 minutes old, starts the service again.
        WorkManagerTestInitHelper.getTestDriver(mApp).setPeriodDelayMet(work.getId());
        // Ten seconds of looper time let anything the work posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ForegroundService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());

        tabs.restart();
        // Back in the foreground the unique work is cancelled, not just left waiting.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(mApp).getWorkInfosForUniqueWork(WORK).get().get(0).getState());
    }

    /** Collects what EventBus caught from subscribers. */
    public static class Faults {
        /**
         * Filled by on while the job runs and checked once it is done.
         */
        final List<Throwable> mThrown = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            mThrown.add(event.throwable);
        }
    }

    @Test
    public void theLaunchSchedulesTheKeepAliveJobWhichTheOpenTabsSurvive() {
        // Launching WelcomeActivity schedules the keep-alive job under id 10, persisted across
        // reboots.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        JobScheduler scheduler = mApp.getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(10);
        assertTrue(job.isPersisted());
        // 100 ms of looper time lets the welcome screen start MainActivity, whose intent is reused
        // for the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(mApp).getNextStartedActivity();
        openTabs(main);

        Faults faults = new Faults();
        // Registered only while the job runs, so any exception a subscriber throws during it is
        // collected and printed by the assertion below.
        EventBus.getDefault().register(faults);
        try {
            runJob(job, elritec.KeepAliveJobService.class);
        } finally {
            EventBus.getDefault().unregister(faults);
        }
        assertTrue(faults.mThrown.toString(), faults.mThrown.isEmpty());
        // With the tabs open the job starts both foreground services but no activity, and exactly
        // one job stays pending.
        assertEquals(elritec.LocalForegroundService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        assertEquals(elritec.RemoteForegroundService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertEquals(1, scheduler.getAllPendingJobs().size());

        // the app's process is no longer in the foreground: the job restarts the task at the welcome screen
        ActivityManager.RunningAppProcessInfo cached = new ActivityManager.RunningAppProcessInfo(mApp.getPackageName(), Process.myPid(), null);
        // The shadow ActivityManager now reports this process as cached, which the job takes as
        // not being in the foreground.
        cached.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(mApp.getSystemService(ActivityManager.class)).setProcesses(List.of(cached));
        // The same job, still pending under id 10, now runs with the startService that throws.
        runJob(scheduler.getPendingJob(10), InTheBackground.class);
        // its stopped services are started again, as foreground services
        assertEquals(elritec.LocalForegroundService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        // The services are still started, because only plain startService is overridden to throw.
        assertEquals(elritec.RemoteForegroundService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        Intent restart = shadowOf(mApp).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK drops the old tab stack, so the task starts again from the welcome screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** What JobScheduler does when the job is due: starts its service and calls onStartJob. */
    private static void runJob(JobInfo job, Class<? extends elritec.KeepAliveJobService> service) {
        // Fails if the scheduled job names any other service.
        assertEquals(elritec.KeepAliveJobService.class.getName(), job.getService().getClassName());
        // onStartJob receives null parameters; the subclass passed in decides which startService
        // runs.
        Robolectric.buildService(service).create().get().onStartJob(null);
    }

    /** The job in an app that is in the background, where Android 8+ refuses startService. */
    public static class InTheBackground extends elritec.KeepAliveJobService {
        @Override
        public ComponentName startService(Intent service) {
            // The message follows the form Android uses for this refusal.
            throw new IllegalStateException("Not allowed to start service " + service + ": app is in background");
        }
    }

    @Test
    public void theGeTuiServiceIsDeclaredAndItsClicksCanReachPushEmptyActivity() throws Exception {
        // getServiceInfo throws if the service is missing from the merged manifest, so this checks
        // the declaration.
        assertNotNull(mApp.getPackageManager().getServiceInfo(new ComponentName(mApp, GeTuiPushService.class), 0));
        // The service must get through create and a start command, and PushEmptyActivity must be
        // exported because another process starts it.
        Robolectric.buildService(GeTuiPushService.class).create().startCommand(0, 1);
        // GeTui's own process starts the click's screen (what it then does: SettingsJobsTest, U7)
        assertTrue(mApp.getPackageManager().getActivityInfo(new ComponentName(mApp, PushEmptyActivity.class), 0).exported);
    }
}
