/*
 * Turns medication-reminder data for the home screen into list rows, spoken announcements and
 * system calendar events. One shared instance either posts a request through RestClient (homeList)
 * or takes a response string the caller supplies (homeList1). For drug-list replies it groups
 * reminders by dose time and patient and orders the rows as due now, upcoming, passed, then
 * review. Patient-info replies become one row per drug and also drive makeCalendar, which rebuilds
 * calendar events on an io thread and keeps the last reply it wrote. Results go to a single
 * Home1Itf listener, which must be registered with setHome1Itf first, because replies that arrive
 * while no listener is set are dropped.
 */
package com.ht.info.manage.modle;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.bean.Home1TodayBean;
import com.ht.info.manage.bean.HomeBean;
import com.ht.info.manage.bean.NaozItemBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.bean.RemingListRsp;
import com.ht.info.manage.bean.SoundPlayBean;
import com.ht.info.manage.bean.SoundRecordBean;
import com.ht.info.manage.calendardemo.calendar.SystemCalendarHandler;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.util.BjDbUtils;
import com.ht.info.manage.util.DateUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.storage.InsuPreference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Home1Impl {
    /**
     * volatile, so a thread that passes the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile Home1Impl instance=null;
    /**
     * The only receiver of results; the success handlers do nothing at all while it is null.
     */
    private Home1Itf mHome1Itf;
    /**
     * Context from the first getInstance call, used for the permission check and every calendar
     * operation.
     */
    private Context mContext;
    // preference key holding the last response written to the calendar
    private String lastSyncKey = "trtyuiojnoh";
    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Home1Impl(Context context){
        mContext = context;
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test under the lock stops two threads from both constructing one. The context passed
     * on any later call is ignored.
     */
    public static Home1Impl getInstance(Context context){
        if (instance==null){
            synchronized (Home1Impl.class){
                if (instance==null){
                    instance = new Home1Impl(context);
                }
            }
        }
        return instance;
    }

    /**
     * Holds one listener at a time: each call replaces the previous one, and passing null makes
     * later replies be ignored.
     */
    public void setHome1Itf(Home1Itf itf){
        mHome1Itf = itf;
    }

    /**
     * Posts one query and builds rows from the reply. type "1" queries the drug list and builds
     * rows per dose time; any other type queries patient info and builds one row per drug. When
     * isInit is set and type is not "1", only the calendar sync runs and the listener gets no
     * callback.
     */
    public void homeList(final boolean isInit, final boolean todaySound, final String type, final int currentPage, final Integer patientId, final boolean isRefresh){
        String jsonData = null;
        RequestType requestType = null;
        // With a patient id, type "1" sends it as patientid and type "2" as id; any other type
        // leaves the body null.
        if (patientId != null){
            if ("1".equals(type)){
                jsonData = "{\"patientid\":"+patientId+"}";
            } else if ("2".equals(type)){
                jsonData = "{\"id\":"+patientId+"}";
            }
        } else {
            // Without a patient id the query is keyed by the tel of the first patient of the
            // logged-in user, so a logged-in user with at least one patient is required.
            jsonData = "{\"tel\":"+LoginStateUtil.loginUser().getPatient().get(0).getTel()+"}";
        }
        if ("1".equals(type)){
            requestType = RequestType.drugs_drug_listD;
        } else {
            requestType = RequestType.drugs_patient_getPatientInfos;
        }
        // The JSON text is parsed into a generic object, which is sent as the raw POST body.
        RestClient.builder()
                .urlRequestType(requestType)
                .raw(JSONUtils.jsonString2Bean(jsonData,Object.class))
                .success((response, code, message) -> {
                    final List<HomeBean> homeBeans = new ArrayList<>();
                    // All success handling sits behind this check, so without a listener neither
                    // the TODAY_MSG write, the announcement nor the calendar sync runs.
                    if (mHome1Itf != null) {
                        if ("1".equals(type)){
                            // The raw reply is stored before parsing, so it is kept even when
                            // parsing yields no rows.
                            InsuPreference.setSpString(GloabalsApp.TODAY_MSG,response);
                            // Buckets for the final ordering: due now, upcoming, already passed,
                            // and review rows.
                            List<HomeBean> ings = new ArrayList<>();
                            List<HomeBean> earlyBs = new ArrayList<>();
                            List<HomeBean> lateBs = new ArrayList<>();
                            List<HomeBean> reviews = new ArrayList<>();
                            // A null parse result skips all row building, and the listener then
                            // receives an empty list.
                            RemingListRsp<RemindBean> remindListRsp = JSONUtils.jsonString2Bean(response,new TypeReference<RemingListRsp<RemindBean>>(){});
                            if (remindListRsp != null){
                                // Time and day are read once, so every row from this reply is
                                // classed against the same instant.
                                long currentTime = System.currentTimeMillis();
                                String dayStr = DateUtil.getCurrentDate("yyyy-MM-dd");
                                List<RemindBean> remindBeans = remindListRsp.getRows();
                                for (int i = 0; i < remindBeans.size(); i++){
                                    RemindBean remindData = remindBeans.get(i);
                                    // Name and sex come from the stored patient list rather than
                                    // the reply, so a patient missing from that list gets null.
                                    String patientName = getNameByPatientId(remindData.getPatientid());
                                    remindData.setPatientName(patientName);
                                    List<NaozItemBean> naozItems = remindData.getTbTimes();
                                    Integer piid = remindBeans.get(i).getPatientid();
                                    // Each distinct pair of time and patient gets one row: the
                                    // first reminder at that time creates it, and later reminders
                                    // for the same patient and time are appended to its reminder
                                    // list.
                                    for (int j = 0; j < naozItems.size(); j++){
                                        String time = naozItems.get(j).getTimes();
                                        int isContain = isContain(homeBeans,time,piid);
                                        // -99 means the time or the patient id was empty;
                                        // isContain has already shown a toast, and this time is
                                        // skipped.
                                        if (isContain == -99){
                                            continue;
                                        }
                                        if (isContain == -1){
                                            Home1TodayBean home1TodayBean = new Home1TodayBean();
                                            // Today's date plus the "HH:mm" time gives the dose
                                            // instant in ms; the window reaches 300000 ms (5
                                            // minutes) on each side of it.
                                            long onTime = DateUtil.toLong(dayStr+" "+time,"yyyy-MM-dd HH:mm");
                                            long minTime = onTime - 1000*60*5;
                                            long maxTime = onTime + 1000*60*5;
                                            // Example for a dose at 08:00, whose window runs from
                                            // 07:55 to 08:05: at 07:50 the row is "2" (upcoming),
                                            // at 07:57 or exactly 08:05 it is "1" (due), and at
                                            // 08:06 it is "3" (passed).
                                            String ing = "3";
                                            if (currentTime < minTime){
                                                ing = "2";
                                            } else if (currentTime <= maxTime){
                                                ing = "1";
                                            }
                                            home1TodayBean.setMaxTimeL(maxTime);
                                            home1TodayBean.setMinTimeL(minTime);
                                            home1TodayBean.setOnTimeL(onTime);
                                            home1TodayBean.setIng(ing);
                                            home1TodayBean.setPatientId(piid);
                                            home1TodayBean.setName(patientName);
                                            home1TodayBean.setSex(getSexByPatientId(piid));
                                            home1TodayBean.setNext("1".equals(remindBeans.get(i).getIsnext()));
                                            home1TodayBean.setTime(time);
                                            List<RemindBean> reminds = new ArrayList<>();
                                            reminds.add(remindBeans.get(i));
                                            home1TodayBean.setRemindBeans(reminds);
                                            HomeBean homeBean = new HomeBean();
                                            homeBean.setHome1TodayBean(home1TodayBean);
                                            homeBeans.add(homeBean);
                                        } else {
                                            homeBeans.get(isContain).getHome1TodayBean().getRemindBeans().add(remindBeans.get(i));
                                        }
                                    }
                                    // A review row is added when isnext is "1" and enddays parses
                                    // to 0 to 3 inclusive. enddays must be numeric, since parseInt
                                    // throws on anything else.
                                    if ("1".equals(remindBeans.get(i).getIsnext()) && Integer.parseInt(remindBeans.get(i).getEnddays()) <= 3 && Integer.parseInt(remindBeans.get(i).getEnddays()) >= 0){
                                        // Review rows use a fixed label in place of a time, so
                                        // isContain groups them per patient: one review row
                                        // collects all of that patient's qualifying reminders.
                                        int isContain = isContain(homeBeans,"复诊",piid);
                                        if (isContain == -99){
                                            continue;
                                        }
                                        if (isContain == -1){
                                            Home1TodayBean home1TodayBean = new Home1TodayBean();
                                            // "4" keeps review rows out of the three time buckets;
                                            // these rows carry no on, min or max times.
                                            home1TodayBean.setIng("4");
                                            home1TodayBean.setPatientId(piid);
                                            home1TodayBean.setName(patientName);
                                            home1TodayBean.setSex(getSexByPatientId(piid));
                                            home1TodayBean.setNext("1".equals(remindBeans.get(i).getIsnext()));
                                            home1TodayBean.setTime("复诊");
                                            List<RemindBean> reminds = new ArrayList<>();
                                            reminds.add(remindBeans.get(i));
                                            home1TodayBean.setRemindBeans(reminds);
                                            HomeBean homeBean = new HomeBean();
                                            homeBean.setHome1TodayBean(home1TodayBean);
                                            homeBeans.add(homeBean);
                                        } else {
                                            homeBeans.get(isContain).getHome1TodayBean().getRemindBeans().add(remindBeans.get(i));
                                        }
                                    }
                                }
//                                排序
                                for (int i = 0; i < homeBeans.size(); i++){
                                    // Every row has a Home1TodayBean here, because this path
                                    // builds only such rows; a review row lands only in reviews.
                                    HomeBean homeBean = homeBeans.get(i);
                                    if (homeBean.getHome1TodayBean().getIng().equals("1")){
                                        ings.add(homeBean);
                                    } else if (homeBean.getHome1TodayBean().getIng().equals("2")){
                                        earlyBs.add(homeBean);
                                    } else if (homeBean.getHome1TodayBean().getIng().equals("3")){
                                        lateBs.add(homeBean);
                                    }
                                    if (homeBean.getHome1TodayBean().getTime().equals("复诊")){
                                        reviews.add(homeBean);
                                    }
                                }
                                // Final order is due, upcoming, passed in reverse of collection
                                // order, then reviews. For example, due A, upcoming B, passed C
                                // then D, and review R give A, B, D, C, R.
                                homeBeans.clear();
                                homeBeans.addAll(ings);
                                homeBeans.addAll(earlyBs);
                                Collections.reverse(lateBs);
                                homeBeans.addAll(lateBs);
                                homeBeans.addAll(reviews);
                                // With todaySound set, only due and review rows are announced, and
                                // the listener gets no list callback.
                                if (todaySound){
                                    makeApp(ings,reviews);
                                    return;
                                }
                            }
                        } else {
                            // On an init call, patient-info replies only refresh the calendar, and
                            // only for the query keyed by tel with no patient id.
                            if (isInit){
                                if (patientId == null){
                                    makeCalendar(response);
                                }
                                return;
                            }
                            // Each drug of each patient becomes its own row holding the
                            // RemindBean, tagged with that patient's name.
                            List<PatientBean> isBean = JSONUtils.jsonString2Beans(response,PatientBean.class);
                            for (int i = 0; i < isBean.size(); i++){
                                List<RemindBean> remindBeans = isBean.get(i).getTbDrugList();
                                for (int j = 0; j < remindBeans.size(); j++){
                                    remindBeans.get(j).setPatientName(isBean.get(i).getName());
                                    HomeBean homeBean = new HomeBean();
                                    homeBean.setRemindBean(remindBeans.get(j));
                                    homeBeans.add(homeBean);
                                }
                            }
                            // The calendar is rebuilt only from the account-wide reply, never from
                            // a single patient's reply.
                            if (patientId == null){
                                makeCalendar(response);
                            }
                        }
                        // page is always 1 in this class.
                        mHome1Itf.successQueryesult(isInit,homeBeans,1,message,isRefresh);
                    }
                })
                .error((code, message) -> {
            // Server errors forward the server's message, with isRefresh passed through.
            if (mHome1Itf!=null){
                mHome1Itf.errorQueryResult(message,isRefresh);
            }
        })
                .failure(() -> {
            // A transport failure reports a fixed message text instead of a server message.
            if (mHome1Itf!=null){
                mHome1Itf.errorQueryResult("网络异常，请重试",isRefresh);
            }
        })
                .build().post();
    }

    /**
     * Runs the same row building as homeList's success path on a response string the caller passes
     * in, with no request. It reports a fixed message text instead of a server message and does
     * not write TODAY_MSG.
     */
    public void homeList1(final boolean isInit, final boolean todaySound, final String type, final Integer patientId,
                          final boolean isRefresh, String response){
                    final List<HomeBean> homeBeans = new ArrayList<>();
        // Same listener gate as homeList: without a listener nothing runs, including the calendar
        // sync.
        if (mHome1Itf != null) {
            if ("1".equals(type)){
                List<HomeBean> ings = new ArrayList<>();
                List<HomeBean> earlyBs = new ArrayList<>();
                List<HomeBean> lateBs = new ArrayList<>();
                List<HomeBean> reviews = new ArrayList<>();
                RemingListRsp<RemindBean> remindListRsp = JSONUtils.jsonString2Bean(response,new TypeReference<RemingListRsp<RemindBean>>(){});
                // A reply that fails to parse leaves homeBeans empty, and the listener still gets
                // the empty list unless todaySound returns first.
                if (remindListRsp != null){
                    long currentTime = System.currentTimeMillis();
                    String dayStr = DateUtil.getCurrentDate("yyyy-MM-dd");
                    List<RemindBean> remindBeans = remindListRsp.getRows();
                    for (int i = 0; i < remindBeans.size(); i++){
                        RemindBean remindData = remindBeans.get(i);
                        String patientName = getNameByPatientId(remindData.getPatientid());
                        remindData.setPatientName(patientName);
                        List<NaozItemBean> naozItems = remindData.getTbTimes();
                        Integer piid = remindBeans.get(i).getPatientid();
                        for (int j = 0; j < naozItems.size(); j++){
                            String time = naozItems.get(j).getTimes();
                            // Same grouping by time and patient as in homeList; rows built from
                            // earlier reminders in this reply are reused.
                            int isContain = isContain(homeBeans,time,piid);
                            if (isContain == -99){
                                continue;
                            }
                            if (isContain == -1){
                                Home1TodayBean home1TodayBean = new Home1TodayBean();
                                // Dose times are classed against the current clock, not against
                                // the time the string was saved, so an older reply gives today's
                                // statuses.
                                long onTime = DateUtil.toLong(dayStr+" "+time,"yyyy-MM-dd HH:mm");
                                long minTime = onTime - 1000*60*5;
                                long maxTime = onTime + 1000*60*5;
                                String ing = "3";
                                if (currentTime < minTime){
                                    ing = "2";
                                } else if (currentTime <= maxTime){
                                    ing = "1";
                                }
                                home1TodayBean.setMaxTimeL(maxTime);
                                home1TodayBean.setMinTimeL(minTime);
                                home1TodayBean.setOnTimeL(onTime);
                                home1TodayBean.setIng(ing);
                                home1TodayBean.setPatientId(piid);
                                home1TodayBean.setName(patientName);
                                home1TodayBean.setSex(getSexByPatientId(piid));
                                home1TodayBean.setNext("1".equals(remindBeans.get(i).getIsnext()));
                                home1TodayBean.setTime(time);
                                List<RemindBean> reminds = new ArrayList<>();
                                reminds.add(remindBeans.get(i));
                                home1TodayBean.setRemindBeans(reminds);
                                HomeBean homeBean = new HomeBean();
                                homeBean.setHome1TodayBean(home1TodayBean);
                                homeBeans.add(homeBean);
                            } else {
                                homeBeans.get(isContain).getHome1TodayBean().getRemindBeans().add(remindBeans.get(i));
                            }
                        }
                        // Same review rule: isnext "1" and enddays from 0 to 3, one review row per
                        // patient.
                        if ("1".equals(remindBeans.get(i).getIsnext()) && Integer.parseInt(remindBeans.get(i).getEnddays()) <= 3 && Integer.parseInt(remindBeans.get(i).getEnddays()) >= 0){
                            int isContain = isContain(homeBeans,"复诊",piid);
                            if (isContain == -99){
                                continue;
                            }
                            if (isContain == -1){
                                Home1TodayBean home1TodayBean = new Home1TodayBean();
                                home1TodayBean.setIng("4");
                                home1TodayBean.setPatientId(piid);
                                home1TodayBean.setName(patientName);
                                home1TodayBean.setSex(getSexByPatientId(piid));
                                home1TodayBean.setNext("1".equals(remindBeans.get(i).getIsnext()));
                                home1TodayBean.setTime("复诊");
                                List<RemindBean> reminds = new ArrayList<>();
                                reminds.add(remindBeans.get(i));
                                home1TodayBean.setRemindBeans(reminds);
                                HomeBean homeBean = new HomeBean();
                                homeBean.setHome1TodayBean(home1TodayBean);
                                homeBeans.add(homeBean);
                            } else {
                                homeBeans.get(isContain).getHome1TodayBean().getRemindBeans().add(remindBeans.get(i));
                            }
                        }
                    }
//                                排序
                    for (int i = 0; i < homeBeans.size(); i++){
                        HomeBean homeBean = homeBeans.get(i);
                        if (homeBean.getHome1TodayBean().getIng().equals("1")){
                            ings.add(homeBean);
                        } else if (homeBean.getHome1TodayBean().getIng().equals("2")){
                            earlyBs.add(homeBean);
                        } else if (homeBean.getHome1TodayBean().getIng().equals("3")){
                            lateBs.add(homeBean);
                        }
                        if (homeBean.getHome1TodayBean().getTime().equals("复诊")){
                            reviews.add(homeBean);
                        }
                    }
                    // Same final order as homeList: due, upcoming, reversed passed, reviews.
                    homeBeans.clear();
                    homeBeans.addAll(ings);
                    homeBeans.addAll(earlyBs);
                    Collections.reverse(lateBs);
                    homeBeans.addAll(lateBs);
                    homeBeans.addAll(reviews);
                    // todaySound turns the call into an announcement only; no list reaches the
                    // listener.
                    if (todaySound){
                        makeApp(ings,reviews);
                        return;
                    }
                }
            } else {
                // Init calls only refresh the calendar and return before any row is built.
                if (isInit){
                    if (patientId == null){
                        makeCalendar(response);
                    }
                    return;
                }
                List<PatientBean> isBean = JSONUtils.jsonString2Beans(response,PatientBean.class);
                for (int i = 0; i < isBean.size(); i++){
                    List<RemindBean> remindBeans = isBean.get(i).getTbDrugList();
                    for (int j = 0; j < remindBeans.size(); j++){
                        remindBeans.get(j).setPatientName(isBean.get(i).getName());
                        HomeBean homeBean = new HomeBean();
                        homeBean.setRemindBean(remindBeans.get(j));
                        homeBeans.add(homeBean);
                    }
                }
                if (patientId == null){
                    makeCalendar(response);
                }
            }
            // page is passed as 1, and msg is the fixed text in place of a server message.
            mHome1Itf.successQueryesult(isInit,homeBeans,1,"缓存数据",isRefresh);
        }
    }

    /**
     * Searches the rows linearly for the same time label and patient id. It returns the first
     * matching index, -1 when there is none, or -99 after a toast when time or id is empty. Each
     * row must hold a Home1TodayBean with a non-null time.
     */
    private int isContain(List<HomeBean> homeBeans,String time,Integer piid){
        if (CheckUtils.isEmpty(time) || CheckUtils.isEmpty(piid)){
            ToastUtils.showShort("数据异常，请联系管理员！");
            return -99;
        }
        int index = -1;
        for (int i = 0; i < homeBeans.size(); i++){
            Home1TodayBean today = homeBeans.get(i).getHome1TodayBean();
            if (today.getTime().equals(time) && piid.equals(today.getPatientId())){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Reads the stored patient list on every call and returns the first matching name, or null.
     * Objects.equals lets a null id match a patient whose id is null.
     */
    private String getNameByPatientId(Integer id){
        String name = null;
        List<PatientBean> patients = InsuPreference.getModles("all-patient-model",PatientBean.class);
        for (int i = 0; i<patients.size();i++){
            if (Objects.equals(id, patients.get(i).getId())){
                name = patients.get(i).getName();
                break;
            }
        }
        return name;
    }

    /**
     * Same lookup as getNameByPatientId, returning the sex field instead.
     */
    private String getSexByPatientId(Integer id){
        String sex = null;
        List<PatientBean> patients = InsuPreference.getModles("all-patient-model",PatientBean.class);
        for (int i = 0; i<patients.size();i++){
            if (Objects.equals(id, patients.get(i).getId())){
                sex = patients.get(i).getSex();
                break;
            }
        }
        return sex;
    }

    /**
     * synchronized, so two calendar syncs never interleave their delete and insert steps. A reply
     * equal to the stored last one returns _EVENT_ERROR without touching the calendar; otherwise
     * the account is removed and all events are recreated.
     */
    private synchronized SystemCalendarHandler.OnCalendarListener syncMakeCalendar(String resData) {
        if (resData.equals(InsuPreference.getSpString(lastSyncKey))){
            SystemCalendarHandler.OnCalendarListener sch1 = new SystemCalendarHandler.OnCalendarListener();
            sch1.setStatus(SystemCalendarHandler.OnCalendarListener.Status._EVENT_ERROR);
            return sch1;
        }
        // Deleting first makes each sync replace the earlier events instead of adding to them.
        if (SystemCalendarHandler.checkCalendarAccounts(mContext) > 0){
            SystemCalendarHandler.deleteCalendarAccountByName(mContext);
        }
        List<PatientBean> patientBeans = JSONUtils.jsonString2Beans(resData,PatientBean.class);
        long currentTime = System.currentTimeMillis();
        String dayStr = DateUtil.getCurrentDate("yyyy-MM-dd");
        SystemCalendarHandler.OnCalendarListener sch = new SystemCalendarHandler.OnCalendarListener();
        sch.setStatus(SystemCalendarHandler.OnCalendarListener.Status._SUCCESS);
        // The overall status starts as success and takes the status of any failed insert, so the
        // last failure is the one reported.
        for (int ii = 0; ii < patientBeans.size(); ii++) {
            List<RemindBean> isBean = patientBeans.get(ii).getTbDrugList();
            for (int j = 0; j < isBean.size(); j++) {
                RemindBean remindBean = isBean.get(j);
                remindBean.setPatientName(patientBeans.get(ii).getName());
                List<NaozItemBean> ts = remindBean.getTbTimes();
                for (int k = 0; k < ts.size(); k++) {
                    // One event per dose time of each drug of each patient, starting at today's
                    // dose time in seconds and lasting 300 s. The last argument is the drug's end
                    // date at 23:59:59 in seconds, which is midnight plus 86399 (23*3600 + 59*60 +
                    // 59).
                    long onTime = DateUtil.toLong(dayStr + " " + ts.get(k).getTimes(), "yyyy-MM-dd HH:mm");
                    String pname = remindBean.getPatientName();
                    SystemCalendarHandler.OnCalendarListener eventSch = SystemCalendarHandler.insertCalendarEventAndReminder(mContext,"用药：" + pname + "该用" + remindBean.getName() + "了！","示例应用",onTime / 1000,onTime / 1000 + 300,
                                    0, 1, "用药：" + pname + "该用" + remindBean.getName() + "了！", null, (DateUtil.toLong(remindBean.getEnddate(), "yyyy-MM-dd") / 1000 + 23 * 60 * 60 + 59 * 60 + 59));
                    if (eventSch.getStatus() != SystemCalendarHandler.OnCalendarListener.Status._SUCCESS){
                        sch.setStatus(eventSch.getStatus());
                    }
                }
                String redate = remindBean.getEnddate();
                String bedate = remindBean.getStartdate();
                // Review events are made only for reminders with isnext "1" and are timed at 09:00
                // on or before the end date.
                if ("1".equals(remindBean.getIsnext())){
                    long cTime = System.currentTimeMillis();//当前时间
                    String redateTime = redate + " 09:00";
                    String bedateTime = bedate + " 09:00";
                    long redateL = DateUtil.toLong(redateTime,"yyyy-MM-dd HH:mm");
                    // One day is 86400000 ms; imsgTime is one day before the end at 09:00, and
                    // imsgTime2 is two days before.
                    long imsgTime = DateUtil.toLong(redateTime,"yyyy-MM-dd HH:mm") - 24 * 60 * 60 * 1000;
                    long imsgTime2 = DateUtil.toLong(redateTime,"yyyy-MM-dd HH:mm") - 24 * 60 * 60 * 1000 * 2;
                    long bedateL = DateUtil.toLong(bedateTime,"yyyy-MM-dd HH:mm");
                    // Runs only when the end at 09:00 is ahead of both now and the start at 09:00.
                    // Take a start on day S and now on S: an end on S+5 gives S+3 09:00, an end on
                    // S+2 gives S+1 09:00, and an end on S+1 gives the end day itself, because S
                    // 09:00 is not after the start.
                    if (redateL > cTime && redateL > bedateL){
                        if (!(imsgTime > cTime && imsgTime > bedateL)){
                            imsgTime = redateL;
                        } else {
                            // Two days before is not after both now and the start, so imsgTime
                            // stays one day before the end.
                            if (!(imsgTime2 > cTime && imsgTime2 > bedateL)){
                            } else {
                                imsgTime = imsgTime2;
                            }
                        }
                        // Review events last 600 s; their last argument is the end at 09:00 in
                        // seconds.
                        SystemCalendarHandler.OnCalendarListener eventSch = SystemCalendarHandler.insertCalendarEventAndReminder(mContext,"复诊：" + remindBean.getPatientName() + redate + "需要去复诊（" + remindBean.getName() + "）！",
                                "示例应用",imsgTime / 1000,imsgTime / 1000 + 600,
                                0, 1, remindBean.getPatientName() + redate + "需要去复诊（" + remindBean.getName() + "）！", null, redateL / 1000);
                        if (eventSch.getStatus() != SystemCalendarHandler.OnCalendarListener.Status._SUCCESS){
                            sch.setStatus(eventSch.getStatus());
                        }
                    }
                }
            }
        }
        // The reply is stored only when every insert succeeded, so a partly failed sync runs again
        // for the same reply.
        if (sch.getStatus() == SystemCalendarHandler.OnCalendarListener.Status._SUCCESS && !resData.equals(InsuPreference.getSpString(lastSyncKey))){
            InsuPreference.setSpString(lastSyncKey,resData);
        }
        return sch;
    }

    private void updateUI(SystemCalendarHandler.OnCalendarListener sch){
        sch.getStatus();
        SystemCalendarHandler.OnCalendarListener.Status successStatus = SystemCalendarHandler.OnCalendarListener.Status._SUCCESS;
    }

    /**
     * Returns silently without WRITE_CALENDAR permission; nothing is stored, so a later reply
     * tries again.
     */
    private void makeCalendar(String resData){
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
            return;
        }
        // When the SW_OFF_KEY flag is set, the app's calendar account is removed and nothing is
        // written.
        if (InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)) {
            if (SystemCalendarHandler.checkCalendarAccounts(mContext) > 0) {
                SystemCalendarHandler.deleteCalendarAccountByName(mContext);
            }
            return;
        }
        // The calendar work runs on an io thread, and its status is delivered back on the main
        // thread. A sync that throws is only printed; its reply is not stored, so it runs again.
        Observable.fromCallable(() -> syncMakeCalendar(resData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUI, Throwable::printStackTrace);
    }

    /**
     * Builds the spoken text and the recorded clips for due rows and for reviews, then hands both
     * to the listener. The same SW_OFF_KEY switch clears the calendar account and skips the
     * announcement.
     */
    private void makeApp(List<HomeBean> currentEntries, List<HomeBean> reviews){
        if (InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)) {
            if (SystemCalendarHandler.checkCalendarAccounts(mContext) > 0) {
                SystemCalendarHandler.deleteCalendarAccountByName(mContext);
            }
            return;
        }
        List<SoundPlayBean> soundPlayBeans = new ArrayList<>();
        String sound = "";
        // Each due row adds its time in an hours-and-minutes format, the patient name and the
        // names of its drugs.
        for (int i = 0; i < currentEntries.size(); i++) {
            Home1TodayBean home1TodayBean = currentEntries.get(i).getHome1TodayBean();
            Integer patientId = home1TodayBean.getPatientId();
            String patientName = home1TodayBean.getName();
            String otime = DateUtil.toString(home1TodayBean.getOnTimeL(), "HH点mm分");
            List<RemindBean> remindBeans = home1TodayBean.getRemindBeans();
            String yongRemind = "";
            // Drug names are joined by the comma literal, and the last one takes the suffix
            // literal; for example, drugs A and B give A，B了.
            for (int j = 0; j < remindBeans.size(); j++) {
                if (j == remindBeans.size() - 1){
                    yongRemind = yongRemind + remindBeans.get(j).getName() +"了";
                } else {
                    yongRemind = yongRemind + remindBeans.get(j).getName() +"，";
                }
            }
            // The first record returned for the patient decides the form: a record with getDft
            // true, or no record, adds text; otherwise its audio path is queued with the time and
            // no text is added.
            List<SoundRecordBean> records = BjDbUtils.soundRecordBeanByPatientId(patientId,true);
            if (records.size() > 0){
                SoundRecordBean record = records.get(0);
                if (record.getDft()){
                    sound = sound + otime + patientName + "该吃" + yongRemind + "，";
                } else {
                    soundPlayBeans.add(new SoundPlayBean(otime,record.getPath()));
                }
            } else {
                sound = sound + otime + patientName + "该吃" + yongRemind + "，";
            }
        }
        long now = System.currentTimeMillis();
        String currentDay = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Reviews are spoken only from just after 08:59:59 to before 09:05:00 today; outside that
        // window, review rows add no text.
        long start = DateUtil.toLong(currentDay + " 09:00","yyyy-MM-dd HH:mm") - 1 * 1000;
        long end = DateUtil.toLong(currentDay + " 09:00","yyyy-MM-dd HH:mm") + 5 * 60 * 1000;
        if (now > start && now < end) {
            for (int i = 0; i < reviews.size(); i++) {
                sound = sound + reviews.get(i).getHome1TodayBean().getName() + "近期有复诊，";
            }
        }
        if (mHome1Itf!=null){
            // The text and the clip list are each doubled, so each part is played twice; nothing
            // is sent without a listener.
            List<SoundPlayBean> plays= new ArrayList<>();
            plays.addAll(soundPlayBeans);
            plays.addAll(soundPlayBeans);
            mHome1Itf.sound(sound + sound,plays);
        }
    }

    /**
     * Receives every result: the built rows, an error text, or an announcement.
     */
    public interface Home1Itf{

        /**
         * isInit passes on the isInit flag of the request.
         */
        public void successQueryesult(boolean isInit, List<HomeBean> homeBeans, int page, String msg, boolean isRefresh);

        /**
         * errorMess is either the server's message or the fixed network-failure text.
         */
        public void errorQueryResult(String errorMess, boolean isRefresh);

        /**
         * sound holds the announcement text repeated twice, and soundPlayBeans holds each recorded
         * clip twice.
         */
        public void sound(String sound, List<SoundPlayBean> soundPlayBeans);

    }

}
