/*
 * Shows a paged list of patients for the logged-in user's first doctor, filtered by the search
 * box, using the same HomeImpl loader and HomeAdapter. initWidget wires the loader callback, the
 * footer and the adapter, and all later loads depend on them. Requests start on lazy init, on a
 * search click and when the search box is cleared. Unlike the other list screens, becoming visible
 * again does not reload. successQueryesult and errorQueryResult update the shared list, mPage and
 * the footer, while row and add clicks open patient activities.
 */
package com.ht.info.manage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ht.info.manage.R;
import com.ht.info.manage.activities.PatientDetailInfoActivity;
import com.ht.info.manage.activities.PatientInfoActivity;
import com.ht.info.manage.adapter.HomeAdapter;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.databinding.FragmentKnowledgeBinding;
import com.ht.info.manage.modle.HomeImpl;
import com.ht.info.manage.modle.InsuTextSwitcher;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info.manage.widget.footer.LoadMoreFooterView;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.dimen.DimenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KnowledgeFragment extends InsuFragment<Void, BasePresenter<Void>, FragmentKnowledgeBinding>
        implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, HomeImpl.HomeItf {
    /**
     * The adapter's backing list, replaced on refresh and extended on load-more.
     */
    private ArrayList<PatientBean> mQueryOrderRspList;
    private HomeAdapter mAdapter;
    private HomeImpl mHomeImpl;
    /**
     * Set to the returned index + 1 after each success and passed on every later request, refresh
     * included.
     */
    private int mPage = 1;
    /**
     * Assigned in initWidget from the recycler's footer and used by the load callbacks.
     */
    private LoadMoreFooterView loadMoreFooterView;

    public KnowledgeFragment() {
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
        // No load is started without a logged-in user.
        if (LoginStateUtil.loginUser() == null) {
            return;
        }
        getListDatas(mPage, true);
    }

    @Override
    public void successQueryesult(List<PatientBean> list, int index, String msg, boolean isRefresh) {
        // Null becomes an empty page, so a refresh that returns nothing empties the screen.
        if (list == null)
            list = new ArrayList<PatientBean>();

        // A response with index 1 makes the next request ask for page 2.
        mPage = index + 1;
        mBinding.rcOrder.setVisibility(View.VISIBLE);
        mBinding.imgOrderEmpty.setVisibility(View.GONE);
        if (isRefresh) {
            mBinding.rcOrder.setRefreshing(false);
            mQueryOrderRspList.clear();
        } else {
            // An empty load-more marks THE_END, which onLoadMore checks through canLoadMore().
            if (list.size() == 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        // Rows of each page are reversed before appending: [a,b] then [c,d] displays b,a,d,c.
        Collections.reverse(list);
        mQueryOrderRspList.addAll(list);
        // Overrides the visibility set above based on the combined list.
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
        mBinding.rcOrder.setOnRefreshListener(this);
        mBinding.rcOrder.setOnLoadMoreListener(this);

        // The search click goes through ClickProxy to onClick below.
        mBinding.tvSearch.setOnClickListener(new ClickProxy(this));

        // Refresh and load-more are switched off here, even though their listeners are set.
        mBinding.rcOrder.setLoadMoreEnabled(false);
        mBinding.rcOrder.setRefreshEnabled(false);

        // The add button opens the detail activity with no extras.
        mBinding.llAdd.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startNewActivity(_mActivity, PatientDetailInfoActivity.class);
            }
        }));

        mBinding.editNum.addTextChangedListener(new InsuTextSwitcher() {
            @Override
            public void onTextChanged(String s) {
                // reload the full list once the search box is cleared
                if(CheckUtils.isEmpty(s)){
                    getListDatas(mPage,true);
                }
            }
        });
    }

    private void initWidget() {
        mHomeImpl = new HomeImpl(_mActivity);
        mHomeImpl.setHomeItf(this);

        mBinding.rcOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreFooterView = (LoadMoreFooterView) mBinding.rcOrder.getLoadMoreFooterView();
        mAdapter = new HomeAdapter(_mActivity);
        // The clicked row is sent to PatientInfoActivity under the key "data-jump".
        mAdapter.setOnItemClickListener((position, holder, data) -> {
            Intent intent = new Intent(_mActivity, PatientInfoActivity.class);
            intent.putExtra("data-jump", mAdapter.getItem(position));
            IntentUtil.startNewActivityWithData(_mActivity, intent);
        });
        mBinding.rcOrder.setIAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onRefresh() {
        // Hides the footer before the list is replaced.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getListDatas(mPage, true);
    }

    @Override
    public void onLoadMore() {
        // Requires the footer to allow loading and at least one row; LOADING stays until a result
        // callback arrives.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            getListDatas(mPage, false);
        }
    }

    public void getListDatas(int nextPage, boolean isRefresh) {
        // Asks nothing without a logged-in user, whose login holds at least one doctor. Only the
        // first doctor's id is sent, with the search box text as the filter.
        if (LoginStateUtil.loginUser() == null) {
            return;
        }
        mHomeImpl.getPatientList(nextPage, LoginStateUtil.loginUser().getDoctor().get(0).getId(), EditTextUtil.getText(mBinding.editNum), isRefresh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                getListDatas(mPage, true);
                break;
        }
    }


    /**
     * Height = (screen width − margin from dip2px of 0 dp) × scale; with a 0 margin, a 720 px
     * screen and 0.63733333 give 458.88, so 458 px. A non-positive height leaves the view
     * unchanged.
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
