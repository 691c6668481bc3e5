/*
 * Stand-in for CalendarView of com.haibin:calendarview (not served by any registry this build
 * reaches). Only a layout names it (dialog_data_new, whose binding nothing uses), so it is a plain
 * container that inflates from XML.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
