/*
 * Checks BjDbUtils' sound-record storage against a database that DaoManager sets up under
 * Robolectric. One patient's row is saved, updated in place, read back with isClean set and then
 * deleted. A second patient's row shows that reads and deletes by patient id leave other patients
 * alone.
 */
package com.ht.info.manage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.database.DaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A patient's recorded voice as SoundRecordingActivity keeps it and Home1Impl reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BjDbUtilsTest {

    /** As RobotApplication.onCreate does in the main process. */
    @Before
    public void setUp() {
        // The DAO session has to exist before any BjDbUtils call, and it is set up again before
        // every test on the new Robolectric application.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recordingIsStoredPerPatientAndReadBackFresh() {
        // SoundRecordingActivity: the first visit stores a default (TTS) entry for the patient.
        SoundRecordBean bean = new SoundRecordBean();
        bean.setPatientId((long) 7001);
        bean.setName("张三");
        bean.setDft(true);
        bean.setTime(null);
        bean.setPath(null);
        BjDbUtils.saveSoundRecordBean(bean);

        // A second patient's row, so the later read by patient id and the delete can be shown not
        // to touch it.
        SoundRecordBean other = new SoundRecordBean();
        other.setPatientId(7002L);
        other.setDft(true);
        BjDbUtils.saveSoundRecordBean(other);

        // After recording, the same row is updated with the file and its length.
        bean.setDft(false);
        bean.setTime(12);
        bean.setPath("/data/rec/7001.amr");
        // The bean still carries the id from its save, so this changes that row instead of adding
        // one; the single row read back below depends on it.
        BjDbUtils.updateSoundRecordBeanCurrent(bean);

        // Home1Impl reads with isClean, so the values come from the row, not the cached object.
        List<SoundRecordBean> rows = BjDbUtils.soundRecordBeanByPatientId(7001, true);
        assertEquals(1, rows.size());
        SoundRecordBean read = rows.get(0);
        // A different instance shows the row was read again, so the values asserted next are the
        // stored ones and not the fields changed on the bean in memory.
        assertNotSame(bean, read);
        assertFalse(read.getDft());
        assertEquals(Integer.valueOf(12), read.getTime());
        assertEquals("/data/rec/7001.amr", read.getPath());
        assertEquals("张三", read.getName());
        assertEquals(bean.getId(), BjDbUtils.soundRecordBeanById(bean.getId(), true).getId());

        BjDbUtils.deleteSoundRecordBean(read);
        assertTrue(BjDbUtils.soundRecordBeanByPatientId(7001, true).isEmpty());
        assertNull(BjDbUtils.soundRecordBeanById(bean.getId(), true));
        // Deleting one patient's row leaves the other patient's row in place.
        assertEquals(1, BjDbUtils.soundRecordBeanByPatientId(7002, true).size());
    }
}
