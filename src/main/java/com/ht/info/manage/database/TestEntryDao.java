/*
 * Maps TestEntry to a one-column SQLite table for greenDAO. createTable and dropTable shape the
 * table. bindValues copies the key into statements. readKey and the readEntity methods read column
 * 0 back out of a cursor. updateKeyAfterInsert stores the new row id in the entity.
 */
package com.ht.info.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ht.info.manage.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEST_ENTRY".
*/
public class TestEntryDao extends AbstractDao<TestEntry, Long> {

    public static final String TABLENAME = "TEST_ENTRY";

    /**
     * Properties of entity TestEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column 0 is the primary key, stored under the column name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TestEntryDao(DaoConfig config) {
        super(config);
    }
    
    public TestEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is kept, so creating the table twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestEntry entity) {
        // Statements are reused, so earlier bindings are cleared first. A null id stays unbound,
        // and SQLite then assigns the key itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestEntry entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is its id.
        // A SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TestEntry readEntity(Cursor cursor, int offset) {
        TestEntry entity = new TestEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TestEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TestEntry entity, long rowId) {
        // Keeps the entity in step with the row just written, so a later update or delete can find
        // it by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TestEntry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TestEntry entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
