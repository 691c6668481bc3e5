/*
 * Switches EditText input off and on, and turns text views and string lists into display strings.
 */
package com.ht.info.manage.util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class EditTextUtil {
    /**
     * 不可编辑
     *
     * @param et
     */
    public static void noEdit(EditText et) {
        // Disabling, dropping focus and removing the key listener together stop typing;
        // ableEditNew undoes only noEditNew, not the disabled state or the removed listener set
        // here.
        et.setEnabled(false);
        et.setFocusable(false);
        et.setKeyListener(null);
    }

    /**
     * [不可编辑]
     *
     * @param edittext 需要设置的评论输入框
     * @Description：  设置评论输入框成为一个不可编辑的输入框
     */
    public static void noEditNew(EditText edittext) {
        // 禁止编辑
        edittext.setFocusable(false);
        // 禁止编辑后重新设置可编辑的恢复方法 .
        edittext.setFocusableInTouchMode(false);
    }

    /**
     * [恢复可编辑]
     *
     * @param edittext 需要设置的评论输入框
     * @Description：设置评论输入框成为一个可编辑的输入框
     */
    public static void ableEditNew(EditText edittext) {
        // Touch-mode focus is allowed before requestFocus, which succeeds only on a focusable
        // view.
        edittext.setFocusableInTouchMode(true);
        edittext.setFocusable(true);
        edittext.requestFocus();
    }

    /**
     * string
     *
     * @param tv
     * @return
     */
    public static String getText(TextView tv) {
        return tv.getText().toString();
    }

    public static String getIspString(List<String> data) {
        String categoryName = "";
        if (data != null) {
            // Joins with "、", e.g. [A, B, C] gives "A、B、C"; null or empty input gives "".
            for (int j = 0; j < data.size(); j++) {
                if (j != data.size() - 1) {
                    categoryName += data.get(j) + "、";
                } else {
                    categoryName += data.get(j);
                }
            }
        }
        return categoryName;
    }
}
