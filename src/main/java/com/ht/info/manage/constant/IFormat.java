/*
 * Date and time pattern strings in SimpleDateFormat letter syntax, kept as shared constants.
 * SOURCE retention keeps the annotation type out of class files, so only its constant fields are
 * meant for use.
 */
package com.ht.info.manage.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IFormat {
	// 自定义时间格式使用此类中属性
	String FORMAT_YMDHMS_DEFAULT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Places literal Chinese hour, minute and second characters after each field.
	 */
	String FORMAT_YMDHMS_DEFAULTTSFM = "HH时mm分ss秒";
	/**
	 * Has no separator between the day and the hour.
	 */
	String FORMAT_YMDHMS_DEFAULTA = "yyyy-MM-ddHH:mm:ss";
	String FORMAT_YMDHM_DEFAULT = "yyyy-MM-dd HH:mm";
	String FORMAT_YMD_DEFAULT = "yyyy-MM-dd";
	String FORMAT_HM_DEFAULT = "HH:mm";
	String FORMAT_HMS_DEFAULT = "HH:mm:ss";
	/**
	 * Holds the same pattern as FORMAT_YMDHMS_DEFAULT.
	 */
	String FORMAT_YMD_HMS_DEFAULTA = "yyyy-MM-dd HH:mm:ss";
	String FORMAT_YMDHMS_DEFAULT_OTHER = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Uses hyphens instead of colons in the time part.
	 */
	String FORMAT_YMDHMS_DEFAULT_OTHER2 = "yyyy-MM-dd HH-mm-ss";
	String FORMAT_YMDHM_DEFAULT2 = "yyyy-MM-dd HH:mm";
	String MM = "MM";
	String MM_dd_HH_mm = "MM-dd HH:mm";
	/**
	 * Day of month followed by a literal 日, then hours and minutes.
	 */
	String FORMAT_HM_DEFAULT_2 = "dd日 HH:mm";
	String FORMAT_YMD = "yyyyMMdd";
	String FORMAT_YYYY_MM = "yyyy-MM";
	String FORMAT_MD_DEFAULT = "MM-dd";
	String FORMAT_YMD_ONEW = "yyyy-MM-dd";
	/**
	 * Hours and minutes followed by literal 点 and 分 characters.
	 */
	String FORMAT_MS_ = "HH点mm分";
}
