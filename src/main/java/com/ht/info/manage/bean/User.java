/*
 * Holds the login reply and is kept as the current user, so its token and lists outlive the call.
 * The role code is read from type, falling back to tpye when type is empty. doctor and patient are
 * lists that may be null, so a caller checks for null and then picks the entry it needs.
 */
package com.ht.info.manage.bean;

import java.util.List;

/**
 * The login reply (its fields sit at the top level of the body), cached as the logged-in user.
 * type "1" is a doctor, "2" a patient; tpye is the server's misspelt copy, read when type is empty.
 */
public class User {
    private String token;
    private String type;
    /**
     * Kept as a separate field so that whichever spelling a reply used is still captured.
     */
    private String tpye;
    private List<DocterBean> doctor;
    private List<PatientBean> patient;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTpye() {
        return tpye;
    }

    public void setTpye(String tpye) {
        this.tpye = tpye;
    }

    public List<DocterBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DocterBean> doctor) {
        this.doctor = doctor;
    }

    public List<PatientBean> getPatient() {
        return patient;
    }

    public void setPatient(List<PatientBean> patient) {
        this.patient = patient;
    }
}
