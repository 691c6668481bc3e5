/*
 * A ListView that reports the height of all its rows to its parent, so it can sit inside a
 * scrolling container without scrolling itself.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a scrolling parent: it measures itself tall enough for all its rows, so
 * the parent does the scrolling.
 */
public class ForScrollListlView extends ListView {

    public ForScrollListlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec holds makes ListView add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced. The parent's width limit still applies.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
