/*
 * Builds one greenDAO session over a database. It takes a shared map of per-DAO configurations and
 * gives each of the four DAOs its own copy, with an identity scope of the requested type. It
 * registers every DAO under its entity class, so the base session's generic calls by entity class
 * reach the right DAO. clear() empties those identity scopes. The constructor expects the map to
 * hold an entry for all four DAO classes; a missing entry makes get return null and the clone call
 * fails.
 */
package com.ht.info.manage.bean;

import com.ht.info.manage.database.TestEntry;
import com.ht.info.manage.database.TestEntryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig htMediaEntityDaoConfig;
    private final DaoConfig inspectionReportEntityDaoConfig;
    private final DaoConfig soundRecordBeanDaoConfig;
    private final DaoConfig testEntryDaoConfig;

    private final HtMediaEntityDao htMediaEntityDao;
    private final InspectionReportEntityDao inspectionReportEntityDao;
    private final SoundRecordBeanDao soundRecordBeanDao;
    private final TestEntryDao testEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate, so entities cached here are not
        // shared with other sessions built from the same map. The scope is initialised before the
        // DAO is constructed below, so the DAO starts with it in place.
        htMediaEntityDaoConfig = daoConfigMap.get(HtMediaEntityDao.class).clone();
        htMediaEntityDaoConfig.initIdentityScope(type);

        inspectionReportEntityDaoConfig = daoConfigMap.get(InspectionReportEntityDao.class).clone();
        inspectionReportEntityDaoConfig.initIdentityScope(type);

        soundRecordBeanDaoConfig = daoConfigMap.get(SoundRecordBeanDao.class).clone();
        soundRecordBeanDaoConfig.initIdentityScope(type);

        testEntryDaoConfig = daoConfigMap.get(TestEntryDao.class).clone();
        testEntryDaoConfig.initIdentityScope(type);

        htMediaEntityDao = new HtMediaEntityDao(htMediaEntityDaoConfig, this);
        inspectionReportEntityDao = new InspectionReportEntityDao(inspectionReportEntityDaoConfig, this);
        soundRecordBeanDao = new SoundRecordBeanDao(soundRecordBeanDaoConfig, this);
        testEntryDao = new TestEntryDao(testEntryDaoConfig, this);

        // Maps each entity class to its DAO, which the base class uses for its operations keyed by
        // entity class.
        registerDao(HtMediaEntity.class, htMediaEntityDao);
        registerDao(InspectionReportEntity.class, inspectionReportEntityDao);
        registerDao(SoundRecordBean.class, soundRecordBeanDao);
        registerDao(TestEntry.class, testEntryDao);
    }
    
    /**
     * Drops the cached entity instances in every scope, so later loads build fresh objects from
     * the database; rows themselves are not touched.
     */
    public void clear() {
        htMediaEntityDaoConfig.clearIdentityScope();
        inspectionReportEntityDaoConfig.clearIdentityScope();
        soundRecordBeanDaoConfig.clearIdentityScope();
        testEntryDaoConfig.clearIdentityScope();
    }

    public HtMediaEntityDao getHtMediaEntityDao() {
        return htMediaEntityDao;
    }

    public InspectionReportEntityDao getInspectionReportEntityDao() {
        return inspectionReportEntityDao;
    }

    public SoundRecordBeanDao getSoundRecordBeanDao() {
        return soundRecordBeanDao;
    }

    public TestEntryDao getTestEntryDao() {
        return testEntryDao;
    }

}
