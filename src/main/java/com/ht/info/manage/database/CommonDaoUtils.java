/*
 * Wraps the greenDAO DAO of one entity type in a small set of create, read, update and delete
 * calls. Writes pass straight to the DAO and let its exceptions reach the caller. Reads catch any
 * exception and log it under TAG with the entity's class name.
 */
package com.ht.info.manage.database;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 通用的增删改查: one instance wraps the DAO of one entity type. Queries give null when the
 * database call fails, and callers fall back to an empty result.
 */
public class CommonDaoUtils<T> {

    private static final String TAG = CommonDaoUtils.class.getSimpleName();

    /**
     * Used only to name the entity in log lines.
     */
    private final Class<T> entityClass;
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /**
     * Inserts a new row; the entity gets the row id as its key.
     */
    public void insert(T entity) {
        // Exceptions are not caught here, for example a clash on an existing key, so they reach
        // the caller.
        entityDao.insert(entity);
    }

    /**
     * Writes the entity back to its row; the entity must carry its key.
     */
    public void update(T entity) {
        entityDao.update(entity);
    }

    public void delete(T entity) {
        entityDao.delete(entity);
    }

    /**
     * Deletes all given rows in one transaction.
     */
    public void deleteMulti(List<T> entities) {
        // A failure rolls back the whole transaction, so either all of the rows are deleted or
        // none are.
        entityDao.deleteInTx(entities);
    }

    /**
     * Null when no row has this id. With isClean the cached entities are dropped first, so the
     * row is read again from the database.
     */
    public T queryById(long id, boolean isClean) {
        try {
            if (isClean) {
                entityDao.detachAll();
            }
            // load also gives null when no row has this id, so a null result can mean either no
            // row or a failed read.
            return entityDao.load(id);
        } catch (Exception e) {
            Log.e(TAG, "queryById " + entityClass.getSimpleName(), e);
            return null;
        }
    }

    public List<T> queryAll() {
        try {
            // loadAll gives an empty list for an empty table, so a null result here always means
            // the read failed.
            return entityDao.loadAll();
        } catch (Exception e) {
            Log.e(TAG, "queryAll " + entityClass.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Forgets every cached entity of this type; later queries build new instances from the rows.
     */
    public void detachAll() {
        entityDao.detachAll();
    }

    /**
     * Rows matching all conditions. The conditions bind their values as SQL parameters.
     */
    public List<T> queryByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        try {
            // where joins cond and every condMore with AND. list runs the query at once and
            // returns the loaded rows.
            return entityDao.queryBuilder().where(cond, condMore).list();
        } catch (Exception e) {
            Log.e(TAG, "queryByQueryBuilder " + entityClass.getSimpleName(), e);
            return null;
        }
    }
}
