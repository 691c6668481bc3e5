/*
 * Switches the load-more footer between loading, error and end states by showing or hiding its own
 * progress bar, tick and text rather than the base class's child layouts. The layout supplies
 * those views as children, so the base class inflates nothing. Its onStatusChanged is bypassed
 * entirely by this override. The views are looked up before the superclass's onFinishInflate,
 * whose setStatus call lands in this class's onStatusChanged.
 */
package com.ht.info.manage.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ht.info.manage.R;

/**
 * Root of layout_classic_footer: a load-more footer (usable as an IRecyclerView
 * loadMoreFooterLayout) drawn with its own progress bar, tick and text instead of the three
 * status layouts.
 */
public class ClassicLoadMoreFooterView extends LoadMoreFooterView {

    private ImageView ivSuccess;
    private ProgressBar progressbar;
    private TextView tvLoadMore;

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        ivSuccess = findViewById(R.id.ivSuccess);
        progressbar = findViewById(R.id.progressbar);
        tvLoadMore = findViewById(R.id.tvLoadMore);
        // The views must be found before the super call shows the first status.
        super.onFinishInflate();
    }

    @Override
    protected void onStatusChanged(Status status) {
        // setStatus can run before inflation ends, while the fields are still null; that status is
        // stored and redrawn later by the base onFinishInflate.
        if (tvLoadMore == null) {
            return;
        }
        progressbar.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        ivSuccess.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
        // The text stays visible for every state except GONE, so ERROR shows text alone with
        // neither icon.
        tvLoadMore.setVisibility(status == Status.GONE ? GONE : VISIBLE);
        // GONE falls to default and keeps the old text, which is hidden anyway.
        switch (status) {
            case LOADING:
                tvLoadMore.setText("正在加载...");
                break;
            case ERROR:
                tvLoadMore.setText("加载失败");
                break;
            case THE_END:
                tvLoadMore.setText("没有更多了");
                break;
            default:
                break;
        }
    }
}
