package com.ht.info.manage.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ht.info.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-wheel picker over a list of PlBean, showing each item's plStr. getSelectedItem returns
 * the item at the index recorded when scrolling last finished.
 */
public class PlPickerView extends LinearLayout {

    private WheelView mWheelView;
    private int mSelectedPos;
    private PlWheelAdapter mAdapter;
    private MyOnWheelScrollListener mScrollListener;

    private List<PlBean> mDatas = new ArrayList<>();

    /**
     * A null list is ignored and the current items stay. Otherwise the items are copied into this
     * view's own list, which the adapter reads directly, and the wheel is rebuilt.
     */
    public void reSetData(List<PlBean> mDatas) {
        if (mDatas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
            init();
        }
    }

    public PlPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater flater = LayoutInflater.from(context);
        View view = flater.inflate(R.layout.wheel_jl_picker, this, true);

        mWheelView = view.findViewById(R.id.wheel_data_picker_year);
        mWheelView.setShadowColor(0, 0, 0);

        init();
    }

    /**
     * Builds a fresh adapter over mDatas and puts the wheel, and the selection getSelectedItem
     * returns, back on the first item without animation. The scrolling listener is added on the
     * first call only.
     */
    public void init() {
        mAdapter = new PlWheelAdapter(getContext());
        mAdapter.setDatas(mDatas);
        mWheelView.setViewAdapter(mAdapter);
        mWheelView.setCyclic(false);
        mWheelView.setVisibleItems(7);
        if (mScrollListener == null) {
            mScrollListener = new MyOnWheelScrollListener();
            mWheelView.addScrollingListener(mScrollListener);
        }
        mWheelView.setCurrentItem(0, false);
        mSelectedPos = 0;
    }

    /**
     * 返回选中的项
     */
    public PlBean getSelectedItem() {
        // mSelectedPos is 0 after init and changes only when a scroll finishes. With an empty list
        // this get throws IndexOutOfBoundsException.
        return mDatas.get(mSelectedPos);
    }

    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Record the index the wheel settled on, then set it again with animation.
            mSelectedPos = mWheelView.getCurrentItem();
            mWheelView.setCurrentItem(mSelectedPos, true);
        }

    }

    public static class PlBean{
        private int pl;
        private String plStr;

        public PlBean(int pl, String plStr) {
            this.pl = pl;
            this.plStr = plStr;
        }

        public int getPl() {
            return pl;
        }

        public void setPl(int pl) {
            this.pl = pl;
        }

        public String getPlStr() {
            return plStr;
        }

        public void setPlStr(String plStr) {
            this.plStr = plStr;
        }
    }

}
