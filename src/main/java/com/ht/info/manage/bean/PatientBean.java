/*
 * Serializable value object for one patient, moved between server replies, client screens and the
 * login data in User. Every field is a boxed number, a String or a reference except selected,
 * which is a primitive that starts false. Code must therefore null-check numbers such as age,
 * height and weight before unboxing them. There is no logic here: each field has exactly one
 * getter and one setter, and none of them checks its value.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A patient. Several patients may share one tel (a family phone). doctor, edit and selected are
 * set on the client only; tbDrugList holds the running reminders in getPatientInfos replies.
 */
public class PatientBean implements Serializable {
    private Integer id;
    /**
     * Boxed Integer, so it may be null; unboxing it without a check throws NullPointerException.
     */
    private Integer doctorid;
    private String name;
    private String tel;
    /**
     * Any value other than "1", including null, reads as female under this convention.
     */
    private String sex; // "1" 男, else 女
    private Integer age;
    /**
     * Height is a boxed whole number and weight a boxed Float, so either can be null when unknown;
     * unbox them only after a null check.
     */
    private Integer height; // cm
    private Float weight; // kg
    private String marital;
    private String nation;
    private String idcard;
    private String addr;
    private String ybcard; // 医保卡号
    private String base; // 基础情况
    private String allerg; // 过敏史
    private String diseases; // 慢性病史
    private String icon;
    /**
     * Null unless a reply filled it; unlike RemindBean.tbTimes it has no default list.
     */
    private List<RemindBean> tbDrugList;
    private DocterBean doctor;
    private String edit;
    /**
     * A primitive, so a new bean starts false and this flag is never null, unlike edit, which is
     * kept as a String.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(Integer doctorid) {
        this.doctorid = doctorid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getYbcard() {
        return ybcard;
    }

    public void setYbcard(String ybcard) {
        this.ybcard = ybcard;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getAllerg() {
        return allerg;
    }

    public void setAllerg(String allerg) {
        this.allerg = allerg;
    }

    public String getDiseases() {
        return diseases;
    }

    public void setDiseases(String diseases) {
        this.diseases = diseases;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this bean.
     */
    public List<RemindBean> getTbDrugList() {
        return tbDrugList;
    }

    public void setTbDrugList(List<RemindBean> tbDrugList) {
        this.tbDrugList = tbDrugList;
    }

    public DocterBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DocterBean doctor) {
        this.doctor = doctor;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
