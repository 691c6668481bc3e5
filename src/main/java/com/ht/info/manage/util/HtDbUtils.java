/*
 * Wraps the DAO helpers from DaoUtilsStore to store, look up and delete inspection reports and
 * their media records. The id of the report being worked on is kept in preferences under
 * SpElements.TICKET_ID. reportEntityCurrent reads that id, so setReportIdCurrent must run first
 * for the current-report calls to reach the intended row. Media records are tied to a report
 * through one of several report-id fields, chosen by a section key. The converters copy media
 * between the local HtMediaEntity and the picker's MediaEntity, and flatten a stored report into a
 * ReportReq in which each attachment keeps only its file type and online path.
 */
package com.ht.info.manage.util;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.bean.MediaBean;
import com.ht.info.manage.bean.Member;
import com.ht.info.manage.bean.ReportReq;
import com.ht.info.manage.database.DaoUtilsStore;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * a1 诊疗记录
 * b 轿厢照片
 * c 安全监控联动试验
 * d 制动测试
 * e 缓冲器压缩测试
 * f 整机运行状况记录
 * g 关键部件记录
 */
public class HtDbUtils {

    /**
     * Loads the report whose id is stored as current, passing false for isClean.
     */
    public static InspectionReportEntity reportEntityCurrent() {
        return reportEntityById(reportIdCurrent(), false);
    }

    /**
     * isClean is passed straight to queryById.
     */
    public static InspectionReportEntity reportEntityById(long id,boolean isClean) {
       return DaoUtilsStore.getInstance().getReportEntityDaoUtils().queryById(id,isClean);
    }

    public static HtMediaEntity mediaEntityById(long id) {
        return DaoUtilsStore.getInstance().getMediaEntityDaoUtils().queryById(id,false);
    }

    public static long reportIdCurrent() {
        return InsuPreference.getSpLong(SpElements.TICKET_ID.name());
    }

    /**
     * Every later reportEntityCurrent call reads this id.
     */
    public static void setReportIdCurrent(long id) {
        InsuPreference.setSpLong(SpElements.TICKET_ID.name(), id);
    }

    public static void updateReportEntityCurrent(InspectionReportEntity en) {
        // update writes over an existing row; saveReportEntity below inserts a new one.
        DaoUtilsStore.getInstance().getReportEntityDaoUtils().update(en);
    }

    public static void saveReportEntity(InspectionReportEntity en) {
        DaoUtilsStore.getInstance().getReportEntityDaoUtils().insert(en);
    }

    public static void updateHtMediaEntity(HtMediaEntity en) {
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().update(en);
    }

    public static void saveHtMediaEntity(HtMediaEntity en, long reportId, String pos) {
        // pos picks which report-id field ties the media to reportId. "a" sets the plain report
        // id, and "a1" and "b" to "g" set the matching per-section id. Any other key sets none of
        // them, yet the record is still inserted.
        switch (pos){
            case "a"://安全信息
                en.setReportId(reportId);
                break;
            case "a1"://诊疗记录
                en.setReportAId(reportId);
                break;
            case "b":
                en.setReportBId(reportId);
                break;
            case "c":
                en.setReportCId(reportId);
                break;
            case "d":
                en.setReportDId(reportId);
                break;
            case "e":
                en.setReportEId(reportId);
                break;
            case "f":
                en.setReportFId(reportId);
                break;
            case "g":
                en.setReportGId(reportId);
                break;
        }
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().insert(en);
    }

    /**
     * Deletes the report row first, then the media of each section list read from en itself, so
     * only media already held in en's lists are removed with it.
     */
    public static void deleteReportEntity(InspectionReportEntity en) {
        //先删报告
        DaoUtilsStore.getInstance().getReportEntityDaoUtils().delete(en);
        //删子项_多媒体
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getInspectorElevatorInfo());//4   安全信息
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getInspectorElevatorInfo1());//5    安全信息
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getSafetyLinkageTest());//6     安全联动测试数据
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getBrakeTest());//7            制动测试数据
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getBufferCompressionTest());//8    缓冲压缩测试数据
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getKeyComponentRecord());//10     关键部件记录
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getOverallOperationRecord());//10     整机运行状况记录
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().deleteMulti(en.getFullRecord());//11      图片信息6
    }

    public static void deleteHtMediaEntity(HtMediaEntity en) {
        DaoUtilsStore.getInstance().getMediaEntityDaoUtils().delete(en);
    }

    public static List<InspectionReportEntity> reportEntityAll() {
        List<InspectionReportEntity> result = DaoUtilsStore.getInstance().getReportEntityDaoUtils().queryAll();
        // A null query result becomes an empty list, so callers can loop without a null check.
        return result == null ? new ArrayList<>() : result;
    }

    public static int unUploadNum() {
        List<InspectionReportEntity> list = reportEntityAll();
        int unUploadNum = 0;
        for (int i = 0; i < list.size(); i++) {
            // Status "1" is counted as not yet uploaded; every other value, including null, is not
            // counted.
            if ("1".equals(list.get(i).getStatus())) {
                unUploadNum++;
            }
        }
        return unUploadNum;
    }

    //数据类型转换

    /***
     * HtMediaEntity -> MediaEntity 数据转换
     *
     * @param htMediaEntity
     * @return
     */
    public static MediaEntity toMediaEntity(HtMediaEntity htMediaEntity) {
        // Copies only the online path, duration, local path and file type; every other MediaEntity
        // field keeps its default.
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setOnlinePath(htMediaEntity.getOnlinePath());
        mediaEntity.setDuration(htMediaEntity.getDuration());
        mediaEntity.setLocalPath(htMediaEntity.getLocalPath());
        mediaEntity.setFileType(htMediaEntity.getFileType());
        return mediaEntity;
    }

    /**
     * MediaEntity -> HtMediaEntity
     */
    public static HtMediaEntity toHtMediaEntity(MediaEntity mediaEntity) {
        // The reverse copy of the same four fields; the report ids stay unset until
        // saveHtMediaEntity links the record.
        HtMediaEntity ht = new HtMediaEntity();
        ht.setOnlinePath(mediaEntity.getOnlinePath());
        ht.setDuration(mediaEntity.getDuration());
        ht.setLocalPath(mediaEntity.getLocalPath());
        ht.setFileType(mediaEntity.getFileType());
        return ht;
    }

    /**
     * 数据转换  InspectionReportEntity ——> ReportReq
     */
    public static ReportReq toReportReq(InspectionReportEntity entity){
        // Builds the upload request from the report number, the date, and an inspector and an
        // assistant, each as a Member with number and name. It then adds one MediaBean list per
        // media section.
        ReportReq reportReq = new ReportReq();

        reportReq.setReportNumber(entity.getReportNumber());
        reportReq.setDate(entity.getDate());
        Member inspector = new Member();
        inspector.setNum(entity.getInspectorNum());
        inspector.setName(entity.getInspectorName());
        reportReq.setInspector(inspector);

        Member assistantInspector = new Member();
        assistantInspector.setNum(entity.getAssistantInspectorNum());
        assistantInspector.setName(entity.getAssistantInspectorName());
        reportReq.setAssistantInspector(assistantInspector);

        //4安全信息
        List<HtMediaEntity> InspectorElevatorInfo =  entity.getInspectorElevatorInfo();
        //5轿厢照片
        List<HtMediaEntity> InspectorElevatorInfo1 =  entity.getInspectorElevatorInfo1();

        // The two safety-information lists are merged into the single inspectorElevatorInfo list,
        // the second after the first. Every list getter used here must return non-null, because
        // addAll and size throw on null.
        List<HtMediaEntity> tempA = new ArrayList<>();
        tempA.addAll(InspectorElevatorInfo);
        tempA.addAll(InspectorElevatorInfo1);

        List<MediaBean> InspectorElevatorInfo2 = new ArrayList<>();
        for (int i = 0; i < tempA.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            // Type is the file type as text and url is the online path; the local path is not
            // carried over. The same mapping repeats for each section below.
            mediaBean.setType(tempA.get(i).getFileType()+"");
            mediaBean.setUrl(tempA.get(i).getOnlinePath());
            InspectorElevatorInfo2.add(mediaBean);
        }
        //6安全联动测试数据
        List<HtMediaEntity> safetyLinkageTest =  entity.getSafetyLinkageTest();
        List<MediaBean> safetyLinkageTest2 = new ArrayList<>();
        for (int i = 0; i < safetyLinkageTest.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(safetyLinkageTest.get(i).getFileType()+"");
            mediaBean.setUrl(safetyLinkageTest.get(i).getOnlinePath());
            safetyLinkageTest2.add(mediaBean);
        }
        //7制动测试数据数据
        List<HtMediaEntity> brakeTest =  entity.getBrakeTest();
        List<MediaBean> brakeTest2 = new ArrayList<>();
        for (int i = 0; i < brakeTest.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(brakeTest.get(i).getFileType()+"");
            mediaBean.setUrl(brakeTest.get(i).getOnlinePath());
            brakeTest2.add(mediaBean);
        }
        //8缓冲压缩测试数据
        List<HtMediaEntity> bufferCompressionTest =  entity.getBufferCompressionTest();
        List<MediaBean> bufferCompressionTest2 = new ArrayList<>();
        for (int i = 0; i < bufferCompressionTest.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(bufferCompressionTest.get(i).getFileType()+"");
            mediaBean.setUrl(bufferCompressionTest.get(i).getOnlinePath());
            bufferCompressionTest2.add(mediaBean);
        }
        //10整机运行状况记录
        List<HtMediaEntity> overallOperationRecord =  entity.getOverallOperationRecord();
        List<MediaBean> overallOperationRecord2 = new ArrayList<>();
        for (int i = 0; i < overallOperationRecord.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(overallOperationRecord.get(i).getFileType()+"");
            mediaBean.setUrl(overallOperationRecord.get(i).getOnlinePath());
            overallOperationRecord2.add(mediaBean);
        }
        //11关键部件记录
        List<HtMediaEntity> keyComponentRecord =  entity.getKeyComponentRecord();
        List<MediaBean> keyComponentRecord2 = new ArrayList<>();
        for (int i = 0; i < keyComponentRecord.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(keyComponentRecord.get(i).getFileType()+"");
            mediaBean.setUrl(keyComponentRecord.get(i).getOnlinePath());
            keyComponentRecord2.add(mediaBean);
        }
        //12图片信息6
        List<HtMediaEntity> fullRecord =  entity.getFullRecord();
        List<MediaBean> fullRecord2 = new ArrayList<>();
        for (int i = 0; i < fullRecord.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setType(fullRecord.get(i).getFileType()+"");
            mediaBean.setUrl(fullRecord.get(i).getOnlinePath());
            fullRecord2.add(mediaBean);
        }

        reportReq.setInspectorElevatorInfo(InspectorElevatorInfo2);
        reportReq.setSafetyLinkageTest(safetyLinkageTest2);
        reportReq.setBrakeTest(brakeTest2);
        reportReq.setBufferCompressionTest(bufferCompressionTest2);
        reportReq.setOverallOperationRecord(overallOperationRecord2);
        reportReq.setKeyComponentRecord(keyComponentRecord2);
        reportReq.setFullRecord(fullRecord2);

        return reportReq;
    }

}
