/*
 * Reads values from the app's BuildConfig class by reflection, looking up its public fields by
 * name instead of referencing them at compile time. getBuildConfigValue does the lookup, and the
 * two getters turn a null result into a fallback string.
 */
package com.ht.info.manage.util;

import java.lang.reflect.Field;

/**
 * <p/>
 * 功能描述：通过反射读取BuildConfig中的版本信息
 **/
public class IdeCompat {

    /**
     * 发布日期
     */
    public static String getBuildTime() {
        // When the field is absent or unreadable, a fixed fallback string is returned instead of
        // null.
        Object value = getBuildConfigValue("RELEASE_DATE");
        if (value == null) {
            return "2016/01/01";
        } else {
            return (String) value;
        }
    }

    /**
     * 获取APP VersionName
     */
    public static String getVersion() {
        Object value = getBuildConfigValue("VERSION_NAME");
        if (value == null) {
            return "";
        } else {
            return (String) value;
        }
    }

    /**
     * Scans the public fields for an exact name match and returns a String value as is, or an int
     * as a boxed Integer. A field of any other type, no match, a missing class or an access
     * failure all yield null, the last two after printing a stack trace.
     */
    public static Object getBuildConfigValue(String fieldName) {
        try {
            Field[] fields = getBuildConfigFields();
            for (Field field : fields) {
                String name = field.getName();
                if (fieldName.equals(name)) {
                    // Types are compared by class name. int.class.getName() is "int", so only
                    // primitive int fields take the second branch, not Integer.
                    if (field.getType().getName().equals(String.class.getName())) {
                        // get(null) reads a static field, so no BuildConfig instance is needed.
                        return field.get(null);
                    } else if (field.getType().getName().equals(int.class.getName())) {
                        return field.getInt(null);
                    }
                }

            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Class<?> getBuildConfigClass() throws ClassNotFoundException {
        String buildConfigClassName = "com.ht.info.manage.BuildConfig";
        return Class.forName(buildConfigClassName);
    }

    public static Field[] getBuildConfigFields() throws ClassNotFoundException {
        return getBuildConfigClass().getFields();
    }
}
