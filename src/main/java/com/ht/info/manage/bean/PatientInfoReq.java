/*
 * Wraps the single patient id that is sent as the body of a reminder list request.
 */
package com.ht.info.manage.bean;

/**
 * Body of the reminder list requests of one patient.
 */
public class PatientInfoReq {
    private Integer patientid;

    public Integer getPatientid() {
        return patientid;
    }

    public void setPatientid(Integer patientid) {
        this.patientid = patientid;
    }
}
