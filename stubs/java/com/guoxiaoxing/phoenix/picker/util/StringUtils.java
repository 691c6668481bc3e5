/*
 * Stand-in for the Phoenix picker's StringUtils (a Kotlin object in com.guoxiaoxing.phoenix, not
 * served by any registry this build reaches); Java callers reach it through INSTANCE.
 */
package com.guoxiaoxing.phoenix.picker.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class StringUtils {

    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    /**
     * Puts the drawable, at its own size, beside the text: index 0 left, 1 top, 2 right, any
     * other bottom. The other sides are cleared.
     */
    public void modifyTextViewDrawable(TextView textView, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (index == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
