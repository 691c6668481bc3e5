/*
 * Drives the family-side model classes against the stub server: the patient list with its running
 * reminders after a real login, a prescription photo round trip, and the article list. The photo
 * test chains three classes: UploadModleImpl returns the stored image path, PrescriptionDetailImpl
 * saves a record that names the image, and IspListModleImpl lists and deletes that record. Each
 * step waits with await on a field or an mCalls tag set by its listener, and fields are cleared
 * before a repeated request.
 */
package com.ht.info.manage.modle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info_core.util.storage.InsuPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The family phone's jobs: its patients with their running reminders (P1, P6), prescription photos
 * (P8) and health articles (P5).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyModleTest extends StubServerTestBase {

    private final List<String> mCalls = new ArrayList<>();
    private List<PatientBean> mPatients;
    private List<PrescriptionBean> mPrescriptions;
    private List<Knowleage1Bean> mArticles;

    @Test
    public void theFamilyPhoneGetsBothPatientsWithTheirRunningReminders() throws IOException {
        // logged in with the family phone 13800000001
        logIn("13800000001");

        // The login above must come first, because this list belongs to the logged-in phone.
        AllPatientImpl all = new AllPatientImpl(mActivity);
        all.setAllPatientItf(data -> mPatients = data);
        all.patientList();
        await(() -> mPatients != null);

        // Both patients tied to this phone come back, in the order the next lines rely on.
        assertEquals(2, mPatients.size());
        assertEquals("张三", mPatients.get(0).getName());
        // 张三's second course ended 14 days ago
        assertEquals(1, mPatients.get(0).getTbDrugList().size());
        assertEquals("硝苯地平缓释片", mPatients.get(0).getTbDrugList().get(0).getName());
        // The drug's two dose times arrive nested inside it.
        assertEquals(2, mPatients.get(0).getTbDrugList().get(0).getTbTimes().size());
        assertEquals("阿司匹林肠溶片", mPatients.get(1).getTbDrugList().get(0).getName());
        // The reply is also stored in preferences under this key, holding both patients.
        assertEquals(2, InsuPreference.getModles("all-patient-model", PatientBean.class).size());
    }

    @Test
    public void anUploadedPhotoBecomesAPrescriptionThatCanBeListedAndDeleted() throws Exception {
        IspListModleImpl isp = new IspListModleImpl(mActivity);
        // Only the error and delete callbacks record anything; add and update stay silent.
        isp.setInspectionListItf(new IspListModleImpl.InspectionListItf() {
            @Override
            public void successQueryesult(List<PrescriptionBean> data, String msg, boolean isRefresh) {
                mPrescriptions = data;
            }

            @Override
            public void errorQueryResult(String msg, boolean isRefresh) {
                mCalls.add("error " + msg);
            }

            @Override
            public void updateSeccess(int id) {
            }

            @Override
            public void addSeccess(int id) {
            }

            @Override
            public void deleSeccess(int id) {
                mCalls.add("dele " + id);
            }
        });

        // no patient: nothing is sent
        isp.getListDatas(1, true, -1);
        // The refusal shows only as a toast, read back through latestToast.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("数据异常", latestToast());

        File photo = new File(mActivity.getCacheDir(), "rx.jpg");
        // A few bytes are enough: only the upload and the returned path are checked, never the
        // image itself.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        UploadModleImpl upload = new UploadModleImpl(mActivity);
        // The tag carries the request code and the returned path, so the next lines can check the
        // path and reuse it.
        upload.setUploadModleItf((rsp, msg, requestCode) -> mCalls.add("upload " + requestCode + " " + rsp.getImgUrl()));
        // 7 is the request code, expected back unchanged in the callback.
        upload.upload(photo, 7);
        await(() -> !mCalls.isEmpty());
        // The path must end in digit segments of four, two and two digits and a word-character
        // .jpg name; the tag itself is the failure message.
        assertTrue(mCalls.get(0), mCalls.get(0).matches("upload 7 /profile/upload/\\d{4}/\\d\\d/\\d\\d/\\w+\\.jpg"));
        // The path is cut out of the tag after its fixed lead and joined to a host to form the
        // full URL stored in the record.
        String url = "http://img.demo-host.example" + mCalls.get(0).substring("upload 7 ".length());

        // PrescriptionEditActivity's new record: the patient and the photo's url
        PrescriptionBean vo = new PrescriptionBean();
        vo.setUserid(3);
        vo.setFilename(url);
        PrescriptionDetailImpl detail = new PrescriptionDetailImpl(mActivity);
        detail.setItf(new PrescriptionDetailImpl.Itf() {
            @Override
            public void successQueryesult(PrescriptionBean bean, String msg) {
            }

            @Override
            public void saveDraft(boolean update) {
                mCalls.add("saved " + update);
            }
        });
        detail.submit(vo);
        // false marks a newly saved record rather than an update.
        await(() -> mCalls.contains("saved false"));

        // Patient 3, the userid set on the record, so exactly this record is listed.
        isp.getListDatas(1, true, 3);
        await(() -> mPrescriptions != null);
        assertEquals(1, mPrescriptions.size());
        assertEquals(url, mPrescriptions.get(0).getFilename());
        // The server stamps the insert date with today.
        assertTrue(mPrescriptions.get(0).getInsertdate().startsWith(LocalDate.now().toString()));

        int id = mPrescriptions.get(0).getId();
        isp.del(id);
        await(() -> mCalls.contains("dele " + id));
        // Cleared so the await below waits for the list after the delete.
        mPrescriptions = null;
        isp.getListDatas(1, true, 3);
        await(() -> mPrescriptions != null);
        assertTrue(mPrescriptions.isEmpty());
    }

    @Test
    public void theHealthArticlesAreListed() {
        Knowledge1Impl knowledge = new Knowledge1Impl(mActivity);
        knowledge.setKnowledge1Itf(new Knowledge1Impl.Knowledge1Itf() {
            @Override
            public void successQueryesult(List<Knowleage1Bean> tlist, int page, String msg, boolean isRefresh) {
                mArticles = tlist;
            }

            @Override
            public void errorQueryResult(String msg, boolean isRefresh) {
                mCalls.add("error " + msg);
            }
        });
        knowledge.getPatientList(1, true);
        await(() -> mArticles != null);
        // Three seeded articles; the first is checked for both its name and its full content.
        assertEquals(3, mArticles.size());
        assertEquals("高血压患者的日常饮食", mArticles.get(0).getName());
        assertEquals("少盐少油，多吃蔬菜水果。", mArticles.get(0).getContent());
    }
}
