/*
 * Maps HtMediaEntity objects to rows of the HT_MEDIA_ENTITY SQLite table through greenDAO's
 * AbstractDao. The Properties table, the CREATE TABLE column list, the bind indexes in both
 * bindValues overloads and the cursor offsets in readEntity all follow one column order. A column
 * that is added or moved must therefore change in all of these places together. Inserts bind
 * entity fields into a statement, updateKeyAfterInsert copies the row id SQLite assigns back to
 * the entity, and reads rebuild entities from a cursor. Eight lazily built, cached queries each
 * return the media rows whose matching report column equals a given id.
 */
package com.ht.info.manage.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "HT_MEDIA_ENTITY".
*/
public class HtMediaEntityDao extends AbstractDao<HtMediaEntity, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out literally instead of using
     * this constant, so renaming the table means editing those statements too.
     */
    public static final String TABLENAME = "HT_MEDIA_ENTITY";

    /**
     * Properties of entity HtMediaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, primary-key flag and SQL
         * column name. The ordinal is the cursor column read in readEntity and is one less than
         * the statement index used in bindValues; for example, ReportAId has ordinal 2 and bind
         * index 3. Only Id is flagged as the key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReportId = new Property(1, Long.class, "reportId", false, "REPORT_ID");
        public final static Property ReportAId = new Property(2, Long.class, "reportAId", false, "REPORT_AID");
        public final static Property ReportBId = new Property(3, Long.class, "reportBId", false, "REPORT_BID");
        public final static Property ReportCId = new Property(4, Long.class, "reportCId", false, "REPORT_CID");
        public final static Property ReportDId = new Property(5, Long.class, "reportDId", false, "REPORT_DID");
        public final static Property ReportEId = new Property(6, Long.class, "reportEId", false, "REPORT_EID");
        public final static Property ReportFId = new Property(7, Long.class, "reportFId", false, "REPORT_FID");
        public final static Property ReportGId = new Property(8, Long.class, "reportGId", false, "REPORT_GID");
        public final static Property FileType = new Property(9, int.class, "fileType", false, "FILE_TYPE");
        public final static Property LocalPath = new Property(10, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Duration = new Property(11, long.class, "duration", false, "DURATION");
        public final static Property OnlinePath = new Property(12, String.class, "onlinePath", false, "ONLINE_PATH");
    }

    /**
     * One cached query per report column, built on first use under the DAO's lock and reused
     * afterwards; each query selects rows whose column equals a single bound parameter.
     */
    private Query<HtMediaEntity> inspectionReportEntity_InspectorElevatorInfoQuery;
    private Query<HtMediaEntity> inspectionReportEntity_InspectorElevatorInfo1Query;
    private Query<HtMediaEntity> inspectionReportEntity_BrakeTestQuery;
    private Query<HtMediaEntity> inspectionReportEntity_BufferCompressionTestQuery;
    private Query<HtMediaEntity> inspectionReportEntity_FullRecordQuery;
    private Query<HtMediaEntity> inspectionReportEntity_KeyComponentRecordQuery;
    private Query<HtMediaEntity> inspectionReportEntity_OverallOperationRecordQuery;
    private Query<HtMediaEntity> inspectionReportEntity_SafetyLinkageTestQuery;

    /**
     * Builds the DAO without a session; DaoSession uses the constructor below, which takes the
     * session.
     */
    public HtMediaEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HtMediaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id uses AUTOINCREMENT, so an insert with no id gets a new row id. FILE_TYPE and
        // DURATION are NOT NULL because they back primitive fields, while the report columns and
        // both paths may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HT_MEDIA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REPORT_ID\" INTEGER," + // 1: reportId
                "\"REPORT_AID\" INTEGER," + // 2: reportAId
                "\"REPORT_BID\" INTEGER," + // 3: reportBId
                "\"REPORT_CID\" INTEGER," + // 4: reportCId
                "\"REPORT_DID\" INTEGER," + // 5: reportDId
                "\"REPORT_EID\" INTEGER," + // 6: reportEId
                "\"REPORT_FID\" INTEGER," + // 7: reportFId
                "\"REPORT_GID\" INTEGER," + // 8: reportGId
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 9: fileType
                "\"LOCAL_PATH\" TEXT," + // 10: localPath
                "\"DURATION\" INTEGER NOT NULL ," + // 11: duration
                "\"ONLINE_PATH\" TEXT);"); // 12: onlinePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail; when it
        // is true, the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HT_MEDIA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HtMediaEntity entity) {
        // Clearing first matters because the statement is reused. Any null field below is skipped
        // rather than bound; without the clear, that slot would keep the previous entity's value
        // instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the row id through AUTOINCREMENT;
        // updateKeyAfterInsert then stores that id on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        Long reportAId = entity.getReportAId();
        if (reportAId != null) {
            stmt.bindLong(3, reportAId);
        }
 
        Long reportBId = entity.getReportBId();
        if (reportBId != null) {
            stmt.bindLong(4, reportBId);
        }
 
        Long reportCId = entity.getReportCId();
        if (reportCId != null) {
            stmt.bindLong(5, reportCId);
        }
 
        Long reportDId = entity.getReportDId();
        if (reportDId != null) {
            stmt.bindLong(6, reportDId);
        }
 
        Long reportEId = entity.getReportEId();
        if (reportEId != null) {
            stmt.bindLong(7, reportEId);
        }
 
        Long reportFId = entity.getReportFId();
        if (reportFId != null) {
            stmt.bindLong(8, reportFId);
        }
 
        Long reportGId = entity.getReportGId();
        if (reportGId != null) {
            stmt.bindLong(9, reportGId);
        }
        // Primitive fields are always bound, so an entity whose file type or duration was never
        // set stores 0.
        stmt.bindLong(10, entity.getFileType());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(11, localPath);
        }
        stmt.bindLong(12, entity.getDuration());
 
        String onlinePath = entity.getOnlinePath();
        if (onlinePath != null) {
            stmt.bindString(13, onlinePath);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; both overloads must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HtMediaEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(2, reportId);
        }
 
        Long reportAId = entity.getReportAId();
        if (reportAId != null) {
            stmt.bindLong(3, reportAId);
        }
 
        Long reportBId = entity.getReportBId();
        if (reportBId != null) {
            stmt.bindLong(4, reportBId);
        }
 
        Long reportCId = entity.getReportCId();
        if (reportCId != null) {
            stmt.bindLong(5, reportCId);
        }
 
        Long reportDId = entity.getReportDId();
        if (reportDId != null) {
            stmt.bindLong(6, reportDId);
        }
 
        Long reportEId = entity.getReportEId();
        if (reportEId != null) {
            stmt.bindLong(7, reportEId);
        }
 
        Long reportFId = entity.getReportFId();
        if (reportFId != null) {
            stmt.bindLong(8, reportFId);
        }
 
        Long reportGId = entity.getReportGId();
        if (reportGId != null) {
            stmt.bindLong(9, reportGId);
        }
        stmt.bindLong(10, entity.getFileType());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(11, localPath);
        }
        stmt.bindLong(12, entity.getDuration());
 
        String onlinePath = entity.getOnlinePath();
        if (onlinePath != null) {
            stmt.bindString(13, onlinePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the slice of columns starting at offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HtMediaEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so a query that places this
        // table's columns after other columns passes a non-zero offset; with offset 5, for
        // example, localPath is read from cursor column 15. Nullable columns are checked with
        // isNull first so that a stored NULL comes back as null rather than as a number.
        HtMediaEntity entity = new HtMediaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reportId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // reportAId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // reportBId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // reportCId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // reportDId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // reportEId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // reportFId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // reportGId
            cursor.getInt(offset + 9), // fileType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // localPath
            cursor.getLong(offset + 11), // duration
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // onlinePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HtMediaEntity entity, int offset) {
        // Fills an existing instance in place, using the same column layout as the constructor
        // form, and overwrites every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReportAId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReportBId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReportCId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setReportDId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setReportEId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setReportFId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setReportGId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFileType(cursor.getInt(offset + 9));
        entity.setLocalPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDuration(cursor.getLong(offset + 11));
        entity.setOnlinePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HtMediaEntity entity, long rowId) {
        // Runs after an insert with the row id SQLite returned; writing it to the entity lets
        // later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HtMediaEntity entity) {
        // A null entity returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HtMediaEntity entity) {
        // Reports whether the entity carries an id; a fresh entity that was never inserted returns
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "inspectionReportEntity_InspectorElevatorInfo" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_InspectorElevatorInfo(Long reportId) {
        // Locking on the DAO stops two threads from both building the query; once it is built,
        // every call reuses it.
        synchronized (this) {
            if (inspectionReportEntity_InspectorElevatorInfoQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which setParameter below
                // replaces before each run.
                queryBuilder.where(Properties.ReportId.eq(null));
                inspectionReportEntity_InspectorElevatorInfoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change a run on another thread.
        Query<HtMediaEntity> query = inspectionReportEntity_InspectorElevatorInfoQuery.forCurrentThread();
        query.setParameter(0, reportId);
        // With reportId 42, this lists every media row whose REPORT_ID is 42; rows linked only
        // through REPORT_AID to REPORT_GID are not returned.
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_InspectorElevatorInfo1" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_InspectorElevatorInfo1(Long reportAId) {
        // Same lock-build-reuse pattern as above, but matching on REPORT_AID instead of REPORT_ID.
        synchronized (this) {
            if (inspectionReportEntity_InspectorElevatorInfo1Query == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportAId.eq(null));
                inspectionReportEntity_InspectorElevatorInfo1Query = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_InspectorElevatorInfo1Query.forCurrentThread();
        query.setParameter(0, reportAId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_SafetyLinkageTest" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_SafetyLinkageTest(Long reportBId) {
        // Same pattern, matching rows on REPORT_BID.
        synchronized (this) {
            if (inspectionReportEntity_SafetyLinkageTestQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportBId.eq(null));
                inspectionReportEntity_SafetyLinkageTestQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_SafetyLinkageTestQuery.forCurrentThread();
        query.setParameter(0, reportBId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_BrakeTest" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_BrakeTest(Long reportCId) {
        // Same pattern, matching rows on REPORT_CID.
        synchronized (this) {
            if (inspectionReportEntity_BrakeTestQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportCId.eq(null));
                inspectionReportEntity_BrakeTestQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_BrakeTestQuery.forCurrentThread();
        query.setParameter(0, reportCId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_BufferCompressionTest" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_BufferCompressionTest(Long reportDId) {
        // Same pattern, matching rows on REPORT_DID.
        synchronized (this) {
            if (inspectionReportEntity_BufferCompressionTestQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportDId.eq(null));
                inspectionReportEntity_BufferCompressionTestQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_BufferCompressionTestQuery.forCurrentThread();
        query.setParameter(0, reportDId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_KeyComponentRecord" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_KeyComponentRecord(Long reportEId) {
        // Same pattern, matching rows on REPORT_EID.
        synchronized (this) {
            if (inspectionReportEntity_KeyComponentRecordQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportEId.eq(null));
                inspectionReportEntity_KeyComponentRecordQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_KeyComponentRecordQuery.forCurrentThread();
        query.setParameter(0, reportEId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_OverallOperationRecord" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_OverallOperationRecord(Long reportFId) {
        // Same pattern, matching rows on REPORT_FID.
        synchronized (this) {
            if (inspectionReportEntity_OverallOperationRecordQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportFId.eq(null));
                inspectionReportEntity_OverallOperationRecordQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_OverallOperationRecordQuery.forCurrentThread();
        query.setParameter(0, reportFId);
        return query.list();
    }

    /** Internal query to resolve the "inspectionReportEntity_FullRecord" to-many relationship of InspectionReportEntity. */
    public List<HtMediaEntity> _queryInspectionReportEntity_FullRecord(Long reportGId) {
        // Same pattern, matching rows on REPORT_GID.
        synchronized (this) {
            if (inspectionReportEntity_FullRecordQuery == null) {
                QueryBuilder<HtMediaEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReportGId.eq(null));
                inspectionReportEntity_FullRecordQuery = queryBuilder.build();
            }
        }
        Query<HtMediaEntity> query = inspectionReportEntity_FullRecordQuery.forCurrentThread();
        // The id becomes parameter 0 of this thread's copy of the query; an empty list means no
        // row holds that id in REPORT_GID.
        query.setParameter(0, reportGId);
        return query.list();
    }

}
