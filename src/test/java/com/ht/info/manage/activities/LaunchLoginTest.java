/*
 * Drives launch routing, the agreement dialog and code login through the real activities under
 * Robolectric, against the stub server from StubServerTestBase. launch builds WelcomeActivity and
 * returns the screen it routed to. openLogin answers the agreement dialog. enterTheCode fills in
 * the phone, requests a code, reads it back from mServer and submits it. logInOnScreen then waits
 * for the screen the login sends the user to. Login state and preferences live in process-wide
 * storage, so each MainActivity a test builds is destroyed before the test ends.
 */
package com.ht.info.manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.ActivityLoginBinding;
import com.ht.info.manage.modle.StubServerTestBase;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * U1 launch and route, U2 the agreement dialog, U3 log in with a code, as the app runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginTest extends StubServerTestBase {

    private Intent launch() {
        // setup() runs create, start and resume, so the routing decision runs before the looper is
        // idled.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling 200 ms lets routing posted with a delay of up to that long run; anything later
        // would leave no started intent, and the caller's getComponent() would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getNextStartedActivity consumes the intent, so a second launch() in the same test
        // reports only the new route.
        return shadowOf(welcome).getNextStartedActivity();
    }

    private ActivityController<LoginActivity> openLogin(boolean agree) {
        // Building a new LoginActivity shows the agreement dialog only while it has not been
        // accepted; otherwise the latest dialog is an older one that is no longer showing.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The isShowing check keeps a dismissed dialog from an earlier screen from being clicked
        // again; if no dialog is showing, nothing is answered.
        if (dialog != null && dialog.isShowing()) {
            // Declining finishes the activity, but the controller is still returned so the caller
            // can check isFinishing().
            dialog.findViewById(agree ? R.id.tip_sure : R.id.tip_cancel).performClick();
        }
        return login;
    }

    private static ActivityLoginBinding binding(ActivityController<LoginActivity> login) {
        // The content frame's first child is the inflated layout root; bind() looks the views up
        // again by id without inflating, so the binding drives the live views.
        return ActivityLoginBinding.bind(((ViewGroup) login.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Asks for a code for the phone and logs in with what the server sent; returns the next screen. */
    private Intent logInOnScreen(String phone) {
        ActivityController<LoginActivity> login = enterTheCode(phone);
        // peek leaves the intent in place so the next line can take it; the wait covers the server
        // round trip of the submitted code.
        await(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        return shadowOf(login.get()).getNextStartedActivity();
    }

    private ActivityController<LoginActivity> enterTheCode(String phone) {
        // Passing true accepts the dialog, which is what checks incvYes in
        // agreementDialogShowsOnceAndDecliningExits.
        ActivityController<LoginActivity> login = openLogin(true);
        ActivityLoginBinding b = binding(login);
        // A click toggles the box, so it is clicked only when unchecked; clicking a checked box
        // would turn agreement off and the code request would be refused.
        if (!b.incvYes.isInsuCheck()) {
            b.incvYes.performClick();
        }
        b.etPhone.setText(phone);
        b.btnGet.performClick();
        // The code row appears only after the server answers the code request.
        await(() -> b.llCode.getVisibility() == View.VISIBLE);
        // While the countdown runs, the request button is hidden and the countdown field shows the
        // remaining seconds as digits.
        assertEquals(View.GONE, b.btnGet.getVisibility());
        assertTrue(b.etGet.getText().toString().matches(".*\\d+.*"));
        // lastCode returns the code the stub server issued to this phone, so the login passes the
        // server's check.
        b.etCode.setText(mServer.lastCode(phone));
        // Returns right after the submit, without waiting, so a caller can answer a permission
        // dialog first.
        b.btnLogin.performClick();
        return login;
    }

    /** A click, then past ClickProxy's 500 ms guard against repeated clicks. */
    private static void click(View view) {
        view.performClick();
        // 600 ms is longer than the 500 ms guard, so the next click() is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String[] tabs(MainActivity main) {
        // Reads the titles in bar order; each tab's title is taken from its second child view.
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        String[] titles = new String[bar.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            // A tab whose second child is not a TextView throws ClassCastException here.
            titles[i] = ((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        return titles;
    }

    private static Fragment shownTab(MainActivity main) {
        // The activity's first fragment hosts the tab fragments as its children, and the tab shown
        // is the one not hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        // Null when every tab is hidden; the callers would then throw a NullPointerException on
        // getClass().
        return null;
    }

    @Test
    public void startsAtLoginThenAtTheTabsOfTheStoredUsersType() {
        // With no stored login, the welcome screen routes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        Intent main = logInOnScreen("13900000001");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After the login is stored, the same launch routes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // Built with the intent the login sent, as the app would start it.
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity doctor = tabs.get();
        assertEquals("患者管理,看诊管理,我的", String.join(",", tabs(doctor)));
        assertEquals("HomeFragment", shownTab(doctor).getClass().getSimpleName());
        ((ViewGroup) doctor.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // Idling lets the tab switch's fragment transaction commit before the shown tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MineFragment", shownTab(doctor).getClass().getSimpleName());
        // closed: open tabs keep timers and EventBus subscriptions into later tests
        tabs.destroy();
    }

    @Test
    public void logsInDoctorAndFamilyWithTheServersCodeTheFamilyWithTheCalendarPermission() {
        // the family refuses the calendar permission: told so, and not logged in
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        // The phone is the family account's, so the login asks for the calendar permission; with
        // rationale set to true, an AlertDialog explains the request first.
        ActivityController<LoginActivity> refused = enterTheCode("13800000001");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dialog's negative-button handling, which toasts and ends the login.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已禁止日历权限", latestToast());
        assertFalse(LoginStateUtil.isLogin());
        // The refused login finishes the screen rather than staying on it.
        assertTrue(refused.get().isFinishing());

        // a doctor is asked for nothing
        logInOnScreen("13900000001");
        // Type "1" is the doctor and "2" the family; the stored user and username show that the
        // login was persisted.
        assertEquals("1", LoginStateUtil.loginUser().getType());
        assertEquals("13900000001", InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name()));

        // Granted beforehand, so the family's second login meets no dialog and goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Intent main = logInOnScreen("13800000001");
        assertEquals("2", LoginStateUtil.loginUser().getType());
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals("用药提醒,健康常识,我的", String.join(",", tabs(tabs.get())));
        // closed: the family's 用药提醒 keeps a reminder timer and EventBus subscription otherwise
        tabs.destroy();
    }

    @Test
    public void agreementDialogShowsOnceAndDecliningExits() {
        // Declining finishes the screen and leaves FIRST_APP empty, so the dialog is shown again
        // on the next launch.
        ActivityController<LoginActivity> declined = openLogin(false);
        assertTrue(declined.get().isFinishing());
        assertTrue(InsuPreference.getSpString(SpElements.FIRST_APP.name()).isEmpty());

        // A fresh screen shows the dialog again; accepting stores "false" and checks the agreement
        // box.
        ActivityController<LoginActivity> accepted = openLogin(true);
        assertEquals("false", InsuPreference.getSpString(SpElements.FIRST_APP.name()));
        assertTrue(binding(accepted).incvYes.isInsuCheck());

        Dialog before = ShadowDialog.getLatestDialog();
        // A third screen opened after acceptance shows no new dialog, so the latest one is still
        // the same instance.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusesWhatTheCodeChecks() {
        // Storing FIRST_APP beforehand skips the agreement dialog, leaving the box unchecked.
        InsuPreference.setSpString(SpElements.FIRST_APP.name(), "false");
        ActivityLoginBinding b = binding(Robolectric.buildActivity(LoginActivity.class).setup());
        b.etPhone.setText("13900000001");
        click(b.btnGet);
        assertEquals("请您阅读并同意《用户协议》和《隐私政策》!", latestToast());
        // The refused request never reached the server, so no code was issued for the phone.
        assertNull(mServer.lastCode("13900000001"));

        b.incvYes.setInsuCheck(true);
        // Seven digits fail the phone check.
        b.etPhone.setText("1390000");
        click(b.btnGet);
        assertEquals("请输入正确的手机号！", latestToast());

        b.etPhone.setText("13900000001");
        // A valid phone with an empty code field is refused before any request is made.
        click(b.btnLogin);
        assertEquals("请输入验证码！", latestToast());

        click(b.btnGet);
        await(() -> b.llCode.getVisibility() == View.VISIBLE);
        // Whatever code the server issued, the other of "1111" and "2222" is entered, so the code
        // is always wrong.
        b.etCode.setText(mServer.lastCode("13900000001").equals("1111") ? "2222" : "1111");
        click(b.btnLogin);
        // The wrong code is only detected after the server replies, hence the wait.
        await(() -> latestToast().equals("验证码错误"));
        assertFalse(LoginStateUtil.isLogin());
    }
}
