/*
 * Drives the doctor-side model classes against the stub server: each test sets a listener, fires a
 * request, then waits with await until the listener has stored the reply in a field. Writes are
 * judged by reading them back through a second model class, so an add or edit counts only if the
 * server later returns it. Fields are set back to null before a repeated request so that await
 * waits for the new reply instead of passing on the old one. The list helper wraps PatientInfoImpl
 * so the reminder test can check both the running and the finished lists.
 */
package com.ht.info.manage.modle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ht.info.manage.bean.NaozItemBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.RemindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's jobs: the patient list (D1), adding and editing a patient (D2, D3), and a patient's
 * medication reminders (D4-D7).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorModleTest extends StubServerTestBase {

    /**
     * Callbacks that carry no data append a short tag here, so a test can wait on a tag and also
     * see that no error tag was added.
     */
    private final List<String> mCalls = new ArrayList<>();
    private List<PatientBean> mPatients;
    private PatientBean mPatient;
    private List<RemindBean> mReminders;
    private RemindBean mReminder;

    @Test
    public void thePatientListOfTheDoctorIsFilteredByName() {
        HomeImpl home = new HomeImpl(mActivity);
        home.setHomeItf(new HomeImpl.HomeItf() {
            @Override
            public void successQueryesult(List<PatientBean> patientBeans, int page, String msg, boolean isRefresh) {
                mPatients = patientBeans;
            }

            @Override
            public void errorQueryResult(String msg, boolean isRefresh) {
                mCalls.add("error " + msg);
            }
        });

        // With an empty name filter all three seeded patients come back, in this order.
        home.getPatientList(1, 1, "", true);
        await(() -> mPatients != null);
        assertEquals(List.of("张三", "张桂兰", "赵敏"), names(mPatients));

        // Cleared so the next await waits for the filtered reply.
        mPatients = null;
        home.getPatientList(1, 1, "张", true);
        await(() -> mPatients != null);
        // The name filter drops the one patient whose name does not match.
        assertEquals(List.of("张三", "张桂兰"), names(mPatients));
    }

    @Test
    public void anAddedPatientIsReadBackAndAnEditKeepsTheOtherFields() {
        EditPatientInfoImpl edit = new EditPatientInfoImpl(mActivity);
        edit.setEditPatientInfoItf(new EditPatientInfoImpl.EditPatientInfoItf() {
            @Override
            public void addSuccess(int prescriptionid) {
                mCalls.add("add " + prescriptionid);
            }

            @Override
            public void updateSuccess() {
                mCalls.add("update");
            }

            @Override
            public void deleSuccess() {
                mCalls.add("dele");
            }
        });
        PatientDetailImpl detail = new PatientDetailImpl(mActivity);
        detail.setReleaseItf(bean -> mPatient = bean);

        // a new patient: the doctor's id and the one field just edited
        PatientBean bean = new PatientBean();
        bean.setDoctorid(1);
        bean.setName("孙七");
        bean.setEdit("1");
        edit.addPatient(bean);
        await(() -> !mCalls.isEmpty());
        // The list holds only this tag: the add succeeded once, no error callback ran, and the
        // server gave the new patient id 5.
        assertEquals(List.of("add 5"), mCalls);

        // Reading the record back shows what the server stored, not what the local bean held.
        detail.patientDetail(5);
        await(() -> mPatient != null);
        assertEquals("孙七", mPatient.getName());
        assertEquals(1, mPatient.getDoctorid().intValue());

        mPatient.setHeight(172);
        mPatient.setEdit("4");
        // The bean read back is sent whole, so the update carries every stored field along with
        // the new height.
        edit.updatePatient(mPatient);
        await(() -> mCalls.contains("update"));
        // Cleared before the second read so await cannot pass on the bean from before the update.
        mPatient = null;
        detail.patientDetail(5);
        await(() -> mPatient != null);
        assertEquals(172, mPatient.getHeight().intValue());
        // The name survived an edit that changed only the height.
        assertEquals("孙七", mPatient.getName());
    }

    @Test
    public void aReminderRunsUntilItsLastDayThenCountsAsFinished() {
        MedicationReminderImpl reminder = new MedicationReminderImpl(mActivity);
        reminder.setWarningItf(new MedicationReminderImpl.WarningItf() {
            @Override
            public void addSeccess(int id) {
                mCalls.add("add");
            }

            @Override
            public void updateSeccess(int id) {
                mCalls.add("update " + id);
            }

            @Override
            public void deleSeccess(int id) {
                mCalls.add("dele " + id);
            }

            @Override
            public void detail(RemindBean bean) {
                mReminder = bean;
            }
        });
        // Every date is relative to today, so the split into running and finished lists holds on
        // any day.
        LocalDate today = LocalDate.now();

        // patient 4 has no reminders yet: a 7-day course from today, as the form fills it in
        RemindBean bean = new RemindBean();
        bean.setPatientid(4);
        bean.setCategory("药片");
        bean.setName("阿司匹林肠溶片");
        bean.setNumber(1f);
        bean.setUnit("片");
        bean.setFxyPl(0);
        NaozItemBean time = new NaozItemBean();
        time.setTimes("08:00");
        bean.getTbTimes().add(time);
        bean.setStartdate(today.toString());
        bean.setDuration("7");
        bean.setDrugsum("7");
        bean.setIsnext("1");
        reminder.add(bean);
        await(() -> mCalls.contains("add"));

        List<RemindBean> running = list(4, "1");
        assertEquals(1, running.size());
        // A 7-day course starting today ends on today plus 6, because the start day counts as day
        // one, and 6 days remain.
        assertEquals(today.plusDays(6).toString(), running.get(0).getEnddate());
        assertEquals("6", running.get(0).getEnddays());
        // The finished list, classify "2", stays empty while the course runs.
        assertTrue(list(4, "2").isEmpty());

        // moved back 10 days, the course ended 4 days ago
        int id = running.get(0).getId();
        reminder.detail(id);
        await(() -> mReminder != null);
        // The detail keeps the dose times, so the update below sends them back unchanged.
        assertEquals("08:00", mReminder.getTbTimes().get(0).getTimes());
        // Starting 10 days ago with the same 7 days, the end becomes today minus 4, so the
        // reminder moves to the finished list and its remaining days turn negative.
        mReminder.setStartdate(today.minusDays(10).toString());
        reminder.update(mReminder);
        await(() -> mCalls.contains("update " + id));
        assertTrue(list(4, "1").isEmpty());
        List<RemindBean> finished = list(4, "2");
        assertEquals(today.minusDays(4).toString(), finished.get(0).getEnddate());
        assertEquals("-4", finished.get(0).getEnddays());

        reminder.del(id);
        await(() -> mCalls.contains("dele " + id));
        // Once deleted, the reminder is gone from the finished list as well.
        assertTrue(list(4, "2").isEmpty());
    }

    /**
     * PatientInfoImpl's list: classify "1" the running reminders, otherwise the finished ones.
     */
    private List<RemindBean> list(int patientId, String classify) {
        // Cleared first so that each call waits for its own reply.
        mReminders = null;
        // A fresh PatientInfoImpl per call, whose listener stores the list in mReminders and
        // reports errors to mCalls.
        PatientInfoImpl info = new PatientInfoImpl(mActivity);
        info.setPatientInfoItf(new PatientInfoImpl.PatientInfoItf() {
            @Override
            public void successQueryesult(List<RemindBean> beanList, String msg) {
                mReminders = beanList;
            }

            @Override
            public void errorQueryResult(String error) {
                mCalls.add("error " + error);
            }
        });
        info.patientInfo(patientId, classify);
        await(() -> mReminders != null);
        return mReminders;
    }

    /**
     * Keeps the list's order, so assertions on the result also check the server's sort.
     */
    private static List<String> names(List<PatientBean> patients) {
        List<String> names = new ArrayList<>();
        for (PatientBean p : patients) {
            names.add(p.getName());
        }
        return names;
    }
}
