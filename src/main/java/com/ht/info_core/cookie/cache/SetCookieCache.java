/*
 * Stores cookies keyed by key(), in insertion order. PersistentCookieJar walks it on every request
 * and prunes expired entries through its iterator.
 */
package com.ht.info_core.cookie.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.Cookie;

/**
 * The cookies of the running app in memory. A cookie with the same name, domain and path as a
 * stored one replaces it.
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final LinkedHashMap<String, Cookie> mCookies = new LinkedHashMap<>();

    public static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(key(cookie), cookie);
        }
    }

    /**
     * The iterator supports remove().
     */
    @Override
    public Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }

    public void clear() {
        mCookies.clear();
    }
}
