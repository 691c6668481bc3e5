/*
 * Gives OkHttp its cookies from two stores. Cookies from replies go into the in-memory
 * SetCookieCache, and the persistent ones also go into SharedPrefsCookiePersistor. Requests read
 * only from the cache. The constructor fills the cache from storage first, so stored cookies are
 * sent from the very first call after an app restart. Both jar methods are synchronized because
 * OkHttp calls them from its own threads and they share the cache.
 */
package com.ht.info_core.cookie;

import com.ht.info_core.cookie.cache.SetCookieCache;
import com.ht.info_core.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp's cookie jar over the in-memory cache and its SharedPreferences copy. Clearing both (as
 * on logout) empties the jar.
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache mCache;
    private final SharedPrefsCookiePersistor mPersistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        mCache = cache;
        mPersistor = persistor;
        mCache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Session cookies stay only in memory and are gone after a restart.
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        mPersistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = mCache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // An expired cookie is dropped from memory through the iterator, which lets the loop
            // delete while walking the map. removeAll then deletes it from storage, so it is not
            // loaded again on the next start.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        mPersistor.removeAll(expired);
        return valid;
    }
}
