/*
 * Walks the app's start-up under Robolectric. It resolves the launcher activity through the
 * package manager, builds it, and lets the main looper run for a second. If that screen started
 * another activity, it builds that one from the started intent, and repeats until a screen starts
 * nothing. It then prints the visible texts of the last screen's window and of the latest dialog,
 * if that is still showing.
 */
package com.ht.info.manage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ht.info_core.app.Insu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: the launcher activity the manifest declares, then each
 * screen it opens, and prints the visible texts of the screen it lands on. Not a test (the plain
 * test run skips it); README tells how to run it against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A MAIN/LAUNCHER intent limited to this package resolves only the app's own launcher
        // activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws when the manifest declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        // setClassName makes the query intent explicit, so getComponent is not null on the first
        // pass of the loop.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        System.out.println("== API host " + Insu.getApiHost());
        Activity screen = null;
        while (intent != null) {
            System.out.println("== " + intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // One second of simulated time lets posts delayed by up to a second run before the
            // screen is checked for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity gives null when nothing was started, which ends the loop with
            // screen at the last one built.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        print(screen.getWindow().getDecorView());
        // getLatestDialog is the last dialog created during the run, from any screen, so it is
        // printed only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so the walk returns before reaching
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button and EditText are printed too, depth-first in child
        // order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
