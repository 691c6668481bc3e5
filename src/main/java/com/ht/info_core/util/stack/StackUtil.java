/*
 * Keeps a static stack of live activities so they can be finished one at a time or all together.
 * finishActivity removes an activity from the stack before finishing it, and finishAllActivity
 * applies that to every entry.
 */
package com.ht.info_core.util.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open activities: BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class StackUtil {

    private static final Stack<Activity> ACTIVITY_STACK = new Stack<>();

    /**
     * Returns the live stack, not a copy, so changes made by callers affect it.
     */
    public static Stack<Activity> getActivityStack() {
        return ACTIVITY_STACK;
    }

    public static void addActivity(Activity activity) {
        ACTIVITY_STACK.add(activity);
    }

    /**
     * Removes the activity and finishes it if it is not finishing yet.
     */
    public static void finishActivity(Activity activity) {
        // Removing an activity that is not in the stack does nothing, so a later removal of the
        // same activity is harmless.
        ACTIVITY_STACK.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishAllActivity() {
        // Iterates over a copy, because finishActivity removes each entry from ACTIVITY_STACK and
        // would break iteration over the stack itself.
        for (Activity activity : new ArrayList<>(ACTIVITY_STACK)) {
            finishActivity(activity);
        }
    }
}
