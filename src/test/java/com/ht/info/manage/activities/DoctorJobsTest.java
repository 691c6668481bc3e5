package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.User;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's jobs D1-D9, logged in with doctor 王建国's phone (13900000001, doctor id 1, patients
 * 张三, 张桂兰 and 赵敏), each run from MainActivity's tabs or the screen the program opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class DoctorJobsTest extends StubServerTestBase {

    private static final String TEL = "13900000001";
    private Intent mOpened;
    private ActivityController<MainActivity> mMain;

    /** What LoginActivity.loginSuccess stores for the user the server answers. */
    private void logIn() throws IOException {
        http("GET", "drugs/getCode?tel=" + TEL, null);
        String reply = http("GET", "drugs/login?tel=" + TEL + "&code=" + mServer.lastCode(TEL), null);
        InsuPreference.setSpString(SpElements.LOGIN_USERNAME.name(), TEL);
        LoginStateUtil.stateLogin(JSONUtils.jsonString2Bean(reply, User.class));
    }

    /** What the server holds: a request straight to it. */
    private String http(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + mServer.getPort() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JSONObject held(String path) throws IOException {
        return JSON.parseObject(http("GET", path, null)).getJSONObject("data");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The screen the last click opened, as the program started it. */
    private <T extends Activity> T opened(Activity from, Class<T> type) {
        mOpened = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), mOpened.getComponent().getClassName());
        return Robolectric.buildActivity(type, mOpened).setup().get();
    }

    /** One field typed in the edit screen the form opened for result, saved, the result handed back. */
    private void edit(Activity form, Class<? extends Activity> type, String text) {
        Activity edit = opened(form, type);
        Intent request = mOpened;
        ((EditText) edit.findViewById(R.id.edit_content)).setText(text);
        edit.findViewById(R.id.tv_ok).performClick();
        await(edit::isFinishing);
        shadowOf(form).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Main's tab 0 with the doctor's patients listed. */
    private MainActivity main() throws IOException {
        logIn();
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mMain.get();
        await(() -> names(main.findViewById(R.id.rc_order)).size() == 3);
        return main;
    }

    /** The overview of one patient, opened from its row in tab 0. */
    private PatientInfoActivity overview(String name) throws IOException {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rc_order);
        list.getChildAt(names(list).indexOf(name) + 1).performClick();
        PatientInfoActivity overview = opened(main, PatientInfoActivity.class);
        await(() -> ((ListView) overview.findViewById(R.id.lv_remind)).getAdapter().getCount() > 0);
        return overview;
    }

    @Test
    public void d1PatientsAreListedAndSearchedByName() throws IOException {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rc_order);
        assertEquals(List.of("赵敏", "张桂兰", "张三"), names(list));
        View zhang = list.getChildAt(3);
        assertEquals("男", ((TextView) zhang.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("68", ((TextView) zhang.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("基础情况：高血压十年", ((TextView) zhang.findViewById(R.id.tv_describe)).getText().toString());

        EditText search = main.findViewById(R.id.edit_num);
        search.setText("张");
        main.findViewById(R.id.tv_search).performClick();
        await(() -> names(list).equals(List.of("张桂兰", "张三")));
        search.setText("");
        await(() -> names(list).size() == 3);
        search.setText("无此人");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_search).performClick();
        await(() -> main.findViewById(R.id.img_order_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // tab 1 看诊管理 lists the same patients
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        assertEquals("看诊管理", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        RecyclerView list1 = ((ViewGroup) main.findViewById(R.id.bottom_bar_fragment_container)).getChildAt(1)
                .findViewById(R.id.rc_order);
        await(() -> names(list1).equals(List.of("赵敏", "张桂兰", "张三")));
    }

    @Test
    public void d2AnAddedPatientIsCreatedAndReloadedWithTheSexAndAgeOfItsIdNumber() throws IOException {
        MainActivity main = main();
        main.findViewById(R.id.ll_add).performClick();
        PatientDetailInfoActivity form = opened(main, PatientDetailInfoActivity.class);

        form.findViewById(R.id.ll_name).performClick();
        edit(form, EditPatientInfoActivity.class, "孙七");
        await(() -> "孙七".equals(text(form, R.id.edit_name)));
        assertEquals("孙七", held("drugs/patient/5").getString("name"));
        assertEquals(1, held("drugs/patient/5").getIntValue("doctorid"));

        form.findViewById(R.id.ll_sfzh).performClick();
        edit(form, EditPatientInfoActivity.class, "11010519491231002X");
        await(() -> "女".equals(text(form, R.id.edit_sex)));
        assertEquals("1949-12", text(form, R.id.edit_csny));
        JSONObject held = held("drugs/patient/5");
        assertEquals("11010519491231002X", held.getString("idcard"));
        assertEquals("2", held.getString("sex"));
        assertEquals(Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears(), held.getIntValue("age"));
        assertEquals("孙七", held.getString("name"));
    }

    @Test
    public void d2ABadIdNumberIsRefusedAndNothingIsSaved() throws IOException {
        PatientInfoActivity overview = overview("张三");
        overview.findViewById(R.id.right_tv).performClick();
        PatientDetailInfoActivity form = opened(overview, PatientDetailInfoActivity.class);
        await(() -> "张三".equals(text(form, R.id.edit_name)));
        form.findViewById(R.id.ll_sfzh).performClick();
        Activity edit = opened(form, EditPatientInfoActivity.class);
        ((EditText) edit.findViewById(R.id.edit_content)).setText("110105194912310021");
        edit.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的身份证号码", latestToast());
        assertFalse(edit.isFinishing());
        assertNull(held("drugs/patient/1").getString("idcard"));
    }

    @Test
    public void d3AnEditedFieldIsSavedAndShownOnTheForm() throws IOException {
        PatientInfoActivity overview = overview("张三");
        assertEquals("患者信息", text(overview, R.id.right_tv));
        overview.findViewById(R.id.right_tv).performClick();
        PatientDetailInfoActivity form = opened(overview, PatientDetailInfoActivity.class);
        await(() -> "高血压十年".equals(text(form, R.id.edit_jcqk)));

        form.findViewById(R.id.ll_jcqk).performClick();
        edit(form, EditPatientInfoActivity.class, "高血压十年，已控制");
        await(() -> "高血压十年，已控制".equals(text(form, R.id.edit_jcqk)));
        JSONObject held = held("drugs/patient/1");
        assertEquals("高血压十年，已控制", held.getString("base"));
        assertEquals("青霉素", held.getString("allerg"));
    }

    @Test
    public void d9TheDoctorsProfileIsShownEditedAndLogsOut() throws IOException {
        MainActivity main = main();
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        tabs.getChildAt(2).performClick();
        View mine = ((ViewGroup) main.findViewById(R.id.bottom_bar_fragment_container)).getChildAt(2);
        await(() -> "王建国".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("主任医师", ((TextView) mine.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("心血管内科，医学博士", ((TextView) mine.findViewById(R.id.tv_xybj)).getText().toString());

        mine.findViewById(R.id.ll_edit).performClick();
        DoctorDetailInfoActivity form = opened(main, DoctorDetailInfoActivity.class);
        await(() -> "主任医师".equals(text(form, R.id.edit_jobtitle)));
        form.findViewById(R.id.itp_jobtitle).performClick();
        edit(form, EditDoctorInfoActivity.class, "副院长");
        await(() -> "副院长".equals(text(form, R.id.edit_jobtitle)));
        assertEquals("副院长", held("drugs/doctor/1").getString("jobtitle"));
        assertEquals("王建国", held("drugs/doctor/1").getString("name"));

        // back on 我的, the profile is read again
        form.finish();
        mMain.pause().resume();
        await(() -> "副院长".equals(((TextView) mine.findViewById(R.id.tv_name1)).getText().toString()));

        // 退出: confirmed, the login is cleared and the login screen opens
        mine.findViewById(R.id.tv_mine_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginStateUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
