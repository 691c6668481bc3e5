package com.ht.info.manage;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zz.info.bjyzd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "stProduction";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.3.0";
  public static final String HOST = "http://app.example:8080";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String MI_APPID = "YOUR_MI_APPID";
  public static final String MI_APPKEY = "YOUR_MI_APPKEY";
  public static final String TYPE_FLAVOR = "stProduction";
  public static final String RELEASE_DATE = "2025/04/15 21:32:10";
}
