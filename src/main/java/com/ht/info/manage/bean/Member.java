/*
 * Names one inspector inside a report request; like MediaBean it is filled through setters and has
 * no getters.
 */
package com.ht.info.manage.bean;

/**
 * An inspector of a report: number and name.
 */
public class Member {
    private String num;
    private String name;

    public void setNum(String num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }
}
