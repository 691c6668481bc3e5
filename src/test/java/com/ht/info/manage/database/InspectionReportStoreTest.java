package com.ht.info.manage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.bean.InspectionReportEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The current inspection report and its media, through DaoUtilsStore as HtDbUtils uses it
 * (BaseInfoActivity creates and clears the report, KeyComponentRecordActivity adds media).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InspectionReportStoreTest {

    /** As RobotApplication.onCreate does in the main process. */
    @Before
    public void setUp() {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reportKeepsItsMediaListsApartAndDeletesThem() {
        CommonDaoUtils<InspectionReportEntity> reports = DaoUtilsStore.getInstance().getReportEntityDaoUtils();
        CommonDaoUtils<HtMediaEntity> media = DaoUtilsStore.getInstance().getMediaEntityDaoUtils();

        // No report yet: id 0 finds nothing (HtDbUtils.reportEntityCurrent with no TICKET_ID).
        assertNull(reports.queryById(0, false));

        InspectionReportEntity report = new InspectionReportEntity();
        report.setReportNumber("A01");
        report.setInspectorNum("1024");
        report.setStatus("1");
        reports.insert(report);
        assertNotNull(report.getId());
        long id = report.getId();

        // HtDbUtils.saveHtMediaEntity with pos "e" links through reportEId, "a" through reportId.
        HtMediaEntity photo = new HtMediaEntity();
        photo.setFileType(1);
        photo.setLocalPath("/p/1.jpg");
        photo.setReportEId(id);
        media.insert(photo);
        HtMediaEntity info = new HtMediaEntity();
        info.setFileType(2);
        info.setDuration(3000);
        info.setReportId(id);
        media.insert(info);

        InspectionReportEntity read = reports.queryById(id, true);
        assertEquals("A01", read.getReportNumber());
        assertEquals("1", read.getStatus());
        List<HtMediaEntity> key = read.getKeyComponentRecord();
        assertEquals(1, key.size());
        assertEquals("/p/1.jpg", key.get(0).getLocalPath());
        assertEquals(1, read.getInspectorElevatorInfo().size());
        assertEquals(3000, read.getInspectorElevatorInfo().get(0).getDuration());
        assertTrue(read.getFullRecord().isEmpty());

        // HtDbUtils.deleteReportEntity: the report, then each media list.
        reports.delete(read);
        media.deleteMulti(read.getInspectorElevatorInfo());
        media.deleteMulti(read.getKeyComponentRecord());
        assertNull(reports.queryById(id, true));
        assertNull(media.queryById(photo.getId(), true));
        assertNull(media.queryById(info.getId(), true));
    }
}
