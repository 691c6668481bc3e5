/*
 * Serializable value object for one drug course, carried in server replies, including inside
 * PatientBean.tbDrugList, and edited on the client. A dose is number units of unit, taken at each
 * time listed in tbTimes. Doses fall on the days given by fxyPl, counting from startdate for
 * duration days. Dates and counts travel as Strings, so callers parse them themselves. Only fxyPl
 * and the times list have non-null defaults.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A medication reminder (one drug course of a patient). enddate and enddays are worked out by the
 * server; patientName is set on the client only. tbTimes is never null, a new bean counts its size.
 */
public class RemindBean implements Serializable {
    private Integer id;
    private Integer patientid;
    private String name;
    private String category; // Dic.DEFECT_TYPE 的值
    /**
     * Boxed Float, so it is null when unset; unbox it only after a check.
     */
    private Float number; // 每次用量
    private String unit;
    /**
     * Primitive, so a reminder whose value was never set reads as 0, the every-day case.
     */
    private int fxyPl; // 0 每天, N 每隔N天
    /**
     * Starts as an empty ArrayList, so a new bean has zero dose times; setTbTimes replaces the
     * list object itself rather than copying into it.
     */
    private List<NaozItemBean> tbTimes = new ArrayList<>();
    private String startdate; // yyyy-MM-dd
    /**
     * A count of days held as text, for example "7"; it must be parsed before any date arithmetic.
     */
    private String duration; // 天数
    private String drugsum;
    private String isnext; // "1" 需要复诊
    private String indication;
    private String content;
    private String enddate; // yyyy-MM-dd
    private String enddays; // 剩余天数
    private String icon;
    /**
     * Holds the owner's name for display, since otherwise only patientid links the reminder to a
     * PatientBean.
     */
    private String patientName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPatientid() {
        return patientid;
    }

    public void setPatientid(Integer patientid) {
        this.patientid = patientid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Float getNumber() {
        return number;
    }

    public void setNumber(Float number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFxyPl() {
        return fxyPl;
    }

    public void setFxyPl(int fxyPl) {
        this.fxyPl = fxyPl;
    }

    /**
     * Returns the stored list itself, so adding a NaozItemBean through it changes this reminder.
     */
    public List<NaozItemBean> getTbTimes() {
        return tbTimes;
    }

    public void setTbTimes(List<NaozItemBean> tbTimes) {
        this.tbTimes = tbTimes;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDrugsum() {
        return drugsum;
    }

    public void setDrugsum(String drugsum) {
        this.drugsum = drugsum;
    }

    public String getIsnext() {
        return isnext;
    }

    public void setIsnext(String isnext) {
        this.isnext = isnext;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getEnddays() {
        return enddays;
    }

    public void setEnddays(String enddays) {
        this.enddays = enddays;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
