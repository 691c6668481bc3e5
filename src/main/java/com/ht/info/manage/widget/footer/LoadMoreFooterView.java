/*
 * Holds the load-more status and redraws the footer whenever it changes. setStatus stores the
 * value and then calls onStatusChanged, which subclasses override to draw their own views.
 * canLoadMore reads the stored value to decide whether another page may be requested.
 * onFinishInflate adds the default children only when the XML gave none, then replays the stored
 * status so one set before inflation still shows.
 */
package com.ht.info.manage.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ht.info.manage.databinding.LayoutIrecyclerviewLoadMoreFooterErrorViewBinding;
import com.ht.info.manage.databinding.LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding;
import com.ht.info.manage.databinding.LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding;

/**
 * 加载更多的底部视图，IRecyclerView 的 loadMoreFooterLayout 的根。
 * Shows one of its loading, error and the-end child layouts by status, or nothing for GONE. A new
 * load may start only while nothing is loading and the end has not been reached.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    /**
     * Starting at GONE makes canLoadMore true before the first load.
     */
    private Status mStatus = Status.GONE;
    private View mLoadingView;
    private View mErrorView;
    private View mTheEndView;

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three child layouts are added here unless the XML already gave this view its own children
     * (as ClassicLoadMoreFooterView's layout does).
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            mLoadingView = LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding.inflate(inflater, this, true).getRoot();
            mErrorView = LayoutIrecyclerviewLoadMoreFooterErrorViewBinding.inflate(inflater, this, true).getRoot();
            mTheEndView = LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding.inflate(inflater, this, true).getRoot();
        }
        // Reapplies a status that arrived while the child views were still null and so was only
        // stored.
        setStatus(mStatus);
    }

    public void setStatus(Status status) {
        mStatus = status;
        onStatusChanged(status);
    }

    /**
     * ERROR allows a retry. LOADING blocks a second request while one is running, and THE_END
     * stops further paging.
     */
    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }

    protected void onStatusChanged(Status status) {
        // These stay null when the XML supplied its own children, so the base class then draws
        // nothing.
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.setVisibility(status == Status.LOADING ? VISIBLE : View.GONE);
        mErrorView.setVisibility(status == Status.ERROR ? VISIBLE : View.GONE);
        mTheEndView.setVisibility(status == Status.THE_END ? VISIBLE : View.GONE);
    }
}
