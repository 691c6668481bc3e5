/*
 * Stand-in for SmartTable's DensityUtils (com.github.huangyanbin:SmartTable, served only by
 * JitPack): the one conversion the app calls.
 */
package com.bin.david.form.utils;

import android.content.Context;

public class DensityUtils {

    /** sp to whole pixels with the user's font scale, rounded to the nearest pixel. */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
