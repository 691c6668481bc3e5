/*
 * Sets up the app when its process starts. In the main process only, it configures Insu with an
 * API host, web events, interceptors and the cookie stores, initialises the database manager and
 * gives the photo picker a Glide image loader. The storage path and activity tracking are set up
 * in every process. Started and stopped activities are counted so that registered listeners hear
 * when the app goes to the background and comes back. It also keeps the push id and type in
 * preferences and pins the font scale of the resources it returns to 1.
 */
package com.ht.info.manage.global;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.ht.info.manage.database.DaoManager;
import com.ht.info.manage.event.ActivityEvent;
import com.ht.info.manage.event.TestEvent;
import com.ht.info.manage.util.IdeCompat;
import com.ht.info.manage.util.PathUtils;
import com.ht.info_core.app.Insu;
import com.ht.info_core.cookie.cache.SetCookieCache;
import com.ht.info_core.cookie.persistence.SharedPrefsCookiePersistor;
import com.ht.info_core.net.interceptors.HeaderInterceptor;
import com.ht.info_core.net.interceptors.LoggingInterceptor;
import com.ht.info_core.util.CurProcessPidUtil;
import com.ht.info_core.util.FileUtils;
import com.ht.info_core.util.storage.InsuPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RobotApplication extends MultiDexApplication {


    public static String DEFAULT_PATH;


    /**
     * Assigned first in onCreate, so getInstance returns null before the application has been
     * created.
     */
    public static RobotApplication instance;


    public static RobotApplication getInstance() {
        return instance;
    }

    private SetCookieCache mSetCookieCache;
    private SharedPrefsCookiePersistor mSharedPrefsCookiePersistor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Comparing the package name with the current process name limits this setup to the
        // default process; in other processes the cookie fields stay null.
        if (getApplicationInfo().packageName.equals(CurProcessPidUtil.getCurProcessName(this))) {
            mSetCookieCache = new SetCookieCache();
            mSharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(this);
            Insu.init(this)
                    .withApiHost("http://api.example:8080")
                    .withJavascriptInterface("web")
                    .withWebEvent("test", new TestEvent())
                    .withWebEvent("activity-event", new ActivityEvent())
                    .withInterceptor(new LoggingInterceptor())
                    .withInterceptor(new HeaderInterceptor(IdeCompat.getVersion()))
                    .withCookieCache(mSetCookieCache)
                    .withCookieSP(mSharedPrefsCookiePersistor)
                    .configure();

            DaoManager.getInstance().init(this);

            //初始化 Phoenix 相册图片加载器
            Phoenix.config().imageLoader((context, imageView, path, type) -> {
                Glide.with(context).load(path).into(imageView);
            });
        }
        // Runs in every process, so DEFAULT_PATH is set everywhere.
        initPath();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // isInBackground starts false, so the very first start reports nothing; only a
                // start after the count fell to 0 reports a foreground change.
                if (isInBackground) {
                    isInBackground = false;
                    notifyAppForeground();
                }
                // Example: A starts (1), B starts (2), A stops (1), B stops (0, background
                // reported), A starts again (foreground reported, count 1).
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    isInBackground = true;
                    notifyAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        });
    }

    /**
     * Written only by the lifecycle callbacks; public and static so any code can read it.
     */
    public static boolean isInBackground = false;

    private static int activityCount = 0;

    public interface OnAppBackgroundListener {
        void onAppBackground();

        void onAppForeground();
    }

    private void notifyAppBackground() {
        // Iterates the list directly, so a callback that adds or removes a listener causes a
        // ConcurrentModificationException.
        for (OnAppBackgroundListener listener : listeners) {
            listener.onAppBackground();
        }
    }

    private void notifyAppForeground() {
        for (OnAppBackgroundListener listener : listeners) {
            listener.onAppForeground();
        }
    }

    /**
     * Static, so a listener stays registered beyond any activity until it is removed.
     */
    private static List<OnAppBackgroundListener> listeners = new ArrayList<>();

    public static void addOnAppBackgroundListener(OnAppBackgroundListener listener) {
        listeners.add(listener);
    }

    public static void removeOnAppBackgroundListener(OnAppBackgroundListener listener) {
        listeners.remove(listener);
    }

    private void initPath() {
        // Ends with a separator so callers can append file names directly.
        DEFAULT_PATH = PathUtils.getAndroidPath(this) + File.separator + "yzd" + File.separator;
    }

    /**
     * Walks the path prefix by prefix and creates each missing level, returning false as soon as
     * one cannot be made. For "/a/b/c" with only "/a" present, "/a/b" and "/a/b/c" are created.
     */
    public static boolean makeRootDirectory(String filePath) {
        File file = null;
        String[] levels = filePath.split("/");
        String prefix = null;
        for (int i = 0; i < levels.length; i++) {
            // For an absolute path split yields an empty first level, so the later prefixes begin
            // with "/".
            if (prefix == null) {
                prefix = levels[i];
            } else {
                prefix = prefix + "/" + levels[i];
            }
            if (!FileUtils.isStringNULL(prefix)) {
                file = new File(prefix);
                // Levels already created stay in place when a later level fails.
                if (!file.exists() && !file.mkdir()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void clearCookieCache() {
        // Requires onCreate to have run in the main process, where the cache is created.
        mSetCookieCache.clear();
    }


    public void clearCookieSP() {
        mSharedPrefsCookiePersistor.clear();
    }

    //---------保存JPUSH——ID---------
    public void setJPushId(String id) {
        // Uses the key constants in GloabalsApp so reads and writes share the same preference
        // entry.
        InsuPreference.setSpString(GloabalsApp.JPUSH_ID, id);
    }

    public String getJPushId() {
        return InsuPreference.getSpString(GloabalsApp.JPUSH_ID);
    }

    public void setJPushType(int type) {
        InsuPreference.setSpInt(GloabalsApp.JPUSH_TYPE, type);
    }

    public int getJPushIdType() {
        return InsuPreference.getSpInt(GloabalsApp.JPUSH_TYPE);
    }

    //---------end 保存JPUSH——ID---------

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Only a scale other than 1 triggers an update, so the system font-size setting does not
        // resize the app's text; the check runs on every call because the configuration can
        // change.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1; //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
