/*
 * Integer tags that mark an adapter as a year, month or day wheel, kept only in source.
 */
package com.ht.info.manage.widget.date;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IWheelType {
    int WHEEL_TYPE_YEAR = 1;
    int WHEEL_TYPE_MONTH = 2;
    int WHEEL_TYPE_DAY = 3;
}
