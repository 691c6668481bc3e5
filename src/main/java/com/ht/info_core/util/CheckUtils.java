/*
 * Small input checks: a null-or-empty test for texts and collections, and an 11-digit mobile
 * number pattern.
 */
package com.ht.info_core.util;

import java.util.Collection;

public class CheckUtils {

    /**
     * True for null, an empty text and an empty collection. Any other object, e.g. a number, is
     * not empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return false;
    }

    /**
     * 手机号格式：1开头，第二位3-9，共11位
     */
    public static boolean checkPhoneStyle(String phone) {
        // matches needs the whole string to fit, so "13800000001" passes while "+8613800000001" or
        // a 12-digit number fails; null gives false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
