/*
 * Static shortcuts for the SoundRecordBean table. Each method fetches the sound record DAO
 * utilities from the DaoUtilsStore singleton and makes one call on them. The two list queries
 * never return null, replacing a null result with a new empty list.
 */
package com.ht.info.manage.util;

import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.bean.SoundRecordBeanDao;
import com.ht.info.manage.database.DaoUtilsStore;

import java.util.ArrayList;
import java.util.List;

public class BjDbUtils {
    public static SoundRecordBean soundRecordBeanById(long id, boolean isClean) {
        // isClean is passed straight through to queryById.
        return DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().queryById(id, isClean);
    }

    public static void updateSoundRecordBeanCurrent(SoundRecordBean current) {
        DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().update(current);
    }

    public static void saveSoundRecordBean(SoundRecordBean mSoundRecordBean) {
        DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().insert(mSoundRecordBean);
    }

    public static void deleteSoundRecordBean(SoundRecordBean mCurrentBeanSoundRecord) {
        DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().delete(mCurrentBeanSoundRecord);
    }

    public static List<SoundRecordBean> soundRecordBeanAll() {
        List<SoundRecordBean> rsp = DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().queryAll();
        return rsp == null ? new ArrayList<>() : rsp;
    }

    public static List<SoundRecordBean> soundRecordBeanByPatientId(long patientId, boolean isClean) {
        // With isClean the cached entities are detached first, so the query builds objects from
        // the stored rows instead of returning instances already held in memory.
        if (isClean) DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().detachAll();
        List<SoundRecordBean> rsp = DaoUtilsStore.getInstance().getSoundRecordBeanDaoUtils().queryByQueryBuilder(SoundRecordBeanDao.Properties.PatientId.eq(patientId));
        return rsp == null ? new ArrayList<>() : rsp;
    }
}
