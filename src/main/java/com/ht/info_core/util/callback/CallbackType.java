/*
 * Keys under which CallbackManager keeps one callback each.
 */
package com.ht.info_core.util.callback;

public enum CallbackType {
    ON_CALENDAR,
    ON_CAMERA,
    ON_SCAN,
    ON_SOUND,
    ORDER_ADAPTER_UPDATE
}
