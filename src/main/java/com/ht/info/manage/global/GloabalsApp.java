/*
 * Holds string keys shared across the app, including the preference keys RobotApplication uses to
 * store the push registration id and phone type.
 */
package com.ht.info.manage.global;

public class GloabalsApp {
    public static final String SW_OFF_KEY = "sw-off-key";
    public static final String UNIT_KEY = "unit-key";
    public static final String TODAY_MSG = "today-msg";

    /**
     * jpush保存的id的key值
     */
    public static final String JPUSH_ID = "jpushid";

    /**
     * 保存当前手机的类型
     */
    public static final String JPUSH_TYPE = "jpushType";
}
