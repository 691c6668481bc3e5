/*
 * Both fields start null and are set separately; nothing here checks that doctorid is present
 * before the request is sent.
 */
package com.ht.info.manage.bean;

/**
 * Body of the doctor's patient list request: the doctor and a name filter.
 */
public class PatientListReq {
    private Integer doctorid;
    private String name;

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
}
