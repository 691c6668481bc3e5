/*
 * Adapts TextWatcher so a subclass implements a single method that receives the whole text once
 * each edit is done.
 */
package com.ht.info.manage.modle;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands on only the new text, as a String.
 */
public abstract class InsuTextSwitcher implements TextWatcher {

    /**
     * Called from afterTextChanged with the finished text. It is an overload, separate from the
     * CharSequence onTextChanged below, which stays empty.
     */
    public abstract void onTextChanged(String s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s.toString());
    }
}
