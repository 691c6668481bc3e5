package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.User;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.Home1Impl;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.service.ForegroundService;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.JSONUtils;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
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

    private static final String TEL = "13800000001";
    private ActivityController<MainActivity> mMain;

    @Before
    public void logIn() throws Exception {
        // the base's helper activity is not part of the app: take it out of the started count
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(mActivity);
        // process-wide state the app keeps in statics
        setStatic(RobotApplication.class, "activityCount", 0);
        setStatic(RobotApplication.class, "isInBackground", false);
        setStatic(Home1Impl.class, "instance", null);
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // as LoginActivity.loginSuccess stores the server's answer
        get("drugs/getCode?tel=" + TEL);
        User user = JSONUtils.jsonString2Bean(get("drugs/login?tel=" + TEL + "&code=" + mServer.lastCode(TEL)), User.class);
        InsuPreference.setSpString(SpElements.LOGIN_USERNAME.name(), TEL);
        LoginStateUtil.stateLogin(user);
    }

    @After
    public void closeMain() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
    }

    /** A reminder due now (HH:mm, as the list shows it) for the patient, through the server's API. */
    private String addReminder(int patientId, String drug) throws Exception {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String body = "{\"patientid\":" + patientId + ",\"name\":\"" + drug + "\",\"category\":\"药片\",\"number\":1,"
                + "\"unit\":\"粒\",\"fxyPl\":0,\"tbTimes\":[{\"times\":\"" + now + "\"}],\"startdate\":\"" + LocalDate.now()
                + "\",\"duration\":\"10\",\"isnext\":\"2\",\"indication\":\"补充\",\"content\":\"睡前服用\"}";
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + mServer.getPort() + "/drugs/drug").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        return now;
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + mServer.getPort() + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The rows of a list that hold a view with this id, in screen order. */
    private static List<View> rows(ViewGroup list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void p1TodaysDosesBothPatientsFilteredAndStillUpdatingAfterTheBackground() throws Exception {
        String now = addReminder(2, "维生素D滴剂");
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup list = mMain.get().findViewById(R.id.rc_order);
        await(() -> rows(list, R.id.lv_fsl).size() == 5);
        List<View> today = rows(list, R.id.lv_fsl);
        // the slot due now comes first, then the upcoming ones, the past ones and the follow-up
        assertEquals(now, text(today.get(0), R.id.tv_time));
        assertEquals("张桂兰", text(today.get(0), R.id.tv_userName));
        assertEquals("维生素D滴剂", text(((ViewGroup) today.get(0).findViewById(R.id.lv_fsl)).getChildAt(0), R.id.tv_name));
        assertEquals("复诊", text(today.get(4), R.id.tv_time));
        for (View row : today) {
            String time = text(row, R.id.tv_time);
            boolean past = time.equals("复诊") || LocalTime.parse(time).plusMinutes(5).isBefore(LocalTime.now());
            assertEquals(time, past ? R.drawable.shape_8dp_d7d7d7_d7d7d7 : R.drawable.shape_8dp_ffffff_ffffff,
                    shadowOf(row.findViewById(R.id.ll_bg).getBackground()).getCreatedFromResId());
        }

        // the header filters by patient, then 全部 shows both again
        ViewGroup header = mMain.get().findViewById(R.id.lv_classification);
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
        await(() -> rows(list, R.id.tv_describe).size() == 3);
        assertEquals("硝苯地平缓释片", text(rows(list, R.id.tv_describe).get(0), R.id.tv_name));
        assertEquals("每日2次，每次1片", text(rows(list, R.id.tv_describe).get(0), R.id.tv_describe));

        // to the background: the reminder service starts and takes the list's listener
        mMain.pause().stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        // back: the service is stopped, and a reminder added meanwhile shows up in the list
        addReminder(1, "钙片");
        mMain.restart().resume();
        service.destroy();
        await(() -> rows(list, R.id.tv_describe).size() == 4);
    }
}
