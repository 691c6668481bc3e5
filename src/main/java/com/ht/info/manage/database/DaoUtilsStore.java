/*
 * Holds one CommonDaoUtils wrapper per stored entity type (inspection reports, media entities and
 * sound records), each built once from the DaoManager session. The instance is created eagerly
 * when the class is initialised, so DaoManager must be able to supply a session at that moment.
 * Every caller of getInstance shares the same three wrappers.
 */
package com.ht.info.manage.database;

import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.bean.HtMediaEntityDao;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.bean.InspectionReportEntityDao;
import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.bean.SoundRecordBeanDao;

/**
 * GreenDao单例管理类(数据库操作类初始化)
 */
public class DaoUtilsStore {

    /**
     * Class initialisation runs once per class loader, so getInstance needs no locking to return a
     * single shared instance.
     */
    private volatile static DaoUtilsStore instance = new DaoUtilsStore();

    private CommonDaoUtils<InspectionReportEntity> inspectionReportEntityUtils;
    private CommonDaoUtils<HtMediaEntity> htMediaEntityUtils;
    private CommonDaoUtils<SoundRecordBean> soundRecordBeanUtils;

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore() {
        DaoManager daoManager = DaoManager.getInstance();

        // Each wrapper pairs its entity class with that entity's DAO, and all three DAOs come from
        // the same DaoManager session.
        InspectionReportEntityDao inspectionReportEntityDao = daoManager.getDaoSession().getInspectionReportEntityDao();
        inspectionReportEntityUtils = new CommonDaoUtils<>(InspectionReportEntity.class, inspectionReportEntityDao);

        HtMediaEntityDao htMediaEntityDao = daoManager.getDaoSession().getHtMediaEntityDao();
        htMediaEntityUtils = new CommonDaoUtils<>(HtMediaEntity.class, htMediaEntityDao);

        SoundRecordBeanDao soundRecordBeanDao = daoManager.getDaoSession().getSoundRecordBeanDao();
        soundRecordBeanUtils = new CommonDaoUtils<>(SoundRecordBean.class, soundRecordBeanDao);
    }

    public CommonDaoUtils<InspectionReportEntity> getReportEntityDaoUtils() {
        return inspectionReportEntityUtils;
    }

    public CommonDaoUtils<HtMediaEntity> getMediaEntityDaoUtils() {
        return htMediaEntityUtils;
    }

    public CommonDaoUtils<SoundRecordBean> getSoundRecordBeanDaoUtils() {
        return soundRecordBeanUtils;
    }
}
