/*
 * Request body for uploading one inspection report, built up through setters only and then sent
 * whole. It names the report and its date and two inspectors as Member objects. It also holds
 * seven separate MediaBean lists, one per test or record section. Each list field is independent
 * and starts null, so a section that is never set stays null rather than becoming an empty list.
 */
package com.ht.info.manage.bean;

import java.util.List;

/**
 * The upload request of one inspection report.
 */
public class ReportReq {
    private String reportNumber;
    /**
     * Plain text; no format is checked here.
     */
    private String date;
    private Member inspector;
    private Member assistantInspector;
    /**
     * The seven media lists are stored as given, not copied, so later changes to a list that was
     * passed in show up in the request.
     */
    private List<MediaBean> inspectorElevatorInfo;
    private List<MediaBean> safetyLinkageTest;
    private List<MediaBean> brakeTest;
    private List<MediaBean> bufferCompressionTest;
    private List<MediaBean> overallOperationRecord;
    private List<MediaBean> keyComponentRecord;
    private List<MediaBean> fullRecord;

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInspector(Member inspector) {
        this.inspector = inspector;
    }

    public void setAssistantInspector(Member assistantInspector) {
        this.assistantInspector = assistantInspector;
    }

    public void setInspectorElevatorInfo(List<MediaBean> inspectorElevatorInfo) {
        this.inspectorElevatorInfo = inspectorElevatorInfo;
    }

    public void setSafetyLinkageTest(List<MediaBean> safetyLinkageTest) {
        this.safetyLinkageTest = safetyLinkageTest;
    }

    public void setBrakeTest(List<MediaBean> brakeTest) {
        this.brakeTest = brakeTest;
    }

    public void setBufferCompressionTest(List<MediaBean> bufferCompressionTest) {
        this.bufferCompressionTest = bufferCompressionTest;
    }

    public void setOverallOperationRecord(List<MediaBean> overallOperationRecord) {
        this.overallOperationRecord = overallOperationRecord;
    }

    public void setKeyComponentRecord(List<MediaBean> keyComponentRecord) {
        this.keyComponentRecord = keyComponentRecord;
    }

    public void setFullRecord(List<MediaBean> fullRecord) {
        this.fullRecord = fullRecord;
    }
}
