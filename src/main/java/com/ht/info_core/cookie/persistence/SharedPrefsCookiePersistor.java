/*
 * Stores each persistent cookie in the private CookiePersistence preferences file as a JSON string
 * under SetCookieCache.key(). The cache and storage therefore name a cookie the same way: saving a
 * cookie again overwrites its entry, and removeAll finds it. PersistentCookieJar loads everything
 * once at construction and afterwards only saves and removes.
 */
package com.ht.info_core.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.ht.info_core.cookie.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps the persistent cookies across app starts, one JSON value per cookie in SharedPreferences.
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences mSharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        mSharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        // Every value is a string written by saveAll, which is what makes this cast hold; a value
        // of another type in this file would throw ClassCastException.
        for (Object value : mSharedPreferences.getAll().values()) {
            JSONObject json = JSONObject.parseObject((String) value);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .expiresAt(json.getLongValue("expiresAt"))
                    .path(json.getString("path"));
            // hostOnly picks which builder method restores the domain, so a cookie saved for its
            // exact host does not come back also matching subdomains.
            if (json.getBooleanValue("hostOnly")) {
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.getBooleanValue("secure")) {
                builder.secure();
            }
            if (json.getBooleanValue("httpOnly")) {
                builder.httpOnly();
            }
            cookies.add(builder.build());
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Cookie cookie : cookies) {
            // Each value is a JSON object with the eight fields loadAll reads back.
            JSONObject json = new JSONObject();
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            editor.putString(SetCookieCache.key(cookie), json.toJSONString());
        }
        // apply() writes to disk in the background and does not report failures.
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }
}
