/*
 * Holds one media file record: a row id, an integer file type, a local path, an online path and a
 * duration. Eight nullable Long fields each point at a report. HtMediaEntityDao selects media rows
 * by each of these columns separately, so which field is set decides which report list a row
 * appears in.
 */
package com.ht.info.manage.bean;

public class HtMediaEntity {
    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back here.
     */
    private Long id;
    private Long reportId; // 检验报告流水号
    /**
     * Like reportId, each of reportAId through reportGId is nullable, and a null value is stored
     * as SQL NULL.
     */
    private Long reportAId;
    private Long reportBId;
    private Long reportCId;
    private Long reportDId;
    private Long reportEId;
    private Long reportFId;
    private Long reportGId;
    /**
     * Primitive, so a new entity starts at 0, and the matching column is NOT NULL.
     */
    private int fileType;
    private String localPath;
    /**
     * Also primitive and stored in a NOT NULL column; it is 0 until set.
     */
    private long duration;

    private String onlinePath;

    /**
     * The argument order matches the column order that HtMediaEntityDao reads from a cursor, so
     * adding a field means updating both.
     */
    public HtMediaEntity(Long id, Long reportId, Long reportAId, Long reportBId,
            Long reportCId, Long reportDId, Long reportEId, Long reportFId,
            Long reportGId, int fileType, String localPath, long duration,
            String onlinePath) {
        this.id = id;
        this.reportId = reportId;
        this.reportAId = reportAId;
        this.reportBId = reportBId;
        this.reportCId = reportCId;
        this.reportDId = reportDId;
        this.reportEId = reportEId;
        this.reportFId = reportFId;
        this.reportGId = reportGId;
        this.fileType = fileType;
        this.localPath = localPath;
        this.duration = duration;
        this.onlinePath = onlinePath;
    }

    /**
     * Leaves every Long and String field null and both primitives 0, ready to be filled through
     * the setters.
     */
    public HtMediaEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportAId() {
        return this.reportAId;
    }

    public void setReportAId(Long reportAId) {
        this.reportAId = reportAId;
    }

    public Long getReportBId() {
        return this.reportBId;
    }

    public void setReportBId(Long reportBId) {
        this.reportBId = reportBId;
    }

    public Long getReportCId() {
        return this.reportCId;
    }

    public void setReportCId(Long reportCId) {
        this.reportCId = reportCId;
    }

    public Long getReportDId() {
        return this.reportDId;
    }

    public void setReportDId(Long reportDId) {
        this.reportDId = reportDId;
    }

    public Long getReportEId() {
        return this.reportEId;
    }

    public void setReportEId(Long reportEId) {
        this.reportEId = reportEId;
    }

    public Long getReportFId() {
        return this.reportFId;
    }

    public void setReportFId(Long reportFId) {
        this.reportFId = reportFId;
    }

    public Long getReportGId() {
        return this.reportGId;
    }

    public void setReportGId(Long reportGId) {
        this.reportGId = reportGId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }
}
