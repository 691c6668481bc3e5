/*
 * Thin wrappers over fastjson that turn parse failures into null, or into an empty list for
 * jsonString2Beans, so callers such as InsuPreference test for null instead of catching
 * exceptions. Two forms read the whole text as one bean or one list. parserObject and parserArray
 * first read a JSON object and then convert only the value under one key.
 */
package com.ht.info_core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson helpers that give null (or an empty list) instead of throwing on bad input.
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            // Any exception, including a mismatch between the JSON and clazz, is swallowed. A null
            // result therefore means either bad JSON or no object at all, and the caller cannot
            // tell which.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T jsonString2Bean(String json, TypeReference<T> type) {
        // A TypeReference keeps generic arguments, e.g. new TypeReference<List<Foo>>(){}, which a
        // Class cannot express.
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a JSON array, e.g. "[{...},{...}]".
     */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            list = JSON.parseArray(json, clazz);
        } catch (Exception ignored) {
        }
        // Both a thrown exception and a null from parseArray end in a new empty list, so the
        // result is never null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The value under key, e.g. key "data" of {"code":200,"data":{...}}.
     */
    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        try {
            JSONObject object = JSON.parseObject(json);
            // object is null when the text holds no object; getObject converts the value under key
            // to clazz and gives null when the key is absent.
            return object == null ? null : object.getObject(key, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The array under key; null when it is absent.
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        try {
            JSONObject object = JSON.parseObject(json);
            JSONArray array = object == null ? null : object.getJSONArray(key);
            // Unlike jsonString2Beans, this gives null, not an empty list, for a missing key; an
            // empty array under the key gives an empty list.
            return array == null ? null : array.toJavaList(clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
