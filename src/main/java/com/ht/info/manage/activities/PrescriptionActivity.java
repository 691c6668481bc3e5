/*
 * Lists a patient's prescriptions page by page and lets the user open, edit, delete or add them.
 * Patient id, name and source come from the intent; source "doctor" hides the add button. After
 * building widgets, init creates the list model and asks for page 1 as a refresh;
 * successQueryesult advances the page counter, replaces or appends rows in mQueryOrderRspList and
 * pushes that list to the adapter. Edits come back through a CallbackManager callback registered
 * before the editor opens, keyed by the row position stored in the bean sent along; new
 * prescriptions come back through onActivityResult with request code 200.
 */
package com.ht.info.manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.adapter.InspectionListAdapter;
import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info.manage.databinding.ActivityPrescriptionBinding;
import com.ht.info.manage.modle.IspListModleImpl;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.widget.date.DialogManager;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info.manage.widget.footer.LoadMoreFooterView;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 处方
 */
public class PrescriptionActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityPrescriptionBinding> implements OnRefreshListener, OnLoadMoreListener, IspListModleImpl.InspectionListItf, InspectionListAdapter.InspectionListItf {
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Next page to request; any successful result raises it, refreshes included.
     */
    private int mCurrPageNum = 1;
    private InspectionListAdapter mAdapter;
    /**
     * Rows backing the adapter; menu, detail and the edit callback index into it by position.
     */
    private ArrayList<PrescriptionBean> mQueryOrderRspList = new ArrayList<>();
    private IspListModleImpl mIspListModle;
    private Integer mPatientid;
    private String mName;
    private String mIsFromDovtor;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // -1 when the caller sent no patient id.
            mPatientid = getIntent().getIntExtra("patientId", -1);
            mName = getIntent().getStringExtra("name");
            mIsFromDovtor = getIntent().getStringExtra("from");
        }
        initWidget();
        initListener();
        // Created after initWidget but before the first request, since getListDatas calls it.
        mIspListModle = new IspListModleImpl(this);
        mIspListModle.setInspectionListItf(this);
        getListDatas(1, true);
    }

    private void showEmptyView() {
        // Swaps the list for the empty-state layout whenever no rows are held.
        if (mQueryOrderRspList.size() == 0) {
            mBinding.rcInspection.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.rcInspection.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(PrescriptionActivity.this));
        mBinding.rcInspection.setOnRefreshListener(this);
        mBinding.rcInspection.setOnLoadMoreListener(this);
        // With both gestures off, onLoadMore and onRefresh run only when called from code, as
        // onActivityResult does.
        mBinding.rcInspection.setLoadMoreEnabled(false);
        mBinding.rcInspection.setRefreshEnabled(false);
        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(view -> {
            Intent intent = new Intent(PrescriptionActivity.this, PrescriptionEditActivity.class);
            intent.putExtra("patientId", mPatientid);
            intent.putExtra("name", mName);
            // Status "0" opens the editor for a new prescription, while jumpDetail sends "1";
            // request code 200 is matched in onActivityResult.
            intent.putExtra("status", "0");
            IntentUtil.startNewActivityForResult(PrescriptionActivity.this, 200, intent);
        }));
    }

    private void initWidget() {
        mBinding.editName.setText(mName);
        mBinding.rcInspection.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) mBinding.rcInspection.getLoadMoreFooterView();
        // The adapter gets the source too, so rows can differ when opened from the doctor side.
        mAdapter = new InspectionListAdapter(this, mIsFromDovtor);
        mAdapter.setInspectionListItf(this);
        mBinding.rcInspection.setIAdapter(mAdapter);
        if ("doctor".equals(mIsFromDovtor)) {
            mBinding.tvParticipantSubmit.setVisibility(View.GONE);
        } else {
            mBinding.tvParticipantSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void detail(int position) {
        // Handles what the editor reports: isRefresh reloads page 1, position -1 leaves the list
        // as is, isDele removes the row at that position, otherwise date, file name and name are
        // copied onto the row before the redraw.
        CallbackManager.getInstance().addCallback(CallbackType.ORDER_ADAPTER_UPDATE, obj -> {
            PrescriptionBean orderdetailsReq = (PrescriptionBean) obj;
            if (orderdetailsReq.isRefresh()) {
                // 处方单更新
                getListDatas(1, true);
                return;
            }
            // 不处理退出当前
            if (orderdetailsReq.getPosition() == -1) {
                return;
            }
            if (orderdetailsReq.isDele()) {
                mQueryOrderRspList.remove(orderdetailsReq.getPosition());
            } else {
                PrescriptionBean bean = mQueryOrderRspList.get(orderdetailsReq.getPosition());
                bean.setInsertdate(orderdetailsReq.getInsertdate());
                bean.setFilename(orderdetailsReq.getFilename());
                bean.setName(orderdetailsReq.getName());
            }
            mAdapter.setDatas(mQueryOrderRspList);
            mAdapter.notifyDataSetChanged();
        });
        // The callback is registered before the editor starts so it is ready when the editor
        // reports back.
        jumpDetail(mQueryOrderRspList.get(position).getId(), position);
    }

    private void jumpDetail(Integer id, int position) {
        Intent intent = new Intent(PrescriptionActivity.this, PrescriptionEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", "1");
        intent.putExtra("name", mName);
        intent.putExtra("patientId", mPatientid);
        // The list row itself is stamped with its position and a cleared delete flag, so the
        // editor can send back which row changed.
        PrescriptionBean orderdetailsReq = mQueryOrderRspList.get(position);
        orderdetailsReq.setPosition(position);// 记录位置
        orderdetailsReq.setDele(false);// 不处理删除
        intent.putExtra("vo", orderdetailsReq);
        IntentUtil.startNewActivityWithData(PrescriptionActivity.this, intent);
    }

    @Override
    public void onLoadMore() {
        // Asks for more only when the footer allows it and at least one row is shown.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getListDatas(mCurrPageNum, false);
        }
    }

    @Override
    public void onRefresh() {
        mCurrPageNum = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getListDatas(mCurrPageNum, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the new-prescription editor reloads the list.
        if (RESULT_OK == resultCode && 200 == requestCode) {
            //处方单新建成功，刷新列表
            onRefresh();
        }
    }

    private void getListDatas(int currentPage, boolean isRefresh) {
        mIspListModle.getListDatas(currentPage, isRefresh, mPatientid);
    }

    @Override
    public void successQueryesult(List<PrescriptionBean> rsp, String message, boolean isRefresh) {
        // Example: init asks for page 1; on success the counter goes from 1 to 2, so the next
        // load-more asks for page 2 and then moves it to 3.
        mCurrPageNum++;
        if (isRefresh) {
            mBinding.rcInspection.setRefreshing(false);
            // A refresh drops old rows so page 1 replaces them instead of being appended.
            mQueryOrderRspList.clear();
        } else {
            // An empty page during load-more marks the footer as the end.
            if (rsp.size() == 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        // Each page is reversed before appending: a page arriving as A, B, C is shown C, B, A
        // after the rows already held.
        Collections.reverse(rsp);
        mQueryOrderRspList.addAll(rsp);
        showEmptyView();
        mAdapter.setDatas(mQueryOrderRspList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorQueryResult(String message, boolean isRefresh) {
        ToastUtils.showShort(message);
        if (isRefresh) {
            mBinding.rcInspection.setRefreshing(false);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void addSeccess(int id) {

    }

    @Override
    public void updateSeccess(int id) {

    }

    @Override
    public void deleSeccess(int id) {
        // Removes the first prescription with this id and stops, since removing during a for-each
        // and continuing would make the iterator throw.
        for (PrescriptionBean bean : mQueryOrderRspList) {
            if (id == bean.getId()) {
                mQueryOrderRspList.remove(bean);
                break;
            }
        }
        mAdapter.setDatas(mQueryOrderRspList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void menu(int position) {
        DialogManager.menuDialog(PrescriptionActivity.this, new DialogManager.OnMenuListener() {
            @Override
            public void onEdit() {
                detail(position);
            }

            @Override
            public void onDele() {
                new TipDialog(PrescriptionActivity.this, "确定删除吗", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        mIspListModle.del(mQueryOrderRspList.get(position).getId());
                    }

                    @Override
                    public void onLeft() {
                    }
                }).show();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
