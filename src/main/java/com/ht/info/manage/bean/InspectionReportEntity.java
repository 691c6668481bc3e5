/*
 * One inspection report row, whose columns 0 to 7 InspectionReportEntityDao reads and writes, plus
 * eight lazily loaded lists of HtMediaEntity. The DAO's attachEntity hands each entity it manages
 * a DaoSession through __setDaoSession. Each list getter then asks that session's HtMediaEntityDao
 * for the media whose matching report column equals id, caches the result and returns that same
 * list on later calls. Calling a list getter on an instance made with new and never attached
 * throws DaoException.
 */
package com.ht.info.manage.bean;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One inspection report. Its media lists are to-many relations onto HtMediaEntity, each joined
 * through a different report id column (see HtMediaEntityDao); they are read on first access and
 * then kept on this instance.
 */
public class InspectionReportEntity {
    /**
     * A boxed Long: null means not yet inserted. hasKey checks it for null, and
     * updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private String reportNumber; // 报告编号
    private String inspectorName; // 检验人员
    private String inspectorNum; // 检验人员工号
    private String assistantInspectorName; // 协助检验人员
    private String assistantInspectorNum; // 协助检验人员工号
    /**
     * Kept as a String in a TEXT column; nothing in this class or its DAO parses it.
     */
    private String date;
    /**
     * Any status value passes through unchanged; only "1" has a stated meaning.
     */
    private String status; // "1" 未上传
    /**
     * None of these lists appears in the DAO's Properties or bindValues, so inserting or updating
     * a report never writes them.
     */
    private List<HtMediaEntity> inspectorElevatorInfo; // reportId
    private List<HtMediaEntity> inspectorElevatorInfo1; // reportAId
    private List<HtMediaEntity> safetyLinkageTest; // reportBId
    private List<HtMediaEntity> brakeTest; // reportCId
    private List<HtMediaEntity> bufferCompressionTest; // reportDId
    private List<HtMediaEntity> keyComponentRecord; // reportEId
    private List<HtMediaEntity> overallOperationRecord; // reportFId
    private List<HtMediaEntity> fullRecord; // reportGId

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The argument order must match column indices 0 to 7, because readEntity calls this
     * constructor positionally.
     */
    public InspectionReportEntity(Long id, String reportNumber, String inspectorName,
            String inspectorNum, String assistantInspectorName, String assistantInspectorNum,
            String date, String status) {
        // The lists are left null here, and null is what makes each getter run its query on first
        // access.
        this.id = id;
        this.reportNumber = reportNumber;
        this.inspectorName = inspectorName;
        this.inspectorNum = inspectorNum;
        this.assistantInspectorName = assistantInspectorName;
        this.assistantInspectorNum = assistantInspectorNum;
        this.date = date;
        this.status = status;
    }

    /**
     * Leaves every field null, id included, so hasKey is false and the DAO treats the entity as
     * new.
     */
    public InspectionReportEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getInspectorNum() {
        return inspectorNum;
    }

    public void setInspectorNum(String inspectorNum) {
        this.inspectorNum = inspectorNum;
    }

    public String getAssistantInspectorName() {
        return assistantInspectorName;
    }

    public void setAssistantInspectorName(String assistantInspectorName) {
        this.assistantInspectorName = assistantInspectorName;
    }

    public String getAssistantInspectorNum() {
        return assistantInspectorNum;
    }

    public void setAssistantInspectorNum(String assistantInspectorNum) {
        this.assistantInspectorNum = assistantInspectorNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getInspectorElevatorInfo() {
        // null marks a list that has not been loaded; once a query result is stored, later calls
        // return it without querying again, even if it is empty.
        if (inspectorElevatorInfo == null) {
            // Copied to a local so that the null check and the lookup see the same session even if
            // __setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // The query runs outside the lock, so two threads that both find null both query; the
            // lock only decides which result is kept.
            List<HtMediaEntity> inspectorElevatorInfoNew = targetDao._queryInspectionReportEntity_InspectorElevatorInfo(id);
            synchronized (this) {
                // Checking again under the lock makes the first stored list win, so every later
                // caller gets that one instance.
                if (inspectorElevatorInfo == null) {
                    inspectorElevatorInfo = inspectorElevatorInfoNew;
                }
            }
        }
        // Callers get the cached list itself, so adding to or removing from it changes what later
        // calls return.
        return inspectorElevatorInfo;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportAId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getInspectorElevatorInfo1() {
        // Each list has its own null marker, so loading one list never loads the others.
        if (inspectorElevatorInfo1 == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            List<HtMediaEntity> inspectorElevatorInfo1New = targetDao._queryInspectionReportEntity_InspectorElevatorInfo1(id);
            synchronized (this) {
                if (inspectorElevatorInfo1 == null) {
                    inspectorElevatorInfo1 = inspectorElevatorInfo1New;
                }
            }
        }
        return inspectorElevatorInfo1;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportBId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getSafetyLinkageTest() {
        if (safetyLinkageTest == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // The query uses whatever id holds at the first call, and changing id later does not
            // reload this cached list.
            List<HtMediaEntity> safetyLinkageTestNew = targetDao._queryInspectionReportEntity_SafetyLinkageTest(id);
            synchronized (this) {
                if (safetyLinkageTest == null) {
                    safetyLinkageTest = safetyLinkageTestNew;
                }
            }
        }
        return safetyLinkageTest;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportCId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getBrakeTest() {
        if (brakeTest == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // This runs one query per instance, unless several threads race on the first call.
            List<HtMediaEntity> brakeTestNew = targetDao._queryInspectionReportEntity_BrakeTest(id);
            synchronized (this) {
                if (brakeTest == null) {
                    brakeTest = brakeTestNew;
                }
            }
        }
        return brakeTest;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportDId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getBufferCompressionTest() {
        if (bufferCompressionTest == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // This field is never reset to null in this class, so newer database rows are seen
            // only through a new entity instance.
            List<HtMediaEntity> bufferCompressionTestNew = targetDao._queryInspectionReportEntity_BufferCompressionTest(id);
            synchronized (this) {
                if (bufferCompressionTest == null) {
                    bufferCompressionTest = bufferCompressionTestNew;
                }
            }
        }
        return bufferCompressionTest;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportEId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getKeyComponentRecord() {
        if (keyComponentRecord == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // The exception is thrown before any query, so the field stays null and the getter
                // can be called again once the entity is attached.
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            List<HtMediaEntity> keyComponentRecordNew = targetDao._queryInspectionReportEntity_KeyComponentRecord(id);
            synchronized (this) {
                if (keyComponentRecord == null) {
                    keyComponentRecord = keyComponentRecordNew;
                }
            }
        }
        return keyComponentRecord;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportFId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getOverallOperationRecord() {
        if (overallOperationRecord == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // Same lazy pattern, keyed on the reportFId column.
            List<HtMediaEntity> overallOperationRecordNew = targetDao._queryInspectionReportEntity_OverallOperationRecord(id);
            synchronized (this) {
                if (overallOperationRecord == null) {
                    overallOperationRecord = overallOperationRecordNew;
                }
            }
        }
        return overallOperationRecord;
    }

    /**
     * To-many relationship, resolved on first access: the media rows whose reportGId is this id.
     * Changes to the list are not persisted, save or delete the HtMediaEntity itself.
     */
    public List<HtMediaEntity> getFullRecord() {
        if (fullRecord == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HtMediaEntityDao targetDao = daoSession.getHtMediaEntityDao();
            // The last of the eight relations; a new relation needs its own field, a getter like
            // this one and a matching query method on HtMediaEntityDao.
            List<HtMediaEntity> fullRecordNew = targetDao._queryInspectionReportEntity_FullRecord(id);
            synchronized (this) {
                if (fullRecord == null) {
                    fullRecord = fullRecordNew;
                }
            }
        }
        return fullRecord;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // InspectionReportEntityDao.attachEntity calls this. Passing null makes the unloaded lists
        // throw again, while lists already loaded stay cached.
        this.daoSession = daoSession;
    }
}
