/*
 * Robolectric tests of the doctor's side of the app, run against the stub server of
 * StubServerTestBase. Each test logs in with TEL, drives real activities by clicks and typed text,
 * and checks both what the screens show and what the server holds afterwards, read back through
 * held. The helpers form a chain: main builds MainActivity and waits for the patient list, and
 * overview opens one patient from it. opened builds whatever activity a click started, and edit
 * runs an edit screen and hands its result back to the form that opened it.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ht.info.manage.R;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.widget.date.WheelView;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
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

    /**
     * Doctor 1's login phone; d3D9 also uses it to delete that account on the server.
     */
    private static final String TEL = "13900000001";
    /**
     * Intent of the last screen built by opened; edit reads it as the request, and d8 reads its
     * extras.
     */
    private Intent mOpened;
    /**
     * Kept so tests can reach MainActivity after other screens open, and can pause and resume it
     * to reload its tabs.
     */
    private ActivityController<MainActivity> mMain;
    /**
     * Controller of the last screen built by opened; overview copies it into mOverview before the
     * next opened call replaces it.
     */
    private ActivityController<?> mScreen;
    /**
     * The patient overview's controller, paused and resumed in d5 to reload its reminder list.
     */
    private ActivityController<?> mOverview;

    private JSONObject held(String path) throws IOException {
        // The record as the stub server holds it now: the response's data object, or null when the
        // response has none, as after a delete. This is why d7 checks the code of the raw response
        // instead.
        return JSON.parseObject(http("GET", path, null)).getJSONObject("data");
    }

    /** The names the list's rows show. */
    private static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<>();
        // Only children attached to the list are visited; a RecyclerView holds just the rows laid
        // out, which the tall screen of @Config lets be all of them. Children without tv_name,
        // such as rc_order's first, are skipped.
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
        // getNextStartedActivity consumes the intent, so each click's screen can be taken only
        // once; it is null when nothing was started, which d3D9 checks directly.
        mOpened = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), mOpened.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible on the new screen, with the
        // started intent as its own.
        ActivityController<T> screen = Robolectric.buildActivity(type, mOpened).setup();
        mScreen = screen;
        return screen.get();
    }

    /** One field typed in the edit screen the form opened for result, saved, the result handed back. */
    private void edit(Activity form, Class<? extends Activity> type, String text) {
        Activity edit = opened(form, type);
        // Kept so that receiveResult can match the result to the request the form started for
        // result.
        Intent request = mOpened;
        ((EditText) edit.findViewById(R.id.edit_content)).setText(text);
        edit.findViewById(R.id.tv_ok).performClick();
        // Result code and intent are read only once the edit screen has called finish.
        await(edit::isFinishing);
        // Robolectric does not pass results between separately built activities, so the edit
        // screen's result is handed to the form's onActivityResult here.
        shadowOf(form).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen's own view with that id, not one of a list row's. */
    private static TextView outsideLists(View view, int id) {
        // Depth-first, so the first match in child order wins.
        if (view.getId() == id) {
            return (TextView) view;
        }
        // Descends into any ViewGroup except an AdapterView, so a ListView's rows are skipped; a
        // RecyclerView is not an AdapterView and is still searched. For a plain View the loop runs
        // zero times.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = outsideLists(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Main's tab 0 with the doctor's patients listed. */
    private MainActivity main() throws IOException {
        // The login has to exist before MainActivity is created.
        logIn(TEL);
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mMain.get();
        // Three names mean all of doctor 1's patients have arrived; settle is then called before
        // the test goes on.
        await(() -> names(main.findViewById(R.id.rc_order)).size() == 3);
        settle();
        return main;
    }

    /** The overview of one patient, opened from its row in tab 0. */
    private PatientInfoActivity overview(String name) throws IOException {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rc_order);
        // indexOf(name) + 1 skips rc_order's first child, which has no tv_name: 张三, at index 2 in
        // names, is child 3.
        list.getChildAt(names(list).indexOf(name) + 1).performClick();
        PatientInfoActivity overview = opened(main, PatientInfoActivity.class);
        // Saved here because later opened calls overwrite mScreen.
        mOverview = mScreen;
        // The overview counts as loaded once its reminder list has a row.
        await(() -> ((ListView) overview.findViewById(R.id.lv_remind)).getAdapter().getCount() > 0);
        settle();
        return overview;
    }

    @Test
    public void d1PatientsAreListedAndSearchedByName() throws IOException {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rc_order);
        // From patient 4, 赵敏, down to patient 1, 张三, the ids that the other tests use.
        assertEquals(List.of("赵敏", "张桂兰", "张三"), names(list));
        // Child 3 is 张三's row, because names skipped the first child.
        View zhang = list.getChildAt(3);
        assertEquals("男", ((TextView) zhang.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("68", ((TextView) zhang.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("基础情况：高血压十年", ((TextView) zhang.findViewById(R.id.tv_describe)).getText().toString());

        EditText search = main.findViewById(R.id.edit_num);
        // "张" keeps 张桂兰 and 张三 once the search button is clicked.
        search.setText("张");
        main.findViewById(R.id.tv_search).performClick();
        await(() -> names(list).equals(List.of("张桂兰", "张三")));
        // Emptying the field brings all three back without a click.
        search.setText("");
        await(() -> names(list).size() == 3);
        search.setText("无此人");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_search).performClick();
        // A search with no match hides the list and shows the empty-state image instead.
        await(() -> main.findViewById(R.id.img_order_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // tab 1 看诊管理 lists the same patients
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        // Each tab in bottom_bar is a ViewGroup whose second child is its label.
        assertEquals("看诊管理", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // The fragment container's child at a tab's index holds that tab's view; d3D9 and d9 reach
        // tab 2 the same way.
        RecyclerView list1 = ((ViewGroup) main.findViewById(R.id.bottom_bar_fragment_container)).getChildAt(1)
                .findViewById(R.id.rc_order);
        await(() -> names(list1).equals(List.of("赵敏", "张桂兰", "张三")));
    }

    @Test
    public void d1WithTheLoginGoneTheListsAskNothing() throws IOException {
        MainActivity main = main();
        // With the stored user blanked, a search in tab 1 and the return to tab 0 must leave tab
        // 0's list as it was.
        InsuPreference.setSpString(SpElements.USER_LOGIN_INFO.name(), "");
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        tabs.getChildAt(1).performClick();
        // idle lets tab 1's view be created before its search button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.findViewById(R.id.bottom_bar_fragment_container)).getChildAt(1).findViewById(R.id.tv_search).performClick();
        tabs.getChildAt(0).performClick();
        settle();
        assertEquals(List.of("赵敏", "张桂兰", "张三"), names(main.findViewById(R.id.rc_order)));
    }

    @Test
    public void d1ARowReusedForAPatientWithoutAPhotoShowsThePlaceholder() throws IOException {
        // 赵敏, the first row, has a photo; 张桂兰, who takes that row in the search, has none
        http("POST", "drugs/patient/update", "{\"id\":4,\"icon\":\"" + uploadPicture() + "\"}");
        // The uploaded picture is patient 4's icon before the list loads, so 赵敏's row shows it
        // from the start.
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rc_order);
        ImageView head = list.getChildAt(1).findViewById(R.id.img_item_head);
        // The row counts as showing the photo once its drawable no longer comes from the
        // icon_item_head placeholder resource.
        await(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.icon_item_head);

        ((EditText) main.findViewById(R.id.edit_num)).setText("张");
        main.findViewById(R.id.tv_search).performClick();
        await(() -> names(list).equals(List.of("张桂兰", "张三")));
        // The row is looked up again: after the search, child 1 shows 张桂兰, and its image must be
        // the placeholder, not 赵敏's photo left behind in the reused row.
        assertEquals(R.mipmap.icon_item_head, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.img_item_head)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void d2AnAddedPatientIsCreatedAndReloadedWithTheSexAndAgeOfItsIdNumber() throws IOException {
        MainActivity main = main();
        main.findViewById(R.id.ll_add).performClick();
        // PatientDetailInfoActivity serves both adding, as here, and editing, as in the d2 refusal
        // test and in d3.
        PatientDetailInfoActivity form = opened(main, PatientDetailInfoActivity.class);

        form.findViewById(R.id.ll_name).performClick();
        edit(form, EditPatientInfoActivity.class, "孙七");
        await(() -> "孙七".equals(text(form, R.id.edit_name)));
        // Saving the name alone creates patient 5, the next id after the four seeded ones, owned
        // by doctor 1.
        assertEquals("孙七", held("drugs/patient/5").getString("name"));
        assertEquals(1, held("drugs/patient/5").getIntValue("doctorid"));

        form.findViewById(R.id.ll_sfzh).performClick();
        // In this id number, characters 7-14, 19491231, give the birth date, and the 17th, 2, is
        // even, which marks a woman under the national id standard; the final X is the check
        // character.
        edit(form, EditPatientInfoActivity.class, "11010519491231002X");
        await(() -> "女".equals(text(form, R.id.edit_sex)));
        assertEquals("1949-12", text(form, R.id.edit_csny));
        // The form shows the birth month 1949-12; the server keeps sex as "2" and age as the full
        // years from 1949-12-31 to today.
        JSONObject held = held("drugs/patient/5");
        assertEquals("11010519491231002X", held.getString("idcard"));
        assertEquals("2", held.getString("sex"));
        assertEquals(Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears(), held.getIntValue("age"));
        // The name saved before survives the second save.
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
        // The number differs from d2's valid one only in its last, check character, so it is
        // refused: a toast appears, the edit screen stays open, and the server record keeps no id
        // number.
        edit.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的身份证号码", latestToast());
        assertFalse(edit.isFinishing());
        assertNull(held("drugs/patient/1").getString("idcard"));
    }

    @Test
    public void d3AnEditedFieldIsSavedAndShownOnTheForm() throws IOException {
        PatientInfoActivity overview = overview("张三");
        // On the overview the right title button reads 患者信息 and opens the detail form.
        assertEquals("患者信息", text(overview, R.id.right_tv));
        overview.findViewById(R.id.right_tv).performClick();
        PatientDetailInfoActivity form = opened(overview, PatientDetailInfoActivity.class);
        // The form has loaded patient 1 once its 基础情况 field shows the seeded text.
        await(() -> "高血压十年".equals(text(form, R.id.edit_jcqk)));

        form.findViewById(R.id.ll_jcqk).performClick();
        edit(form, EditPatientInfoActivity.class, "高血压十年，已控制");
        await(() -> "高血压十年，已控制".equals(text(form, R.id.edit_jcqk)));
        JSONObject held = held("drugs/patient/1");
        assertEquals("高血压十年，已控制", held.getString("base"));
        // The allergy field, untouched here, keeps its value, so the save changes only the edited
        // field.
        assertEquals("青霉素", held.getString("allerg"));
    }

    @Test
    public void d3D9AFormWhoseRecordCannotBeReadOpensNoEditScreen() throws IOException {
        PatientInfoActivity overview = overview("张三");
        // Patient 1 is deleted on the server after the overview has loaded, so the form it opens
        // cannot read the record.
        http("GET", "drugs/patient/del/1", null);
        overview.findViewById(R.id.right_tv).performClick();
        PatientDetailInfoActivity form = opened(overview, PatientDetailInfoActivity.class);
        settle();
        form.findViewById(R.id.ll_jcqk).performClick();
        // With no record read, tapping a field starts no edit screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // the doctor's own form, the account deleted meanwhile
        ViewGroup tabs = mMain.get().findViewById(R.id.bottom_bar);
        tabs.getChildAt(2).performClick();
        // The doctor's account is deleted after tab 2 is shown but before its edit form opens.
        http("GET", "drugs/del?tel=" + TEL, null);
        ((ViewGroup) mMain.get().findViewById(R.id.bottom_bar_fragment_container)).getChildAt(2).findViewById(R.id.ll_edit).performClick();
        DoctorDetailInfoActivity doctor = opened(mMain.get(), DoctorDetailInfoActivity.class);
        settle();
        doctor.findViewById(R.id.itp_jobtitle).performClick();
        // As with the patient form, a doctor form without its record opens nothing.
        assertNull(shadowOf(doctor).getNextStartedActivity());
    }

    /**
     * A row of one of MedicationReminderActivity's lists, laid out here: activity_medication_reminder
     * leaves them no height (its x_ views fill the screen) and its rows are as wide as the list.
     */
    private static View row(RecyclerView list, int position) {
        // idle first, so the adapter's pending updates are applied before the forced layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling before the layout makes the wanted position one of the rows laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // findViewHolderForAdapterPosition is null for a position that is not laid out, and the
        // test would then fail here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void d4TheOverviewShowsThePatientAndItsRunningAndFinishedReminders() throws IOException {
        PatientInfoActivity overview = overview("张三");
        // outsideLists is needed because the reminder rows also carry tv_name, and findViewById
        // could return one of theirs.
        assertEquals("张三", outsideLists(overview.getWindow().getDecorView(), R.id.tv_name).getText().toString());
        assertEquals("男", text(overview, R.id.tv_sex));
        assertEquals("68", text(overview, R.id.tv_age));
        assertEquals("电话号码：13800000001", text(overview, R.id.tv_phone));
        assertEquals("高血压十年", text(overview, R.id.tv_diseases));
        ListView list = overview.findViewById(R.id.lv_remind);
        // At first only the running reminder is listed.
        await(() -> names(list).equals(List.of("硝苯地平缓释片")));
        assertEquals("每日2次，每次1片", ((TextView) list.getChildAt(0).findViewById(R.id.tv_describe)).getText().toString());

        // tv_ywc switches the list to finished reminders, and tv_jxz switches it back to running
        // ones.
        overview.findViewById(R.id.tv_ywc).performClick();
        await(() -> names(list).equals(List.of("阿莫西林胶囊")));
        overview.findViewById(R.id.tv_jxz).performClick();
        await(() -> names(list).equals(List.of("硝苯地平缓释片")));

        // The call button only opens the dialer with the patient's number; ACTION_DIAL places no
        // call.
        overview.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(overview).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void d5AFilledInReminderIsSavedAndListedAsRunning() throws IOException {
        PatientInfoActivity overview = overview("张三");
        overview.findViewById(R.id.tv_xz).performClick();
        MedicationReminderActivity form = opened(overview, MedicationReminderActivity.class);
        // A new reminder form labels its submit 确认添加; d6 shows that an existing one says 确认修改 once
        // it is editable.
        assertEquals("确认添加", text(form, R.id.tv_participant_submit));

        RecyclerView categories = form.findViewById(R.id.lv_classification);
        // Category row 1 is the one saved as 胶囊.
        row(categories, 1).performClick();
        form.findViewById(R.id.itp_ym).performClick();
        Dialog ym = ShadowDialog.getLatestDialog();
        ListView found = ym.findViewById(R.id.lv_remind);
        // The name is typed inside the condition, so it is typed again on every check until the
        // dialog's search lists two drugs; item 1 of those is 阿莫西林胶囊.
        await(() -> {
            ((EditText) ym.findViewById(R.id.edit_content)).setText("阿莫西林");
            return found.getAdapter().getCount() == 2;
        });
        found.performItemClick(null, 1, 1);
        ym.findViewById(R.id.tip_sure).performClick();
        // Dose 0.5, then the frequency dialog is confirmed as it opens.
        form.findViewById(R.id.itp_jl).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("0.5");
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        form.findViewById(R.id.itp_fypl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        // four doses a day; the second one at 21:00
        form.findViewById(R.id.itp_ytfycs).performClick();
        // setCurrentItem(3, true) scrolls with an animation, which the two idle seconds let finish
        // before tip_sure reads the wheel.
        Dialog count = ShadowDialog.getLatestDialog();
        ((WheelView) count.findViewById(R.id.wheel_data_picker_year)).setCurrentItem(3, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        count.findViewById(R.id.tip_sure).performClick();
        RecyclerView times = form.findViewById(R.id.lv_time);
        // The second time row starts at 12:30 before it is set to 21:00.
        assertEquals("12:30", ((TextView) row(times, 1).findViewById(R.id.tv_time)).getText().toString());
        row(times, 1).performClick();
        Dialog hm = ShadowDialog.getLatestDialog();
        ((WheelView) hm.findViewById(R.id.wheel_data_time_picker_hour)).setCurrentItem(21);
        ((WheelView) hm.findViewById(R.id.wheel_data_time_picker_min)).setCurrentItem(0);
        hm.findViewById(R.id.dialog_data_change_txt).performClick();
        // the start can't be set before today
        form.findViewById(R.id.itp_start).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_data_picker_year)).setCurrentItem(0, true);
        // Year item 0 with the same wait; the start date saved below is today.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_data_change_txt).performClick();
        ((EditText) form.findViewById(R.id.edit_yysc)).setText("7");
        // The follow-up dialog is confirmed with its preset choice.
        form.findViewById(R.id.itp_fzky).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        ((EditText) form.findViewById(R.id.edit_syz)).setText("上呼吸道感染");
        ((EditText) form.findViewById(R.id.edit_bz)).setText("饭后服用");
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen category row shows its check mark.
        assertEquals(View.VISIBLE, row(categories, 1).findViewById(R.id.img_item_xz).getVisibility());
        assertEquals("阿莫西林胶囊", text(form, R.id.edit_ym));
        // 14.0 equals 0.5 a dose × 4 doses a day × the 7 typed into edit_yysc.
        assertEquals("14.0", text(form, R.id.edit_yyzl));

        // the fourth dose has no time yet
        form.findViewById(R.id.tv_participant_submit).performClick();
        // While a time is missing, submit is refused with a toast and the form stays open.
        assertEquals("请完善用药时间", latestToast());
        assertFalse(form.isFinishing());
        // An unset time shows as --:--.
        assertEquals("--:--", ((TextView) row(times, 3).findViewById(R.id.tv_time)).getText().toString());
        row(times, 3).performClick();
        hm = ShadowDialog.getLatestDialog();
        ((WheelView) hm.findViewById(R.id.wheel_data_time_picker_hour)).setCurrentItem(22);
        ((WheelView) hm.findViewById(R.id.wheel_data_time_picker_min)).setCurrentItem(0);
        hm.findViewById(R.id.dialog_data_change_txt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.tv_participant_submit).performClick();
        await(form::isFinishing);
        // The new reminder is drug 5 for patient 1; the first time keeps its default 08:00, and
        // the set times are stored as chosen.
        JSONObject held = held("drugs/drug/5");
        assertEquals(1, held.getIntValue("patientid"));
        assertEquals("胶囊", held.getString("category"));
        assertEquals("阿莫西林胶囊", held.getString("name"));
        assertEquals("片", held.getString("unit"));
        assertEquals("08:00", held.getJSONArray("tbTimes").getJSONObject(0).getString("times"));
        assertEquals("21:00", held.getJSONArray("tbTimes").getJSONObject(1).getString("times"));
        assertEquals("22:00", held.getJSONArray("tbTimes").getJSONObject(3).getString("times"));
        assertEquals(LocalDate.now().toString(), held.getString("startdate"));
        assertEquals("1", held.getString("isnext"));
        assertEquals("饭后服用", held.getString("content"));

        // back on the overview, it is listed under 进行中
        ListView list = overview.findViewById(R.id.lv_remind);
        // Pausing and resuming the overview, as when coming back to it from the form, is what
        // makes its list show the new reminder.
        mOverview.pause().resume();
        await(() -> names(list).contains("阿莫西林胶囊"));
    }

    @Test
    public void d6AReminderOpensReadOnlyAndIsEditedOnTheServer() throws IOException {
        PatientInfoActivity overview = overview("张三");
        ListView list = overview.findViewById(R.id.lv_remind);
        // Clicking row 0 opens that reminder in a read-only form: its fields cannot take focus,
        // submit is hidden, and the title button reads 编辑.
        list.performItemClick(list.getChildAt(0), 0, 0);
        MedicationReminderActivity form = opened(overview, MedicationReminderActivity.class);
        await(() -> "硝苯地平缓释片".equals(text(form, R.id.edit_ym)));
        assertEquals("饭后服用", text(form, R.id.edit_bz));
        assertFalse(form.findViewById(R.id.edit_bz).isFocusable());
        assertEquals(View.GONE, form.findViewById(R.id.tv_participant_submit).getVisibility());
        assertEquals("编辑", text(form, R.id.right_tv));

        // 编辑 makes the form editable, with submit labelled 确认修改.
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("确认修改", text(form, R.id.tv_participant_submit));
        ((EditText) form.findViewById(R.id.edit_bz)).setText("饭后半小时服用");
        form.findViewById(R.id.tv_participant_submit).performClick();
        // After a saved change the form goes back to read-only, with submit hidden and 编辑 shown
        // again.
        await(() -> form.findViewById(R.id.tv_participant_submit).getVisibility() == View.GONE);
        assertEquals("编辑", text(form, R.id.right_tv));
        assertEquals("饭后半小时服用", text(form, R.id.edit_bz));
        JSONObject held = held("drugs/drug/1");
        assertEquals("饭后半小时服用", held.getString("content"));
        // The second dose time, 20:00, which was not touched, is kept by the update.
        assertEquals("20:00", held.getJSONArray("tbTimes").getJSONObject(1).getString("times"));
    }

    @Test
    public void d7ADeletedReminderGoesFromTheServerAndTheList() throws IOException {
        PatientInfoActivity overview = overview("张三");
        ListView list = overview.findViewById(R.id.lv_remind);
        // rl_menu opens the row menu, and its tv_dele asks for confirmation before deleting.
        list.getChildAt(0).findViewById(R.id.rl_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dele).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗", ((TextView) sure.findViewById(R.id.tv_message)).getText().toString());
        sure.findViewById(R.id.tip_sure).performClick();
        // Drug 1 was 张三's only running reminder, so the list empties.
        await(() -> list.getAdapter().getCount() == 0);
        // The server now answers code 500 for drug 1 while still holding drug 3, so only the
        // chosen reminder was deleted.
        assertEquals(500, JSON.parseObject(http("GET", "drugs/drug/1", null)).getIntValue("code"));
        assertEquals(3, held("drugs/drug/3").getIntValue("id"));
    }

    @Test
    public void d8ThePatientsPrescriptionsAreListedWithoutACreateButtonOrRowMenu() throws IOException {
        // A prescription photo URL on the stub server, saved as file 1 for user 1; its insertdate
        // is what the row must show.
        String photo = "http://127.0.0.1:" + mServer.getPort() + "/profile/upload/2026/12/01/rx.jpg";
        http("POST", "drugs/files", "{\"userid\":1,\"filename\":\"" + photo + "\"}");
        String inserted = held("drugs/files/1").getString("insertdate");
        PatientInfoActivity overview = overview("张三");
        overview.findViewById(R.id.ll_ck).performClick();
        PrescriptionActivity prescriptions = opened(overview, PrescriptionActivity.class);
        // With the extra from=doctor the screen opens in the doctor's mode, without a submit
        // button.
        assertEquals("doctor", mOpened.getStringExtra("from"));
        assertEquals(View.GONE, prescriptions.findViewById(R.id.tv_participant_submit).getVisibility());
        assertEquals("张三", text(prescriptions, R.id.edit_name));
        RecyclerView list = prescriptions.findViewById(R.id.rc_inspection);
        // More than two children means that the first prescription row, child 1, is laid out.
        await(() -> list.getChildCount() > 2);
        assertEquals(inserted, ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        // nor a row menu
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_menu).getVisibility());
    }

    @Test
    public void d9TheDoctorsProfileIsShownEditedAndLogsOut() throws IOException {
        MainActivity main = main();
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        tabs.getChildAt(2).performClick();
        View mine = ((ViewGroup) main.findViewById(R.id.bottom_bar_fragment_container)).getChildAt(2);
        // Tab 2's view shows the doctor's name, title and background once the profile has arrived.
        await(() -> "王建国".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("主任医师", ((TextView) mine.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("心血管内科，医学博士", ((TextView) mine.findViewById(R.id.tv_xybj)).getText().toString());

        mine.findViewById(R.id.ll_edit).performClick();
        DoctorDetailInfoActivity form = opened(main, DoctorDetailInfoActivity.class);
        await(() -> "主任医师".equals(text(form, R.id.edit_jobtitle)));
        // The job title is edited through EditDoctorInfoActivity, and the server keeps the other
        // fields, such as the name.
        form.findViewById(R.id.itp_jobtitle).performClick();
        edit(form, EditDoctorInfoActivity.class, "副院长");
        await(() -> "副院长".equals(text(form, R.id.edit_jobtitle)));
        assertEquals("副院长", held("drugs/doctor/1").getString("jobtitle"));
        assertEquals("王建国", held("drugs/doctor/1").getString("name"));

        // back on 我的, the profile is read again
        form.finish();
        // Finishing the form and then pausing and resuming MainActivity stands for coming back to
        // it; tab 2 then shows the new title.
        mMain.pause().resume();
        await(() -> "副院长".equals(((TextView) mine.findViewById(R.id.tv_name1)).getText().toString()));

        // 退出: confirmed, the login is cleared and the login screen opens
        mine.findViewById(R.id.tv_mine_out).performClick();
        // Confirming the logout dialog clears the login, and MainActivity starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginStateUtil.isLogin());
        // The login screen is taken from main's started activities, not the dialog's, since
        // MainActivity starts it.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
