/*
 * A single-line text view that scrolls its text as a marquee, repeating without end because the
 * repeat limit is -1.
 */
package com.ht.info_core.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line title that scrolls when it is too long: marquee runs only on a focused view, so it
 * always reports focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Reporting focus without taking it lets every instance scroll at the same time.
        return true;
    }
}
