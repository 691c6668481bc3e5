/*
 * Maps InspectionReportEntity to the INSPECTION_REPORT_ENTITY table for greenDAO. Properties names
 * each column with its cursor index, and createTable and dropTable manage the schema. The two
 * bindValues overloads write fields into statements, and the readEntity methods build or refill
 * entities from a cursor row. The constructor that takes a session keeps it so attachEntity can
 * hand it to each entity, whose media list getters need it. The column order 0 to 7 is shared by
 * Properties, createTable, bindValues (at index + 1) and readEntity, so all four must change
 * together.
 */
package com.ht.info.manage.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSPECTION_REPORT_ENTITY".
*/
public class InspectionReportEntityDao extends AbstractDao<InspectionReportEntity, Long> {

    public static final String TABLENAME = "INSPECTION_REPORT_ENTITY";

    /**
     * Properties of entity InspectionReportEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor column position used by readEntity, and "_id" with pk set
         * true makes this the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReportNumber = new Property(1, String.class, "reportNumber", false, "REPORT_NUMBER");
        public final static Property InspectorName = new Property(2, String.class, "inspectorName", false, "INSPECTOR_NAME");
        public final static Property InspectorNum = new Property(3, String.class, "inspectorNum", false, "INSPECTOR_NUM");
        public final static Property AssistantInspectorName = new Property(4, String.class, "assistantInspectorName", false, "ASSISTANT_INSPECTOR_NAME");
        public final static Property AssistantInspectorNum = new Property(5, String.class, "assistantInspectorNum", false, "ASSISTANT_INSPECTOR_NUM");
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
    }

    /**
     * Null when the one-argument constructor is used; entities then get a null session, and their
     * list getters throw.
     */
    private DaoSession daoSession;


    public InspectionReportEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InspectionReportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table;
        // DaoMaster's OpenHelper passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, and an insert with a
        // null id gets the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_REPORT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REPORT_NUMBER\" TEXT," + // 1: reportNumber
                "\"INSPECTOR_NAME\" TEXT," + // 2: inspectorName
                "\"INSPECTOR_NUM\" TEXT," + // 3: inspectorNum
                "\"ASSISTANT_INSPECTOR_NAME\" TEXT," + // 4: assistantInspectorName
                "\"ASSISTANT_INSPECTOR_NUM\" TEXT," + // 5: assistantInspectorNum
                "\"DATE\" TEXT," + // 6: date
                "\"STATUS\" TEXT);"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_REPORT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionReportEntity entity) {
        // Cleared first because null fields are skipped, and on a reused statement a skipped slot
        // would otherwise keep the previous entity's value; a slot left unbound is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQL bind indices start at 1, so column n binds at n + 1, and an entity with an id
            // set is written with that exact key.
            stmt.bindLong(1, id);
        }
 
        String reportNumber = entity.getReportNumber();
        if (reportNumber != null) {
            // Null strings are skipped rather than bound, which after clearBindings stores NULL.
            stmt.bindString(2, reportNumber);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(3, inspectorName);
        }
 
        String inspectorNum = entity.getInspectorNum();
        if (inspectorNum != null) {
            stmt.bindString(4, inspectorNum);
        }
 
        String assistantInspectorName = entity.getAssistantInspectorName();
        if (assistantInspectorName != null) {
            stmt.bindString(5, assistantInspectorName);
        }
 
        String assistantInspectorNum = entity.getAssistantInspectorNum();
        if (assistantInspectorNum != null) {
            stmt.bindString(6, assistantInspectorNum);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionReportEntity entity) {
        // Same indices as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String reportNumber = entity.getReportNumber();
        if (reportNumber != null) {
            stmt.bindString(2, reportNumber);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(3, inspectorName);
        }
 
        String inspectorNum = entity.getInspectorNum();
        if (inspectorNum != null) {
            stmt.bindString(4, inspectorNum);
        }
 
        String assistantInspectorName = entity.getAssistantInspectorName();
        if (assistantInspectorName != null) {
            stmt.bindString(5, assistantInspectorName);
        }
 
        String assistantInspectorNum = entity.getAssistantInspectorNum();
        if (assistantInspectorNum != null) {
            stmt.bindString(6, assistantInspectorNum);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
    }

    @Override
    protected final void attachEntity(InspectionReportEntity entity) {
        // Gives the entity the session its to-many getters read through.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read from a wider row in which this table's columns start later;
        // a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InspectionReportEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull because getLong on NULL returns 0, and the check
        // keeps a NULL id as null rather than 0.
        InspectionReportEntity entity = new InspectionReportEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reportNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inspectorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspectorNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // assistantInspectorName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // assistantInspectorNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InspectionReportEntity entity, int offset) {
        // Refills an existing instance in place and leaves its cached media lists and session
        // untouched, since they are not columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInspectorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspectorNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAssistantInspectorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAssistantInspectorNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InspectionReportEntity entity, long rowId) {
        // Runs after an insert with SQLite's row id, so an entity inserted with a null id gets its
        // key here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InspectionReportEntity entity) {
        // A null entity yields a null key instead of throwing, while hasKey below has no such
        // check and throws NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InspectionReportEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write changes to rows that already exist.
        return true;
    }
    
}
