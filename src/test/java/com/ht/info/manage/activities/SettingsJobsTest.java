/*
 * Drives the settings screen, logout, account deletion, the agreement pages and the
 * notification-tap entry under Robolectric, against the stub server set up by StubServerTestBase.
 * Each test builds the activities it needs, clicks their views and then reads the next started
 * intent through next(), which drains the main looper first so that posted starts are seen. A
 * MainActivity built through main() is kept in mMain so that closeMain() can destroy it after the
 * test. Confirm dialogs are taken as the latest shown dialog and checked by their message text
 * before a button is tapped.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.JumpWebTypeBean;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.Insu;
import com.ht.info_core.cookie.persistence.SharedPrefsCookiePersistor;
import com.ht.info_core.fragments.web.WebDelegateImpl;
import com.ht.info_core.fragments.web.event.Event;
import com.ht.info_core.util.storage.InsuPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * U2 (agreement pages), U4 settings, U5 log out, U6 delete account, U7 open from a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends StubServerTestBase {

    /**
     * Controller of the MainActivity built by main(); stays null in tests that never call main(),
     * which closeMain() checks before destroying.
     */
    private ActivityController<MainActivity> mMain;

    /**
     * The tabs as WelcomeActivity opens them for a stored login; closed after the test, so that it
     * leaves EventBus.
     */
    private MainActivity main() {
        // setup() runs the activity through create, start and resume before the test reads any of
        // its views.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        return mMain.get();
    }

    @After
    public void closeMain() {
        if (mMain != null) {
            // Runs only after tests that built MainActivity; destroy() drives the full teardown
            // lifecycle rather than just dropping the reference.
            mMain.destroy();
        }
    }

    private static Intent next() {
        // A click may only post its startActivity, so queued main-looper work is run first;
        // without it the start could still be pending and null would come back.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call consumes one started intent, so a test calls next() once per expected start,
        // in the order the starts happened.
        return shadowOf(Insu.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the first ClickableSpan overlapping characters start to end; this throws when no span
     * lies there, or when the text is not Spanned.
     */
    private static void tapLink(TextView text, int start, int end) {
        ((Spanned) text.getText()).getSpans(start, end, ClickableSpan.class)[0].onClick(text);
    }

    private static Dialog confirm(String message) {
        // Always the most recently shown dialog, so this must run right after the click that opens
        // the confirmation and before any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog is a different one or its message is not the expected text.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        return dialog;
    }

    @Test
    public void agreementLinksOpenTheirPagesAndThePageReachesTheWebEvents() throws Exception {
        // Building LoginActivity shows a dialog whose tv_title holds a link; that link is tapped
        // first and the screen's own tv_xy link second.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLink(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title), 25, 31);
        // The intent from the dialog's link is kept so that WebViewActivity can be built from it
        // further down.
        Intent agreement = next();
        tapLink(login.findViewById(R.id.tv_xy), 14, 20);
        // The second link's intent carries a JumpWebTypeBean under the towebdata key, holding the
        // page URL.
        JumpWebTypeBean privacy = (JumpWebTypeBean) next().getSerializableExtra("towebdata");
        assertEquals("http://docs.example/privacy.html", privacy.getToWedDate().getUrl());

        // Built from the first link's intent, so the loaded URL and title checked below belong to
        // the agreement page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is read as the first child of ll_web_container rather than by an id.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.ll_web_container)).getChildAt(0);
        assertEquals("http://docs.example/agreement.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titlebar_insudetail).findViewById(R.id.tv_title)).getText().toString());

        // the page calls web.event(name, params)
        WebDelegateImpl bridge = (WebDelegateImpl) shadowOf(page).getJavascriptInterface("web");
        // An event named test answers with a toast of its own name.
        bridge.event("test", "{}");
        assertEquals("test", ShadowToast.getTextOfLatestToast());
        // The handler is fetched before the call, so the test can check that dispatching hands it
        // this very WebView and registers it on EventBus.
        Event activityEvent = Insu.getWebEvent("activity-event");
        bridge.event("activity-event", "{}");
        assertSame(page, activityEvent.getWebView());
        assertTrue(EventBus.getDefault().isRegistered(activityEvent));
    }

    @Test
    public void settingsOpenTheirPagesAndStoreTheReminderSwitch() throws Exception {
        // An account that sees the reminder rows, unlike the 139 number used in the doctor test.
        logIn("13800000001");
        MainActivity main = main();
        // Waits until today-msg has been stored, so the later clearing and re-check really show a
        // fresh poll.
        await(() -> !InsuPreference.getSpString("today-msg").isEmpty());
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // The third bottom-bar item has been opened just before, which is the tab holding
        // img_setup.
        main.findViewById(R.id.img_setup).performClick();
        Intent toSetup = next();
        assertEquals(SetupActivity.class.getName(), toSetup.getComponent().getClassName());

        // Notifications are switched off before SetupActivity is built, so that the ll_kqtz row
        // for turning them on is shown.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, toSetup).setup().get();
        assertEquals("V1.3.0", ((TextView) setup.findViewById(R.id.tv_v)).getText().toString());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.ll_tx).getVisibility());
        // isShown also requires every ancestor to be visible, so this checks the whole chain above
        // both views, not only their own flags.
        assertTrue(setup.findViewById(R.id.ll_kqtz).isShown() && setup.findViewById(R.id.itv_sw).isShown());
        setup.findViewById(R.id.ll_yszc).performClick();
        JumpWebTypeBean privacy = (JumpWebTypeBean) next().getSerializableExtra("towebdata");
        // This privacy URL has a different host from the login screen's link: the two screens pass
        // different addresses.
        assertEquals("http://img.demo-host.example/privacy.html", privacy.getToWedDate().getUrl());
        assertEquals("隐私政策", privacy.getToWedDate().getTitle());
        setup.findViewById(R.id.ll_sqqx).performClick();
        Intent permissions = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        // The permission row opens this app's own details page, picked out by a package: data URI.
        assertEquals("package:" + setup.getPackageName(), permissions.getDataString());
        setup.findViewById(R.id.ll_kqtz).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());
        setup.findViewById(R.id.ll_dcbmd).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, next().getAction());

        // reminders off: stored, and Home1Fragment polls again after 1 s
        InsuPreference.setSpString("today-msg", "");
        // today-msg was cleared just before this click, so the await below can only pass once the
        // polling writes it again.
        setup.findViewById(R.id.itv_sw).performClick();
        // Turning the switch off stores the sw-off-key flag as true.
        assertTrue(InsuPreference.getAppFlag("sw-off-key"));
        await(() -> !InsuPreference.getSpString("today-msg").isEmpty());
    }

    @Test
    public void aDoctorSeesNoReminderRowsAndDecliningLogoutKeepsTheLogin() throws Exception {
        logIn("13900000001");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // For a doctor the reminder row and the battery row are removed outright, not just left
        // empty.
        assertEquals(View.GONE, setup.findViewById(R.id.ll_tx).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.ll_dcbmd).getVisibility());
        // no reminder switch for a doctor; notifications are on (Robolectric's default), so no 开启通知
        assertFalse(setup.findViewById(R.id.itv_sw).isShown());
        assertFalse(setup.findViewById(R.id.ll_kqtz).isShown());

        // The submit button opens the logout confirmation rather than logging out at once.
        setup.findViewById(R.id.tv_participant_submit).performClick();
        confirm("确定要退出当前账号吗？").findViewById(R.id.tip_cancel).performClick();
        // Cancelling leaves both the login and the settings screen in place.
        assertTrue(LoginStateUtil.isLogin());
        assertFalse(setup.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndShowsLoginAgain() throws Exception {
        logIn("13800000001");
        MainActivity main = main();
        HttpUrl host = HttpUrl.get(Insu.getApiHost());
        CookieJar cookies = Insu.getOkHttpClient().cookieJar();
        // A session cookie for the API host goes into the client's jar, so the logout can be
        // checked to clear it both in memory and in the persisted store.
        cookies.saveFromResponse(host, List.of(Cookie.parse(host, "JSESSIONID=42; Max-Age=3600")));

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.tv_participant_submit).performClick();
        confirm("确定要退出当前账号吗？").findViewById(R.id.tip_sure).performClick();
        assertFalse(LoginStateUtil.isLogin());
        assertNull(LoginStateUtil.loginUser());
        assertTrue(cookies.loadForRequest(host).isEmpty());
        // A new persistor reads what was persisted, showing the cookie is gone from storage as
        // well, not only from the in-memory jar.
        assertTrue(new SharedPrefsCookiePersistor(main).loadAll().isEmpty());
        // Logout finishes both the tabs and the settings screen before LoginActivity is started.
        assertTrue(main.isFinishing() && setup.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // starting again
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // With no login stored, WelcomeActivity goes on to LoginActivity; idleFor moves the clock
        // 200 ms so that a start delayed by up to that much still runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountRemovesItAndLogsOut() throws Exception {
        logIn("13800000002");
        MainActivity main = main();
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.ll_zx).performClick();
        confirm("确定要注销当前账号吗？").findViewById(R.id.tip_sure).performClick();
        // Deletion goes through the server, so the test polls until the login is gone instead of
        // asserting at once.
        await(() -> !LoginStateUtil.isLogin());
        assertEquals("该账号注销成功", latestToast());
        assertTrue(main.isFinishing());
        Intent toLogin = next();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // that phone can no longer log in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // LoginActivity again shows its dialog first; agreeing dismisses it so the form can be
        // used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        // The phone field comes back filled with the number that was just deleted.
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        login.findViewById(R.id.btn_get).performClick();
        // Requesting a code for the deleted number gets the not-registered reply as a toast.
        await(() -> "该手机号未注册".equals(latestToast()));
    }

    @Test
    public void aNotificationTapBringsTheAppToTheFront() {
        // no screen of the app open: the task restarts at the welcome screen
        Insu.exitApp();
        // exitApp leaves no screen open, and a payload extra without gttask makes this the
        // local-notification tap.
        Intent local = new Intent(mActivity, PushEmptyActivity.class).putExtra("payload", "local");
        PushEmptyActivity tap = Robolectric.buildActivity(PushEmptyActivity.class, local).setup().get();
        Intent restart = next();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the welcome screen the root of a fresh task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(tap.isFinishing());
        // A local notification sends no push feedback, so nothing is logged under PushManager.
        assertTrue(ShadowLog.getLogsForTag("PushManager").isEmpty());

        // a push click while a screen is open: it just closes, and the click is reported
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The LoginActivity built just before means the app is already showing a screen; gttask
        // and gtaction mark a push click.
        Intent push = new Intent(mActivity, PushEmptyActivity.class).putExtra("gttask", "task-7").putExtra("gtaction", "90001");
        PushEmptyActivity click = Robolectric.buildActivity(PushEmptyActivity.class, push).setup().get();
        assertTrue(click.isFinishing());
        // Nothing is started: with a screen open the tap only closes itself.
        assertNull(next());
        // The feedback line begins with the task and action extras in that order; the text after
        // them is not checked.
        assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.startsWith("feedback task-7 90001 "));
    }
}
