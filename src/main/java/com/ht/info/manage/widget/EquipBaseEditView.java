/*
 * An EditText whose setTxt passes the text straight to setText.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EquipBaseEditView extends EditText {

    public EquipBaseEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setTxt(CharSequence text) {
        super.setText(text);
    }
}
