/*
 * Runs a sticky foreground service with an ongoing notification, requests Home1Impl data on a
 * timer, and speaks or plays queued sounds. onCreate puts the service in the foreground and sets
 * up the timer and TtsImpl. Each onStartCommand loads the stored message, starts the timer task
 * and attaches Home1Impl. Every tick writes the time into serviceIsLive, which MyWorker reads.
 * Sounds handed to sound() are worked off in turn by the callbacks onDone and end, and onDestroy
 * resets serviceIsLive to 0 and releases the timer, speech engine and MediaManager.
 */
package com.ht.info.manage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.PushEmptyActivity;
import com.ht.info.manage.bean.HomeBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.SoundPlayBean;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.modle.AllPatientImpl;
import com.ht.info.manage.modle.Home1Impl;
import com.ht.info.manage.modle.TtsImpl;
import com.ht.info.manage.widget.recorder.MediaManager;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.storage.InsuPreference;
import com.ht.info_core.util.timer.TimerUtil;

import java.util.List;

public class ForegroundService extends Service implements TtsImpl.TtsItf, Home1Impl.Home1Itf, AllPatientImpl.AllPatientItf, MediaManager.MediaManagerItf {
    private TimerUtil mTimerUtil;
    private static final int NOTIFICATION_ID = 1000;
    private TtsImpl mTtsImpl;
    private List<SoundPlayBean> mSoundPaths;
    private boolean mIsOnlyTts;
    /**
     * Time of the last timer tick in milliseconds since the epoch; it is 0 before the first tick
     * and after onDestroy, which MyWorker takes as nothing to restart.
     */
    public static long serviceIsLive;

    private String mTodayMsg;

    private int mPage = 1;
    private boolean isToday = true;
    private Home1Impl mHomeImpl;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = createForegroundNotification();

        // From Android 10 the foreground call also names the media playback type, as this service
        // plays audio; doing it in onCreate puts the service in the foreground before any start
        // command is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        mTimerUtil = new TimerUtil();

        try {
            mTtsImpl = new TtsImpl(this);
            mTtsImpl.init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTtsImpl.setTtsItf(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        String foregroundExtra = intent != null ? intent.getStringExtra("Foreground") : null;
        try {
            // If reading the preference throws, the extra from the start intent is used instead.
            mTodayMsg = InsuPreference.getSpString(GloabalsApp.TODAY_MSG);
        } catch (Exception ignored) {
            mTodayMsg = foregroundExtra;
        }
        // The lambda reads mHomeImpl when it runs, not now, so initWidget below must assign it
        // before the first tick; read as milliseconds, the two timing arguments are 5 seconds and
        // 5 minutes.
        mTimerUtil.startTimer(5000, 5 * 60 * 1000, () -> {
            serviceIsLive = System.currentTimeMillis();
            // Because this check already requires a non-empty mTodayMsg, the conditional argument
            // below always passes mTodayMsg.
            if (!CheckUtils.isEmpty(mTodayMsg))
                mHomeImpl.homeList1(false, true, "1", null, true, CheckUtils.isEmpty(mTodayMsg) ? foregroundExtra : mTodayMsg);
        });
        initWidget();
        initData();
        // START_STICKY asks the system to recreate the service after its process is killed, which
        // runs onStartCommand again.
        return START_STICKY;
    }

    private void initData() {
    }

    private void initWidget() {
        mHomeImpl = Home1Impl.getInstance(this);
        mHomeImpl.setHome1Itf(this);
    }

    @Override
    public void onDestroy() {
        serviceIsLive = 0;
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        mTimerUtil.stopTimer();
        mTimerUtil.release();
        mTtsImpl.shutDown();
        MediaManager.release();
        super.onDestroy();
    }

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        String channelId = "notification_channel_id_01";

        // Channels exist only from Android 8; on older versions the channel id is ignored and the
        // priority set below decides how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "提醒通知", NotificationManager.IMPORTANCE_HIGH);
            ///通知渠道的描述
            notificationChannel.setDescription("用药提醒");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher); //小图标
        builder.setOngoing(true); //常驻通知栏
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);  //优先级
        builder.setContentTitle("悦健康");
        builder.setContentText("运行中，请勿关闭");

        builder.setWhen(System.currentTimeMillis());

        //跳转activity
        Intent mainIntent = new Intent(this, PushEmptyActivity.class);
        mainIntent.putExtra("payload", "local");

        // FLAG_UPDATE_CURRENT lets the new extra replace the one in an earlier PendingIntent with
        // request code 1. From targetSdk 31 a PendingIntent without FLAG_IMMUTABLE (or MUTABLE) throws.
        PendingIntent pi = PendingIntent.getActivity(this, 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);
        return builder.build();
    }
///=========================================TtsItf

    @Override
    public void sound(String text, List<SoundPlayBean> soundPlayBeans) {
        // The caller's list object itself is kept, not a copy, so remove(0) in onDone shrinks that
        // same list and it must be mutable.
        mSoundPaths = soundPlayBeans;
        // With a text, that text is spoken first and onDone then speaks the first title.
        // Otherwise the first title is spoken at once. An empty list with no text plays
        // nothing.
        if (!CheckUtils.isEmpty(text)) {
            // Worked case: text T and entries [A]. T is spoken with the flag set, onDone then
            // speaks A's title and clears the flag, the next onDone plays A's audio and removes
            // it, and end finds the list empty and stops.
            mIsOnlyTts = true;
            mTtsImpl.speak(text);
        } else {
            if (soundPlayBeans.size() > 0) {
                mIsOnlyTts = false;
                mTtsImpl.speak(mSoundPaths.get(0).getTitle());
            }
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Each entry goes in this order: its title is spoken, then its audio plays and the entry
        // is removed, then end() speaks the next title. The flag is cleared so the title after a
        // leading text leads to playback.
        if (mIsOnlyTts) {
            if (mSoundPaths.size() > 0)
                mTtsImpl.speak(mSoundPaths.get(0).getTitle());
        } else {
            if (mSoundPaths.size() > 0) {
                // The entry is removed only after its playback starts, so get(0) still points at
                // it here, and end then sees the following entry at the head.
                MediaManager.playSound(mSoundPaths.get(0).getPath(), this);
                mSoundPaths.remove(0);
            }
        }
        mIsOnlyTts = false;
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
    }

    @Override
    public void start() {
    }

    @Override
    public void end() {
        // Clearing the flag makes the onDone for this title start audio; with [B] left, B's title
        // is spoken and its playback follows, and with an empty list the sequence ends.
        mIsOnlyTts = false;
        if (mSoundPaths.size() > 0) mTtsImpl.speak(mSoundPaths.get(0).getTitle());
    }
///=========================================TtsItf

    @Override
    public void successAllPatient(List<PatientBean> rsp) {
        // A patient list result triggers two homeList requests: the current page with clearing,
        // then page 1 with "2" and the first flag true.
        getListDatas(mPage, true);
        getInitDatas();
    }

    @Override
    public void successQueryesult(boolean isInit, List<HomeBean> homeBeans, int page, String msg, boolean isRefresh) {
    }

    @Override
    public void errorQueryResult(String msg, boolean isRefresh) {
    }

    public void getListDatas(int page, boolean isClean) {
        mHomeImpl.homeList(false, false, isToday ? "1" : "2", page, null, isClean);
    }

    public void getInitDatas() {
        mHomeImpl.homeList(true, false, "2", 1, null, true);
    }
///=========================================Home1Itf
}
