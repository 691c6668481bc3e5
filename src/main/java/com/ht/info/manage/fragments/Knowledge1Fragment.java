/*
 * Shows a paged list of knowledge items from Knowledge1Impl and opens a detail screen for a
 * clicked item. initWidget creates the loader with this fragment as its callback, together with
 * the adapter and the footer, so it must run before getListDatas. Loads start on lazy init (only
 * with a logged-in user) and on each onSupportVisible. Results come back through successQueryesult
 * or errorQueryResult, which update the shared list, mPage and the footer.
 */
package com.ht.info.manage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ht.info.manage.activities.Knowledge1DetailActivity;
import com.ht.info.manage.adapter.Knowleage1Adapter;
import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.info.manage.databinding.FragmentKnowledge1Binding;
import com.ht.info.manage.modle.Knowledge1Impl;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info.manage.widget.footer.LoadMoreFooterView;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.dimen.DimenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Knowledge1Fragment extends InsuFragment<Void, BasePresenter<Void>, FragmentKnowledge1Binding>
        implements OnRefreshListener, OnLoadMoreListener, Knowledge1Impl.Knowledge1Itf {
    /**
     * The one list the adapter holds: cleared on refresh, appended to on load-more.
     */
    private ArrayList<Knowleage1Bean> mQueryOrderRspList;
    private Knowleage1Adapter mAdapter;
    private Knowledge1Impl mKnowledge1Impl;
    /**
     * Becomes the returned index + 1 after each success, and every later request sends it.
     */
    private int mPage = 1;
    private LoadMoreFooterView loadMoreFooterView;

    public Knowledge1Fragment() {
        mQueryOrderRspList = new ArrayList<>();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        StatusUtil.statusHeight(_mActivity, mBinding.vState);
        setEquipImageAHeight(mBinding.imgHeader, 0.63733333f);
        initWidget();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initListener();
        // The login check here guards only this first load; getListDatas itself does not check the
        // user.
        if (LoginStateUtil.loginUser() == null) {
            return;
        }
        getListDatas(mPage, true);
    }

    @Override
    public void successQueryesult(List<Knowleage1Bean> list, int index, String msg, boolean isRefresh) {
        // A null page counts as empty, so an empty refresh leaves no rows and shows the empty
        // image.
        if (list == null)
            list = new ArrayList<Knowleage1Bean>();

        mPage = index + 1;
        mBinding.rcOrder.setVisibility(View.VISIBLE);
        mBinding.imgOrderEmpty.setVisibility(View.GONE);
        if (isRefresh) {
            mBinding.rcOrder.setRefreshing(false);
            mQueryOrderRspList.clear();
        } else {
            // An empty load-more page marks the footer THE_END; any other page hides it.
            if (list.size() == 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        // Each page is reversed before it is appended: pages [1,2] then [3] display 2,1,3.
        Collections.reverse(list);
        mQueryOrderRspList.addAll(list);
        // The final visibility depends on the combined list, which overrides the two lines set
        // above.
        showEmptyView();
        mAdapter.setDatas(mQueryOrderRspList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorQueryResult(String msg, boolean isRefresh) {
        if (isRefresh) {
            mBinding.rcOrder.setRefreshing(false);
        } else {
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

    private void initListener() {
        // The listeners are attached, but both gestures are disabled on the recycler right after.
        mBinding.rcOrder.setOnRefreshListener(this);
        mBinding.rcOrder.setOnLoadMoreListener(this);


        mBinding.rcOrder.setLoadMoreEnabled(false);
        mBinding.rcOrder.setRefreshEnabled(false);

    }

    private void initWidget() {
        mKnowledge1Impl = new Knowledge1Impl(_mActivity);
        mKnowledge1Impl.setKnowledge1Itf(this);

        mBinding.rcOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreFooterView = (LoadMoreFooterView) mBinding.rcOrder.getLoadMoreFooterView();
        mAdapter = new Knowleage1Adapter(_mActivity);
        // The clicked item goes to Knowledge1DetailActivity under the key "data-jump".
        mAdapter.setOnItemClickListener((position, holder, data) -> {
            Intent intent = new Intent(_mActivity, Knowledge1DetailActivity.class);
            intent.putExtra("data-jump", mAdapter.getItem(position));
            IntentUtil.startNewActivityWithData(_mActivity, intent);
        });
        mBinding.rcOrder.setIAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getListDatas(mPage, true);
    }

    @Override
    public void onRefresh() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getListDatas(mPage, true);
    }

    @Override
    public void onLoadMore() {
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getListDatas(mPage, false);
        }
    }

    public void getListDatas(int nextPage, boolean isRefresh) {
        // Sends only the page and the refresh flag, with no user id or search text.
        mKnowledge1Impl.getPatientList(nextPage, isRefresh);
    }


    /**
     * Height = (screen width − margin from dip2px of 0 dp) × scale; for example, with a 0 margin,
     * 1080 × 0.63733333 = 688.32, which becomes 688 px. A result of 0 or less is ignored.
     */
    private void setEquipImageAHeight(View view, float scale) {
        float width = (float) DimenUtil.getScreenWidth();
        float leftRightMargin = AppUtil.dip2px(_mActivity, 0);
        float h = (width - leftRightMargin) * scale;
        if (h <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) h;
        view.setLayoutParams(layoutParams);
    }


}
