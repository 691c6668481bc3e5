/*
 * Shows a paged list of HomeBean orders, filtered by a two-state tab (status "1" or "2") and
 * optionally by one patient chosen in a horizontal header list. Loading starts with initData,
 * which asks AllPatientImpl for patients; successAllPatient then fills the header and calls
 * Home1Impl.homeList, whose results come back through successQueryesult and errorQueryResult. A
 * TimerUtil task repeats the status "1" query while the app is in the foreground. The sound
 * callback starts a chain that alternates text-to-speech and MediaManager playback through onDone
 * and end. When the app goes to the background, the fragment starts a service and a periodic
 * worker; on return it stops both and takes back Home1Impl's listener.
 */
package com.ht.info.manage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ht.info.manage.R;
import com.ht.info.manage.activities.InstructionsActivity;
import com.ht.info.manage.activities.SetupActivity;
import com.ht.info.manage.adapter.Home1Adapter;
import com.ht.info.manage.adapter.Home1HeaderAdapter;
import com.ht.info.manage.bean.HomeBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.SoundPlayBean;
import com.ht.info.manage.contract.ForegroundServiceContract;
import com.ht.info.manage.databinding.FragmentHome1Binding;
import com.ht.info.manage.global.GloabalsApp;
import com.ht.info.manage.global.RobotApplication;
import com.ht.info.manage.modle.AllPatientImpl;
import com.ht.info.manage.modle.Home1Impl;
import com.ht.info.manage.modle.TtsImpl;
import com.ht.info.manage.presenter.ForegroundServicePresenterImpl;
import com.ht.info.manage.service.MyWorker;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info.manage.widget.footer.LoadMoreFooterView;
import com.ht.info.manage.widget.recorder.MediaManager;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.dimen.DimenUtil;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;
import com.ht.info_core.util.storage.InsuPreference;
import com.ht.info_core.util.timer.TimerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every data, speech and playback result below arrives through the callback interfaces this
 * fragment implements, so it must be registered as their listener before it issues any query.
 */
public class Home1Fragment extends InsuFragment<ForegroundServiceContract.IView, ForegroundServicePresenterImpl, FragmentHome1Binding>
        implements ForegroundServiceContract.IView, OnRefreshListener, OnLoadMoreListener,
        Home1Impl.Home1Itf, AllPatientImpl.AllPatientItf,
        MediaManager.MediaManagerItf, TtsImpl.TtsItf{
    /**
     * The timer tasks read mIsBackgroud to skip polling. mIsLazyInited stops onSupportVisible from
     * calling initData before onLazyInitView has created mAllPatient.
     */
    private boolean mIsBackgroud, mIsLazyInited;
    private RobotApplication.OnAppBackgroundListener mListener;
    private ArrayList<HomeBean> mQueryOrderRspList;
    private Home1Adapter mAdapter;
    /**
     * Next page to ask for. It is set to pageNum + 1 after each non-timer response and is also
     * passed by refreshes and tab switches.
     */
    private int mPage = 1;
    private LoadMoreFooterView loadMoreFooterView;
    private Home1HeaderAdapter mHome1HeaderAdapter;
    private TimerUtil mTimerUtil;
    private Home1Impl mHomeImpl;
    /**
     * True while the standalone sound text is being spoken, so that onDone next speaks the first
     * queued title instead of playing its file.
     */
    private boolean mIsOnlyTts;
    /**
     * Queue of sounds: each entry's title is spoken, then its path is played, and the entry is
     * removed once playback starts.
     */
    private List<SoundPlayBean> mSoundPaths;
    private TtsImpl mTtsImpl;
    /**
     * True selects status "1" (tvJxz), false selects "2" (tvYwc); only setSwitchBtn changes it.
     */
    private boolean isToday;
    private AllPatientImpl mAllPatient;
    // Empty until successAllPatient delivers the patients, so 全部 works before them.
    private List<PatientBean> mPatientBeans = new ArrayList<>();
    /**
     * Null means no patient filter; it is passed straight to homeList.
     */
    private Integer mSelectedPatientId;

    public Home1Fragment() {
        isToday = true;
        mQueryOrderRspList = new ArrayList<>();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        StatusUtil.statusHeight(_mActivity,mBinding.vState);
        setEquipImageAHeight(mBinding.imgHeader,0.63733333F);
        setEquipImageBHeight(mBinding.imgTip,0.09638554F);
        EventBusUtils.register(this);
        mPresenter.initPresenter();
        mPresenter.stopService(_mActivity);
        String data = InsuPreference.getSpString(GloabalsApp.TODAY_MSG);
        // The listener is kept in mListener so that onDestroy can remove this exact instance.
        RobotApplication.addOnAppBackgroundListener(mListener =new RobotApplication.OnAppBackgroundListener() {
            @Override
            public void onAppForeground() {
                mIsBackgroud = false;
                mPresenter.stopService(_mActivity);
                // The service took Home1Impl's only listener while in the background: take it back.
                Home1Impl.getInstance(_mActivity).setHome1Itf(Home1Fragment.this);
                WorkManager.getInstance(RobotApplication.getInstance()).cancelAllWork();
            }
            @Override
            public void onAppBackground() {
                mIsBackgroud = true;
                // data was read once in onBindView, so the service receives the TODAY_MSG value
                // from bind time, not the latest one.
                mPresenter.startService(_mActivity,data);
                // Enqueuing under one unique name with REPLACE leaves a single 20-minute worker
                // even after repeated trips to the background; onAppForeground cancels all work.
                PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(MyWorker.class,20, TimeUnit.MINUTES)
                        .build();
                //唯一名 并且 可能替代的，
                WorkManager.getInstance(RobotApplication.getInstance())
                        .enqueueUniquePeriodicWork("com.zz.info.bjyzd.AUDIO.PLAYBACK", ExistingPeriodicWorkPolicy.REPLACE,periodicWork);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTimerUtil = new TimerUtil();
        // The lambda reads mHomeImpl when it runs, and initWidget sets that field just below. The
        // query always uses status "1" and no patient, whatever the current tab, and passes true
        // as its second argument, where user-driven queries pass false.
        mTimerUtil.startTimer(50000,300000,()->{
            if(mIsBackgroud){
                return;
            }
            mHomeImpl.homeList(false,true,"1",mPage,null,true);
        });
        // If the TtsImpl constructor or init throws, the exception is only printed and setup
        // continues.
        try {
            mTtsImpl = new TtsImpl(_mActivity);
            mTtsImpl.init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTtsImpl.setTtsItf(this);
        initWidget();
        initListener();
        initData();
        mIsLazyInited = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusEvent event){
        if(event == null){
            return;
        }
        int code = event.getCode();
        // This event code restarts polling with a 1000 ms first delay instead of 50000, keeping
        // the same 300000 period.
        if (code == 7340048){
            mTimerUtil.startTimer(1000,300000,()->{
                if(mIsBackgroud){
                    return;
                }
                mHomeImpl.homeList(false,true,"1",mPage,null,true);
            });
        }
    }

    @Override
    public ForegroundServicePresenterImpl createPresenter() {
        return new ForegroundServicePresenterImpl();
    }

    @Override
    public void serviceState(boolean isRunning) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if(mTimerUtil != null){
            mTimerUtil.stopTimer();
            mTimerUtil.release();
        }
        if(mTtsImpl != null){
            mTtsImpl.shutDown();
        }
        //销毁media
        MediaManager.release();
        RobotApplication.removeOnAppBackgroundListener(mListener);
    }

    // Sets the view height in proportion to a 750x498 area scaled to the screen width
    private void setEquipImageBHeight(View view,float scale){
        // Example: a 1080 px wide screen gives 1080*498/750 = 717.12, then 717.12*0.09638554 ≈
        // 69.12, so the height becomes 69 px.
        float h = DimenUtil.getScreenWidth() *498F/750F*scale;
        // A width of zero, as before the screen size is known, leaves the layout height untouched.
        if(h <= 0){
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height =  (int)h;
        view.setLayoutParams(layoutParams);
    }

    private void initWidget(){
        mHomeImpl = Home1Impl.getInstance(_mActivity);
        // Home1Impl is a shared instance with a single listener; onAppForeground calls this again
        // to reclaim it from the service.
        mHomeImpl.setHome1Itf(this);
        mAllPatient = new AllPatientImpl(_mActivity);
        mAllPatient.setAllPatientItf(this);
        mBinding.rcOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreFooterView = (LoadMoreFooterView) mBinding.rcOrder.getLoadMoreFooterView();
        mAdapter = new Home1Adapter(_mActivity);
        mBinding.rcOrder.setIAdapter(mAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.lvClassification.setLayoutManager(manager);
        mHome1HeaderAdapter = new Home1HeaderAdapter(_mActivity);
        mBinding.lvClassification.setAdapter(mHome1HeaderAdapter);
        // Starts on the first tab, which also sets isToday to true.
        setSwitchBtn(true);
    }


    private void initListener(){
        mBinding.imgTip.setOnClickListener(v->{
            IntentUtil.startNewActivity(_mActivity, SetupActivity.class);
        });

        mAdapter.setHome1Itf((id, name) -> {
            Intent intent = new Intent(_mActivity, InstructionsActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            IntentUtil.startNewActivityWithData(_mActivity,intent);
        });
        // Switching tab recolours both buttons and reloads as a refresh, using the current mPage.
        mBinding.tvJxz.setOnClickListener(new ClickProxy(view -> {
            setSwitchBtn(true);
            getListDatas(mPage,true);
        }));

        mBinding.tvYwc.setOnClickListener(new ClickProxy(view -> {
            setSwitchBtn(false);
            getListDatas(mPage,true);
        }));
        mBinding.rcOrder.setOnRefreshListener(this);
        mBinding.rcOrder.setOnLoadMoreListener(this);
        // Pull-to-refresh and load-more start disabled, so onRefresh and onLoadMore only run once
        // they are enabled.
        mBinding.rcOrder.setLoadMoreEnabled(false);
        mBinding.rcOrder.setRefreshEnabled(false);

        mAdapter.setOnItemClickListener((position, holder, data) -> {
        });

        // Only one patient can be selected: every flag is cleared, the tapped one is set, and the
        // list reloads filtered by its id.
        mHome1HeaderAdapter.setOnItemClickListener((position, holder, data) -> {
            mSelectedPatientId = mPatientBeans.get(position).getId();
            for (int i = 0; i < mPatientBeans.size(); i++) {
                mPatientBeans.get(i).setSelected(false);
            }
            mPatientBeans.get(position).setSelected(true);
            mHome1HeaderAdapter.setDatas(mPatientBeans);
            mHome1HeaderAdapter.notifyDataSetChanged();
            getListDatas(mPage,true);
        });

        // Clears the patient filter and every selection flag; with no patients loaded yet the list
        // is empty, so only the reload takes effect.
        mBinding.tvAll.setOnClickListener(new ClickProxy(view -> {
            mSelectedPatientId = null;
            for (int i = 0; i < mPatientBeans.size(); i++) {
                mPatientBeans.get(i).setSelected(false);
            }
            mHome1HeaderAdapter.setDatas(mPatientBeans);
            mHome1HeaderAdapter.notifyDataSetChanged();
            getListDatas(mPage,true);
        }));
    }

    private void initData(){
        mAllPatient.patientList();
    }

    @Override
    public void successQueryesult(boolean isOnTime, List<HomeBean> orderList, int pageNum, String sound,boolean pageType) {
        // Results from timer queries (isOnTime true) never change the list. For others, pageType
        // true clears and replaces the list, while false appends a page, and an empty page shows
        // the end footer. Example: a reply for page 1 sets mPage to 2.
        if (!isOnTime){
            // A null page is handled as an empty one, so it can still mark the last page or clear
            // the list.
            if (orderList == null){
                orderList = new ArrayList<>();
            }
            mPage = pageNum + 1;
            mBinding.rcOrder.setVisibility(View.VISIBLE);
            mBinding.imgOrderEmpty.setVisibility(View.GONE);
            if (pageType){//刷新
                mBinding.rcOrder.setRefreshing(false);
                mQueryOrderRspList.clear();
            }else{
                if (orderList.size() == 0) {
                    //顯示最後一頁
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
            mQueryOrderRspList.addAll(orderList);
            showEmptyView();
            // The adapter is told whether exactly one row is shown.
            mAdapter.setDr(mQueryOrderRspList.size() == 1);
            mAdapter.setDatas(mQueryOrderRspList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sound(String sound, List<SoundPlayBean> mSoundPaths) {
        this.mSoundPaths = mSoundPaths;
        if(!CheckUtils.isEmpty(sound)){
            mIsOnlyTts = true;
            mTtsImpl.speak(sound);
        }else {
            if(mSoundPaths.size() > 0){
                mIsOnlyTts = false;
                mTtsImpl.speak(mSoundPaths.get(0).getTitle());
            }
        }
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {
        if(mIsOnlyTts){
            if(mSoundPaths.size() > 0){
                mTtsImpl.speak(mSoundPaths.get(0).getTitle());
            }
        }else {
            if(mSoundPaths.size() > 0){
                MediaManager.playSound(mSoundPaths.get(0).getPath(),this);
                mSoundPaths.remove(0);
            }
        }
        // Reset so that the next completion is handled as a spoken title.
        mIsOnlyTts = false;
    }

    @Override
    public void onError(String utteranceId, int errorCode) {

    }

    @Override
    public void end() {
        mIsOnlyTts = false;
        if(mSoundPaths.size() > 0){
            mTtsImpl.speak(mSoundPaths.get(0).getTitle());
        }
    }

    @Override
    public void errorQueryResult(String message,boolean pageType) {
        if (pageType){
            mBinding.rcOrder.setRefreshing(false);
        }else{
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    private void showEmptyView() {
        if (mQueryOrderRspList.size() == 0) {
            mBinding.rcOrder.setVisibility(View.GONE);
            mBinding.imgOrderEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.rcOrder.setVisibility(View.VISIBLE);
            mBinding.imgOrderEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(InsuPreference.getAppFlag(GloabalsApp.SW_OFF_KEY)){
            mBinding.imgTip.setVisibility(View.VISIBLE);
        }else {
            mBinding.imgTip.setVisibility(View.GONE);
        }
        if(mIsLazyInited){
            initData();
        }
    }

    @Override
    public void successAllPatient(List<PatientBean> rsp) {
        mPatientBeans = rsp;
        if(mPatientBeans.size() == 1){
            mBinding.llHeader.setVisibility(View.GONE);
        }else {
            mBinding.llHeader.setVisibility(View.VISIBLE);
        }
        mHome1HeaderAdapter.setDatas(mPatientBeans);
        mHome1HeaderAdapter.notifyDataSetChanged();
        getListDatas(mPage,true);
        getInitDatas();
    }

    @Override
    public void onRefresh() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getListDatas(mPage,true);
    }

    @Override
    public void onLoadMore() {
        // Loads more only when the footer is not already loading or at the end and the list has at
        // least one row.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getListDatas(mPage,false);
        }
    }

    public void getListDatas(int page,boolean isRefresh){
        // The third argument turns isToday into the status code, and isRefresh becomes the
        // pageType seen in the result callbacks.
        mHomeImpl.homeList(false,false, isToday ? "1":"2",page,mSelectedPatientId,isRefresh);
    }

    public void getInitDatas(){
        // Always page 1 of status "2" with no patient filter, passing true as the first argument,
        // which no other query does.
        mHomeImpl.homeList(true,false,"2",1,null,true);
    }

    // Sets the view height in proportion to the screen width
    private void setEquipImageAHeight(View view,float scale){
        float w = (float) DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity,0F);
        float h = w * scale;
        if(h <= 0){
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height =  (int)h;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void start() {

    }

    private void setSwitchBtn(boolean selectJxz){
        // Selects one tab by swapping text colour and background between the two buttons;
        // background resource 0 removes the highlight.
        isToday = selectJxz;
        if(selectJxz){
            mBinding.tvJxz.setTextColor(_mActivity.getColor(R.color.ht_ffffff));
            mBinding.tvJxz.setBackgroundResource(R.drawable.shape_14dp_508ff4_508ff4);
            mBinding.tvYwc.setTextColor(_mActivity.getColor(R.color.ht_333333));
            mBinding.tvYwc.setBackgroundResource(0);
        }else{
            mBinding.tvYwc.setTextColor(_mActivity.getColor(R.color.ht_ffffff));
            mBinding.tvYwc.setBackgroundResource(R.drawable.shape_14dp_508ff4_508ff4);
            mBinding.tvJxz.setTextColor(_mActivity.getColor(R.color.ht_333333));
            mBinding.tvJxz.setBackgroundResource(0);
        }
    }
}
