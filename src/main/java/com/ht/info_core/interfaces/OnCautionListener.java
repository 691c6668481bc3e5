/*
 * Callback for a two-way choice, handled through either onLeft or onRight.
 */
package com.ht.info_core.interfaces;

public interface OnCautionListener {
    void onLeft();

    void onRight();
}
