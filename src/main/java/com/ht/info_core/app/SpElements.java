/*
 * Names the keys of values saved in InsuPreference; the key is the constant's name, so renaming a
 * constant loses what was saved under it.
 */
package com.ht.info_core.app;

/**
 * Keys of the values kept in InsuPreference, always used through name().
 */
public enum SpElements {
    // "false" once the user agreement was accepted
    FIRST_APP,
    LOGIN_USERNAME,
    // non-empty while logged in; HeaderInterceptor sends it
    LOGIN_TOKEN,
    // the logged-in User as JSON
    USER_LOGIN_INFO,
    TICKET_ID,
    // unread message count of the badge
    MSG_NUM
}
