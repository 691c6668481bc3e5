/*
 * Drives a text-only refresh header through IRecyclerView's RefreshTrigger callbacks as a pull
 * goes on. onStart records the header height, onMove compares the pull distance with it, and
 * onRefresh, onComplete and onReset set the text for each later phase.
 */
package com.ht.info.manage.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.irecyclerview.RefreshTrigger;

/**
 * Root of layout_irecyclerview_refresh_header: a one-line refresh header for IRecyclerView whose
 * text follows the pull.
 */
public class RefreshHeaderView extends AppCompatTextView implements RefreshTrigger {

    /**
     * Header height from the last onStart; it is 0 before any start, so any non-negative move
     * counts as far enough.
     */
    private int mHeight;

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        mHeight = headerHeight;
        setText("下拉刷新");
    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {
        // Only moves reported with finished false change the text.
        if (!finished) {
            // With a header height of 120, moved 130 shows the release text and moved 90 the pull
            // text.
            setText(moved >= mHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("下拉刷新");
    }
}
