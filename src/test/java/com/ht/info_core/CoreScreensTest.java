/*
 * Runs core activities and helpers under Robolectric, with Insu configured before each test. It
 * checks that activities join and leave Insu's activity stack, and that a stored font position
 * selects the theme text size. It also checks that the proxy activity hosts its root fragment and
 * closes on back, that permission results reach a CallbackManager callback, and that the shared
 * LoadingDialog outlives a separate one being destroyed.
 */
package com.ht.info_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ht.info.manage.activities.NotificationActivity;
import com.ht.info.manage.fragments.Test1Frament;
import com.ht.info_core.activities.PermissionsDispatcherActivity;
import com.ht.info_core.activities.ProxyActivity;
import com.ht.info_core.app.Insu;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.ui.dialog.LoadingDialog;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The core screens: the activity stack behind Insu.exitApp, the font theme, the root fragment and the
 * permission callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreScreensTest {

    /**
     * The smallest ProxyActivity the font test needs, whose only job is to name Test1Frament as
     * the root fragment; it is public and static so Robolectric can create it.
     */
    public static class FontScreen extends ProxyActivity {
        @Override
        public InsuFragment setRootFragment() {
            return new Test1Frament();
        }
    }

    @Before
    public void setUp() {
        Insu.init(RuntimeEnvironment.getApplication()).configure();
    }

    @Test
    public void screensJoinTheStackAndExitAppClosesThemAll() {
        ActivityController<NotificationActivity> first = Robolectric.buildActivity(NotificationActivity.class).setup();
        ActivityController<NotificationActivity> second = Robolectric.buildActivity(NotificationActivity.class).setup();
        assertTrue(Insu.getActivityStack().containsAll(List.of(first.get(), second.get())));
        second.destroy();
        // Destroying an activity removes it from the stack, so exitApp below has only the first
        // one left to finish.
        assertFalse(Insu.getActivityStack().contains(second.get()));

        Insu.exitApp();

        assertTrue(first.get().isFinishing());
        assertEquals(0, Insu.getActivityStack().size());
    }

    @Test
    public void fontPositionPicksTheThemeAndBackAtTheRootClosesTheScreen() {
        InsuPreference.setSpInt("font-position", 3);
        FontScreen screen = Robolectric.buildActivity(FontScreen.class).setup().get();
        // Position 3 stored under font-position gives a theme whose text size is 21 sp.
        assertEquals(21, textSizeSp(screen));

        // Idling first lets the pending fragment transaction run before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Test1Frament);
        screen.onBackPressed();
        // With only the root fragment shown, back finishes the activity.
        assertTrue(screen.isFinishing());
    }

    private static int textSizeSp(ProxyActivity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textSize});
        float px = a.getDimension(0, 0);
        a.recycle();
        // The theme attribute is read in pixels and divided by scaledDensity to get sp, then
        // rounded, so 21 sp comes back as 21 at any test display density.
        return Math.round(px / activity.getResources().getDisplayMetrics().scaledDensity);
    }

    @Test
    public void permissionOutcomesReachTheRegisteredCallback() {
        List<String> outcomes = new ArrayList<>();
        // Outcomes for ON_SOUND arrive as strings and are kept in call order for the final check.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SOUND, status -> outcomes.add((String) status));
        PermissionsDispatcherActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        // not granted: the explanation shows while the system asks; a refusal without rationale is "never"
        screen.miSoundNeedWithCheck();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The request code is taken from the request the activity really made, so the result
        // reaches the handler for the sound permission.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // The explanation dialog closes once the result arrives, and a denial here is reported as
        // PERMISSION_NEVER.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the check passes straight away and reports
        // PERMISSION_NEEDS.
        screen.miSoundNeedWithCheck();

        assertEquals(List.of(PermissionsDispatcherActivity.PERMISSION_NEVER, PermissionsDispatcherActivity.PERMISSION_NEEDS), outcomes);
    }

    @Test
    public void aDestroyedOwnLoadingDialogLeavesTheSharedOneShowingAndInPlace() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        LoadingDialog shared = LoadingDialog.getInstance(screen);
        shared.show("请稍等");
        // getNewInstance gives a separate dialog; destroying it must neither dismiss nor replace
        // the one getInstance returns.
        LoadingDialog.getNewInstance(screen).destroy();

        assertSame(shared, LoadingDialog.getInstance(screen));
        assertTrue(shared.isShowing());
        LoadingDialog.getInstance(screen).dismiss();
        assertFalse(shared.isShowing());
    }
}
