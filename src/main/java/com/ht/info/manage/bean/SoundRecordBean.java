/*
 * Entity persisted by greenDAO through SoundRecordBeanDao into table SOUND_RECORD_BEAN, one row
 * per bean. The DAO fills a bean either through the six-argument constructor or through the
 * setters. After an insert it writes the new row id back with setId. The no-argument constructor
 * leaves id null, which the DAO reads as a bean that is not yet stored.
 */
package com.ht.info.manage.bean;

/**
 * A patient's own recorded reminder voice. Each patient has at most one row, found through
 * patientId. dft true means the default spoken text is used instead of the recording at path.
 */
public class SoundRecordBean {
    /**
     * Null until the bean is inserted; the table's AUTOINCREMENT _id then supplies the value.
     */
    private Long id;
    private Long patientId;
    private String name;
    /**
     * dft is a primitive and is stored as a NOT NULL column, so callers can test it directly.
     */
    private boolean dft;
    private Integer time; // 录音时长(秒)
    /**
     * Stored in the PATH column and may be null, since the DAO binds it only when present.
     */
    private String path;

    /**
     * The argument order must match column indices 0 to 5, because readEntity calls this
     * constructor positionally.
     */
    public SoundRecordBean(Long id, Long patientId, String name, boolean dft, Integer time,
            String path) {
        this.id = id;
        this.patientId = patientId;
        this.name = name;
        this.dft = dft;
        this.time = time;
        this.path = path;
    }

    public SoundRecordBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named getDft rather than isDft, and the DAO calls it by this name.
     */
    public boolean getDft() {
        return dft;
    }

    public void setDft(boolean dft) {
        this.dft = dft;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
