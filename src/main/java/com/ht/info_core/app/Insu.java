/*
 * Holds app-wide settings in static fields that a Configurator fills in one go. init stores the
 * Application and returns a Configurator. Its with... methods collect values, and configure builds
 * the OkHttp client from them and publishes everything to the static fields the getters read. The
 * activity stack is delegated to StackUtil.
 */
package com.ht.info_core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ht.info_core.cookie.PersistentCookieJar;
import com.ht.info_core.cookie.cache.SetCookieCache;
import com.ht.info_core.cookie.persistence.SharedPrefsCookiePersistor;
import com.ht.info_core.fragments.web.event.Event;
import com.ht.info_core.util.stack.StackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * App-wide setup, done once by the Application through init(...).with...().configure(): the api
 * host, the OkHttp client with its interceptors and cookie jar, and the web bridge. Also the stack
 * of open activities.
 */
public final class Insu {

    /**
     * A system property that, when set, replaces the configured api host (read on every request).
     */
    public static final String API_HOST_PROPERTY = "insu.api.host";

    /**
     * All null until init or configure has run; the getters return them as they are.
     */
    private static Application sApplication;
    private static String sApiHost;
    private static String sJavascriptInterface;
    private static HashMap<String, Event> sWebEvents = new HashMap<>();
    private static OkHttpClient sOkHttpClient;

    public static Configurator init(Context context) {
        // Any Context works, since the application context is taken from it.
        sApplication = (Application) context.getApplicationContext();
        return new Configurator();
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static String getApiHost() {
        // The system property wins whenever it is set. For example, setting insu.api.host to
        // another host redirects every later call without reconfiguring.
        return System.getProperty(API_HOST_PROPERTY, sApiHost);
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }

    /**
     * 网页调用原生时使用的 JS 对象名
     */
    public static String getJavascriptInterface() {
        return sJavascriptInterface;
    }

    public static Event getWebEvent(String name) {
        // Returns null for a name that was never registered, or before configure.
        return sWebEvents.get(name);
    }

    public static Stack<Activity> getActivityStack() {
        return StackUtil.getActivityStack();
    }

    /**
     * 关闭所有界面
     */
    public static void exitApp() {
        StackUtil.finishAllActivity();
    }

    public static final class Configurator {
        private String mApiHost;
        private String mJavascriptInterface;
        private final HashMap<String, Event> mWebEvents = new HashMap<>();
        /**
         * Kept in call order; configure adds them to the builder in the same order.
         */
        private final List<Interceptor> mInterceptors = new ArrayList<>();
        private SetCookieCache mCookieCache;
        private SharedPrefsCookiePersistor mCookiePersistor;

        private Configurator() {
        }

        public Configurator withApiHost(String host) {
            mApiHost = host;
            return this;
        }

        public Configurator withJavascriptInterface(String name) {
            mJavascriptInterface = name;
            return this;
        }

        public Configurator withWebEvent(String name, Event event) {
            mWebEvents.put(name, event);
            return this;
        }

        /**
         * Interceptors run in the order they were added.
         */
        public Configurator withInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public Configurator withCookieCache(SetCookieCache cookieCache) {
            mCookieCache = cookieCache;
            return this;
        }

        public Configurator withCookieSP(SharedPrefsCookiePersistor cookiePersistor) {
            mCookiePersistor = cookiePersistor;
            return this;
        }

        /**
         * Applies the settings. Cookies are kept only when both the cache and the persistor are
         * given.
         */
        public void configure() {
            // Connect, read and write timeouts are each 30 seconds.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : mInterceptors) {
                builder.addInterceptor(interceptor);
            }
            // With either part missing, no cookie jar is set.
            if (mCookieCache != null && mCookiePersistor != null) {
                builder.cookieJar(new PersistentCookieJar(mCookieCache, mCookiePersistor));
            }
            // Every setting is replaced, so calling configure again overwrites earlier values, and
            // any value left unset becomes null.
            sApiHost = mApiHost;
            sJavascriptInterface = mJavascriptInterface;
            sWebEvents = mWebEvents;
            sOkHttpClient = builder.build();
        }
    }
}
