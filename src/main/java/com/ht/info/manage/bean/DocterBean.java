/*
 * Carries a doctor's profile between screens. It is Serializable so it can be put into an Intent
 * or Bundle extra, and because there is no serialVersionUID the JVM derives one from the class
 * shape, so any change to the fields breaks reading copies serialized earlier.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;

/**
 * A doctor's profile. edit is client only: the code ("1"-"5") of the field being edited.
 */
public class DocterBean implements Serializable {
    /**
     * A boxed Integer, so an unknown id stays null rather than 0, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String tel;
    private String jobtitle;
    private String background; // 专业背景
    private String experience; // 医疗经验
    private String icon;
    private String edit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
