/*
 * Reads and writes typed values in one private SharedPreferences file named "insu_preference",
 * obtained through the application from Insu on every call. Model objects are written as fastjson
 * JSON text by setModle and read back through JSONUtils, so a missing or unreadable model comes
 * back as null or as an empty list.
 */
package com.ht.info_core.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ht.info_core.app.Insu;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

/**
 * The app's SharedPreferences. A missing string is "", a missing int or long -1 and a missing flag
 * false. Models are kept as fastjson JSON.
 */
public final class InsuPreference {

    private static SharedPreferences getPreference() {
        // getSharedPreferences caches the instance per name, so fetching it on every call does not
        // reread the file.
        return Insu.getApplication().getSharedPreferences("insu_preference", Context.MODE_PRIVATE);
    }

    public static String getSpString(String key) {
        return getPreference().getString(key, "");
    }

    public static void setSpString(String key, String value) {
        // apply updates memory at once and writes the file later, so a following get sees the new
        // value even before it is on disk.
        getPreference().edit().putString(key, value).apply();
    }

    public static int getSpInt(String key) {
        // A stored -1 cannot be told apart from a missing key; the same holds for getSpLong.
        return getPreference().getInt(key, -1);
    }

    public static void setSpInt(String key, int value) {
        getPreference().edit().putInt(key, value).apply();
    }

    public static long getSpLong(String key) {
        return getPreference().getLong(key, -1);
    }

    public static void setSpLong(String key, long value) {
        getPreference().edit().putLong(key, value).apply();
    }

    public static boolean getAppFlag(String key) {
        return getPreference().getBoolean(key, false);
    }

    public static void setAppFlag(String key, boolean flag) {
        getPreference().edit().putBoolean(key, flag).apply();
    }

    public static void setModle(String key, Object modle) {
        // JSON.toJSONString(null) gives the text "null", which getModle reads back as null.
        setSpString(key, JSON.toJSONString(modle));
    }

    /**
     * @return null when nothing (or no valid JSON) is stored
     */
    public static <T> T getModle(String key, Class<T> clazz) {
        return JSONUtils.jsonString2Bean(getSpString(key), clazz);
    }

    /**
     * @return an empty list when nothing (or no valid JSON array) is stored
     */
    public static <T> List<T> getModles(String key, Class<T> clazz) {
        return JSONUtils.jsonString2Beans(getSpString(key), clazz);
    }
}
