/*
 * Maps SoundRecordBean objects to rows of SOUND_RECORD_BEAN for greenDAO's AbstractDao, which
 * calls these hooks during insert, update, load and delete. Properties fixes each field's column
 * index and name. bindValues writes a bean into a prepared statement, while readEntity and readKey
 * turn a cursor row back into a bean or a key. updateKeyAfterInsert stores the new row id in the
 * bean. The column order must agree in all of these places: index 0 is _id and index 5 is PATH,
 * and each statement slot is one higher than its index.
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
 * DAO for table "SOUND_RECORD_BEAN".
*/
public class SoundRecordBeanDao extends AbstractDao<SoundRecordBean, Long> {

    public static final String TABLENAME = "SOUND_RECORD_BEAN";

    /**
     * Properties of entity SoundRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Id passes true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PatientId = new Property(1, Long.class, "patientId", false, "PATIENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Dft = new Property(3, boolean.class, "dft", false, "DFT");
        public final static Property Time = new Property(4, Integer.class, "time", false, "TIME");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
    }


    public SoundRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SoundRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so calling this on every start leaves
        // an existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DFT is NOT NULL because its field is a primitive; a boolean is stored as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATIENT_ID\" INTEGER," + // 1: patientId
                "\"NAME\" TEXT," + // 2: name
                "\"DFT\" INTEGER NOT NULL ," + // 3: dft
                "\"TIME\" INTEGER," + // 4: time
                "\"PATH\" TEXT);"); // 5: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; true turns the drop
        // into a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoundRecordBean entity) {
        // Bindings are cleared first so that a null field left unbound below goes in as NULL
        // rather than as the value from the previous bean on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is _id; leaving it unbound when id is null lets the INTEGER PRIMARY KEY
            // AUTOINCREMENT column choose the id on insert.
            stmt.bindLong(1, id);
        }
 
        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(2, patientId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Always bound, as 1 for true and 0 for false, so the NOT NULL column never receives NULL.
        stmt.bindLong(4, entity.getDft() ? 1L: 0L);
 
        Integer time = entity.getTime();
        if (time != null) {
            // bindLong widens the Integer; the slot is always the Property index plus one, so time
            // at index 4 goes to slot 5.
            stmt.bindLong(5, time);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoundRecordBean entity) {
        // Same indices as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(2, patientId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getDft() ? 1L: 0L);
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column; a NULL there yields a null key rather than the 0 that
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SoundRecordBean readEntity(Cursor cursor, int offset) {
        // Each cursor index comes from Properties plus offset, for example name at offset + 2.
        // NULL columns become null fields, and getShort(...) != 0 turns the stored 0 or 1 back
        // into dft.
        SoundRecordBean entity = new SoundRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // patientId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getShort(offset + 3) != 0, // dft
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SoundRecordBean entity, int offset) {
        // Refills an existing bean in place, using the same index mapping and null handling as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPatientId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDft(cursor.getShort(offset + 3) != 0);
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SoundRecordBean entity, long rowId) {
        // Writes the SQLite row id back so the bean can be updated or deleted afterwards; the row
        // id equals _id because _id is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SoundRecordBean entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SoundRecordBean entity) {
        // A bean whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of this table.
        return true;
    }
    
}
