/*
 * Stand-in for com.aspsine.irecyclerview.IRecyclerView (library com.aspsine:irecyclerview, not served
 * by any registry here), written from the app's calls: a RecyclerView with a refresh header row above
 * and a load-more footer row below the rows of the adapter given to setIAdapter. The header and footer
 * views come from the XML attributes refreshHeaderLayout / loadMoreFooterLayout (styleable
 * IRecyclerView, with refreshEnabled and loadMoreEnabled). With refresh enabled, pulling down at the
 * top opens the header; released past its height it refreshes (OnRefreshListener) until
 * setRefreshing(false). With load-more enabled, OnLoadMoreListener fires when scrolling stops with the
 * last row shown.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;

public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private boolean mRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final FrameLayout mRefreshHeaderContainer;
    private final FrameLayout mLoadMoreFooterContainer;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;

    private Adapter mIAdapter;
    private final AdapterDataObserver mForwardObserver = new ForwardObserver();

    /** Current height of the header row. */
    private int mPulled;
    private boolean mPulling;
    private float mLastY;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeaderContainer = new FrameLayout(context);
        mRefreshHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mLoadMoreFooterContainer = new FrameLayout(context);
        mLoadMoreFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRecyclerView, defStyle, 0);
        int refreshHeaderLayout;
        int loadMoreFooterLayout;
        try {
            mRefreshEnabled = a.getBoolean(R.styleable.IRecyclerView_refreshEnabled, false);
            mLoadMoreEnabled = a.getBoolean(R.styleable.IRecyclerView_loadMoreEnabled, false);
            refreshHeaderLayout = a.getResourceId(R.styleable.IRecyclerView_refreshHeaderLayout, 0);
            loadMoreFooterLayout = a.getResourceId(R.styleable.IRecyclerView_loadMoreFooterLayout, 0);
        } finally {
            a.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (refreshHeaderLayout != 0) {
            mRefreshHeaderView = inflater.inflate(refreshHeaderLayout, mRefreshHeaderContainer, false);
            mRefreshHeaderContainer.addView(mRefreshHeaderView);
        }
        if (loadMoreFooterLayout != 0) {
            mLoadMoreFooterView = inflater.inflate(loadMoreFooterLayout, mLoadMoreFooterContainer, false);
            mLoadMoreFooterContainer.addView(mLoadMoreFooterView);
        }

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && mLoadMoreEnabled && !mRefreshing && mOnLoadMoreListener != null
                        && getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                    if (manager.getChildCount() > 0
                            && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setIAdapter(Adapter adapter) {
        if (mIAdapter != null) {
            mIAdapter.unregisterAdapterDataObserver(mForwardObserver);
        }
        mIAdapter = adapter;
        adapter.registerAdapterDataObserver(mForwardObserver);
        setAdapter(new WrapperAdapter());
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * true opens the header and starts a refresh (refresh must be enabled); false ends a running one
     * and closes the header.
     */
    public void setRefreshing(boolean refreshing) {
        // The header opens to full height at once on setRefreshing(true) and closes at once on
        // setRefreshing(false), where the library animates both moves.
        if (refreshing && !mRefreshing && mRefreshEnabled && mRefreshHeaderView != null) {
            if (trigger() != null) {
                trigger().onStart(true, headerHeight(), headerHeight());
            }
            startRefresh();
        } else if (!refreshing && mRefreshing) {
            mRefreshing = false;
            if (trigger() != null) {
                trigger().onComplete();
            }
            setPulled(0);
            if (trigger() != null) {
                trigger().onReset();
            }
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        setPulled(headerHeight());
        if (trigger() != null) {
            trigger().onRefresh();
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private RefreshTrigger trigger() {
        return mRefreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) mRefreshHeaderView : null;
    }

    private int headerHeight() {
        if (mRefreshHeaderView.getMeasuredHeight() == 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.AT_MOST),
                    unspecified);
        }
        return mRefreshHeaderView.getMeasuredHeight();
    }

    private void setPulled(int height) {
        mPulled = Math.max(0, height);
        ViewGroup.LayoutParams lp = mRefreshHeaderContainer.getLayoutParams();
        lp.height = mPulled;
        mRefreshHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mPulling = false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && mRefreshHeaderView != null && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = e.getY();
                    mPulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getY() - mLastY;
                    mLastY = e.getY();
                    if (mPulling || (dy > 0 && !canScrollVertically(-1))) {
                        if (!mPulling) {
                            mPulling = true;
                            if (trigger() != null) {
                                trigger().onStart(false, headerHeight(), headerHeight());
                            }
                        }
                        // Half the finger's travel, so the header lags behind the pull.
                        setPulled(mPulled + (int) (dy / 2));
                        if (trigger() != null) {
                            // Both flags are always false in this stub, where the library passes
                            // whether the move ends a finished refresh and whether it was started
                            // by code rather than by a pull.
                            trigger().onMove(false, false, mPulled);
                        }
                        if (mPulled > 0) {
                            return true;
                        }
                        mPulling = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPulling) {
                        mPulling = false;
                        if (mPulled >= headerHeight() && e.getActionMasked() == MotionEvent.ACTION_UP) {
                            if (trigger() != null) {
                                trigger().onRelease();
                            }
                            startRefresh();
                        } else {
                            // A pull released short of the header height snaps shut here, without
                            // the library's closing animation.
                            setPulled(0);
                            if (trigger() != null) {
                                trigger().onReset();
                            }
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /** Row 0 is the refresh header, the last row the load-more footer, the rows between are mIAdapter's. */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mIAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return mIAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ContainerHolder(detach(mRefreshHeaderContainer));
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new ContainerHolder(detach(mLoadMoreFooterContainer));
            }
            return mIAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                mIAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        private View detach(View container) {
            if (container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            return container;
        }
    }

    private static class ContainerHolder extends ViewHolder {
        ContainerHolder(View itemView) {
            super(itemView);
        }
    }

    /** The app notifies its own adapter; the wrapper passes that on, one row further down. */
    private class ForwardObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (getAdapter() != null) {
                getAdapter().notifyItemRangeChanged(positionStart + 1, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (getAdapter() != null) {
                getAdapter().notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (getAdapter() != null) {
                getAdapter().notifyItemRangeInserted(positionStart + 1, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (getAdapter() != null) {
                getAdapter().notifyItemRangeRemoved(positionStart + 1, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (getAdapter() != null) {
                getAdapter().notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        }
    }
}
