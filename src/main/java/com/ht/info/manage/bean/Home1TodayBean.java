/*
 * One slot of the today list: the long time values for the slot, a status code in ing, the patient
 * it belongs to and the RemindBean list shown under it. Every field is plain mutable state that
 * callers fill in through the setters.
 */
package com.ht.info.manage.bean;

import java.util.List;

/**
 * One time slot of the today view: the reminders of one patient at one time, or a 复诊 slot.
 */
public class Home1TodayBean {
    private long maxTimeL;
    private long minTimeL;
    private long onTimeL;
    /**
     * ing is a String, so compare it with equals("1") and not with ==.
     */
    private String ing; // 1 当前, 2 未到, 3 已过
    /**
     * Boxed, so it may be null, and unboxing it into an int then throws NullPointerException.
     */
    private Integer patientId;
    private String name;
    private String sex;
    private boolean next;
    /**
     * Free text holding either a clock value or the 复诊 label, so it cannot always be parsed as a
     * time.
     */
    private String time; // HH:mm 或 复诊
    /**
     * The setter stores the list as passed without copying it, so the caller and this bean share
     * one list.
     */
    private List<RemindBean> remindBeans;

    public void setMaxTimeL(long maxTimeL) {
        this.maxTimeL = maxTimeL;
    }

    public void setMinTimeL(long minTimeL) {
        this.minTimeL = minTimeL;
    }

    public long getOnTimeL() {
        return onTimeL;
    }

    public void setOnTimeL(long onTimeL) {
        this.onTimeL = onTimeL;
    }

    public String getIng() {
        return ing;
    }

    public void setIng(String ing) {
        this.ing = ing;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<RemindBean> getRemindBeans() {
        return remindBeans;
    }

    public void setRemindBeans(List<RemindBean> remindBeans) {
        this.remindBeans = remindBeans;
    }
}
