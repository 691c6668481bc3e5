/*
 * Stand-in for CalendarLayout of com.haibin:calendarview (not served by any registry this build
 * reaches). Only a layout names it (dialog_data_new, whose binding nothing uses), so it is a plain
 * vertical container that inflates from XML.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
