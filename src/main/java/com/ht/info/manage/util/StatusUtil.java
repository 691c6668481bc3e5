/*
 * Sizes a placeholder view to the system status bar height, read from the platform's own dimension
 * resource.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusUtil {

    /**
     * Gives the placeholder view the height of the status bar, so a page drawn under a
     * transparent status bar starts below it.
     */
    public static void statusHeight(Context context, View view) {
        int height = 0;
        // Looks up the framework's dimension by name. A result of 0 means it was not found, and
        // the view then gets height 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent may have no params. New ones take the full width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
