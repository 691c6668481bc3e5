/*
 * Formats doubles to a fixed one or two decimal places and trims trailing zeros from decimal text.
 */
package com.ht.info.manage.util;

import java.text.DecimalFormat;

public class DoubleTo2Util {
    public static String double2Point(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#######0.00");
        return decimalFormat.format(value);
    }
    public static String double1Point(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#######0.0");
        return decimalFormat.format(value);
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s){
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros,
        // "1.500" becomes "1.5" and "2.00" becomes "2".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
