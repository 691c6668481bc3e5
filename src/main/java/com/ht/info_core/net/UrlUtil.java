/*
 * Maps request-type keys to relative endpoint paths with no host part. One instance, created
 * lazily through a holder class, serves all callers, and getUrl simply delegates to getPath. Only
 * RequestType constants are translated. Each one goes through a single switch case that appends a
 * fixed path to an empty buffer, and the switch has no default branch.
 */
package com.ht.info_core.net;

public class UrlUtil {
    /**
     * Path for CAMERA; unlike every other path, it ends with a slash.
     */
    public final static String SELECT = "select/";

    public static UrlUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns exactly the relative string from getPath, with no base address joined.
     */
    public String getUrl(InsuRequestType type) {
        return getPath(type);
    }

    /**
     * Starts from a fresh, empty buffer on each call. A null type fails the instanceof check and
     * returns an empty string, and so does an InsuRequestType that is not a RequestType. Any
     * RequestType without a case below also returns an empty string. For example,
     * drugs_files_update yields drugs/files/update.
     */
    public String getPath(InsuRequestType type) {
        StringBuffer url = new StringBuffer();
        if (type instanceof RequestType){
            switch ((RequestType) type) {
                case CAMERA:
                    url.append(SELECT);
                    break;
                case LOGIN:
                    url.append("drugs/login");
                    break;
                case drugs_patient_list:
                    url.append("drugs/patient/list");
                    break;
                case drugs_content_list:
                    url.append("drugs/content/list");
                    break;
                case drugs_patient:
                    url.append("drugs/patient");
                    break;
                case drugs_del:
                    url.append("drugs/del");
                    break;
                case drugs_doctor:
                    url.append("drugs/doctor");
                    break;
                case drugs_patient_getInfos:
                    url.append("drugs/patient/getInfos");
                    break;
                case drugs_patient_del:
                    url.append("drugs/patient/del");
                    break;
                case drugs_files:
                    url.append("drugs/files");
                    break;
                case drugs_files_update:
                    url.append("drugs/files/update");
                    break;
                case drugs_patient_update:
                    url.append("drugs/patient/update");
                    break;
                case drugs_doctor_update:
                    url.append("drugs/doctor/update");
                    break;
                case drugs_drug_list:
                    url.append("drugs/drug/list");
                    break;
                case drugs_drug_listD:
                    url.append("drugs/drug/listD");
                    break;
                case drugs_drug_listX:
                    url.append("drugs/drug/listX");
                    break;
                case drugs_drug:
                    url.append("drugs/drug");
                    break;
                case drugs_drug_del:
                    url.append("drugs/drug/del");
                    break;
                case drugs_files_del:
                    url.append("drugs/files/del");
                    break;
                case drugs_drug_update:
                    url.append("drugs/drug/update");
                    break;
                case LOGINOUT:
                    url.append("user/loginOut");
                    break;
                case VERIFICATIONCODEPIC:
                    url.append("drugs/getCode");
                    break;
                case drugs_files_list:
                    url.append("drugs/files/list");
                    break;
                case drugs_patient_getPatientInfos:
                    url.append("drugs/patient/getPatientInfos");
                    break;
                case drugs_drug_getDrugByName:
                    url.append("drugs/drug/getDrugByName");
                    break;
                case drugs_content:
                    url.append("drugs/content");
                    break;
                case drugs_setIdentifier:
                    url.append("drugs/setIdentifier");
                    break;
                case file_delete:
                    url.append("drugs/getCode");
                    break;
                case file_upload:
                    url.append("drugs/patient/upload");
                    break;
            }
        }


        return url.toString();
    }

    /**
     * Holder is loaded, and INSTANCE created, only on the first getInstance call; the JVM's class
     * initialization runs that step once, even when several callers arrive at the same time.
     */
    private static class Holder {
        private final static UrlUtil INSTANCE = new UrlUtil();
    }
}
