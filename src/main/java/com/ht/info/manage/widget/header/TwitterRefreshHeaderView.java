/*
 * Drives an arrow, tick, progress bar and text through IRecyclerView's RefreshTrigger callbacks as
 * a pull goes on. onStart records the header height and resets the look. onMove turns the arrow
 * and swaps the text once the pull reaches that height. onRefresh swaps the arrow for the progress
 * bar, and onComplete swaps that for the tick. onReset, also run after inflation, returns
 * everything to the idle look.
 */
package com.ht.info.manage.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.ht.info.manage.R;

/**
 * Root of layout_twitter_header: a refresh header for IRecyclerView with an arrow that turns over
 * once the pull is far enough, a progress bar while refreshing and a tick when done.
 */
public class TwitterRefreshHeaderView extends FrameLayout implements RefreshTrigger {

    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ProgressBar progressbar;
    private TextView tvRefresh;
    /**
     * Header height from the last onStart; the threshold onMove compares against.
     */
    private int mHeight;

    public TwitterRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivArrow = findViewById(R.id.ivArrow);
        ivSuccess = findViewById(R.id.ivSuccess);
        progressbar = findViewById(R.id.progressbar);
        tvRefresh = findViewById(R.id.tvRefresh);
        // Runs only after the four views are found, since onReset touches all of them.
        onReset();
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        mHeight = headerHeight;
        // Clears a tick or progress bar left over from the previous refresh before a new pull.
        onReset();
    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {
        if (!finished) {
            // With a header height of 120, moved 120 counts as enough, turning the arrow 180
            // degrees; moved 119 leaves it at 0.
            boolean enough = moved >= mHeight;
            ivArrow.setRotation(enough ? 180 : 0);
            tvRefresh.setText(enough ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRefresh() {
        ivArrow.setVisibility(GONE);
        ivSuccess.setVisibility(GONE);
        progressbar.setVisibility(VISIBLE);
        tvRefresh.setText("正在刷新...");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        // The arrow stays hidden from onRefresh until onReset makes it visible again.
        progressbar.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
        tvRefresh.setText("刷新完成");
    }

    @Override
    public void onReset() {
        // Rotation is reset too, since onMove may have left the arrow turned over.
        ivArrow.setRotation(0);
        ivArrow.setVisibility(VISIBLE);
        ivSuccess.setVisibility(GONE);
        progressbar.setVisibility(GONE);
        tvRefresh.setText("下拉刷新");
    }
}
