/*
 * Holds a single dose time as text; RemindBean keeps a list of these in tbTimes, one entry per
 * time of day.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;

/**
 * One dose time of a reminder.
 */
public class NaozItemBean implements Serializable {
    private String times; // HH:mm

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
