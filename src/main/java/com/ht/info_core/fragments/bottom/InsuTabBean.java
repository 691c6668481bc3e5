/*
 * Immutable tab descriptor pairing a drawable resource id for the icon with the title text, both
 * set once in the constructor.
 */
package com.ht.info_core.fragments.bottom;

import androidx.annotation.DrawableRes;

public class InsuTabBean {
    private final int ICON;
    private final CharSequence TITLE;

    public int getIcon() {
        return ICON;
    }

    public CharSequence getTitle() {
        return TITLE;
    }

    public InsuTabBean(@DrawableRes int icon, CharSequence title) {
        this.ICON = icon;
        this.TITLE = title;
    }
}
