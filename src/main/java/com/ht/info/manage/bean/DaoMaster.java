/*
 * Wires greenDAO for four entity tables. createAllTables issues each DAO's CREATE TABLE, the
 * constructor registers each DAO class so that its config lands in daoConfigMap, and newSession
 * hands that map to a DaoSession. OpenHelper opens the database file at SCHEMA_VERSION and calls
 * createAllTables when the file is first created.
 */
package com.ht.info.manage.bean;

import android.content.Context;

import com.ht.info.manage.database.TestEntryDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Every DAO registered here must also be
 * registered in DaoSession, whose constructor looks each one up in daoConfigMap.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The master and OpenHelper are both built with this value, so they agree on the stored schema
     * version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HtMediaEntityDao.createTable(db, ifNotExists);
        InspectionReportEntityDao.createTable(db, ifNotExists);
        SoundRecordBeanDao.createTable(db, ifNotExists);
        TestEntryDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HtMediaEntityDao.class);
        registerDaoClass(InspectionReportEntityDao.class);
        registerDaoClass(SoundRecordBeanDao.class);
        registerDaoClass(TestEntryDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key within the session, so repeated loads of one row
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table when the database file is new. There is only schema version 1, so
     * there is nothing to upgrade yet.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false because onCreate runs only on a fresh file, where a plain CREATE TABLE has no
            // existing table to collide with.
            createAllTables(db, false);
        }
    }

}
