/*
 * Holds the process-wide DaoSession. init builds a DaoMaster on a writable database and keeps the
 * session it creates. getDaoSession then hands that same session to every caller.
 */
package com.ht.info.manage.database;

import android.content.Context;

import com.ht.info.manage.bean.DaoMaster;
import com.ht.info.manage.bean.DaoSession;

/**
 * 数据库管理单例: init opens the database once per process, and every later caller shares the
 * one DaoSession it makes.
 */
public class DaoManager {

    private static final String DB_NAME = "ht_info.db";

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static volatile DaoManager instance = new DaoManager();

    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return instance;
    }

    private DaoManager() {
    }

    /**
     * Must run before the first DaoUtilsStore use. Later calls keep the session already open.
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null) {
            return;
        }
        // The application context lets the open helper outlive whichever activity or service
        // called init.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
