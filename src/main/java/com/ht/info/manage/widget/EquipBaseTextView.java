/*
 * A TextView whose setTxt passes the text straight to setText.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EquipBaseTextView extends TextView {

    public EquipBaseTextView(Context context , AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTxt(CharSequence text) {
        super.setText(text);
    }
}
