/*
 * Compares two texts, treating two nulls as equal and null against any text as unequal.
 */
package com.ht.info_core.util;

import android.text.TextUtils;

public class UIUtils {

    /**
     * Equal texts, two nulls included.
     */
    public static boolean contrast(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
