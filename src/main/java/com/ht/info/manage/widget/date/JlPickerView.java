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
 * Single non-cyclic wheel over the four fixed entries from buildYears.
 */
public class JlPickerView extends LinearLayout {
    private WheelView mWheelViewYear;
    private JlWheelAdapter mYearAdapter;
    /**
     * Index into buildYears(); starts at 0 to match the initial item and changes only when a
     * scroll finishes.
     */
    private int mYearPos;

    public JlPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_jl_picker, this, true);
        mWheelViewYear = view.findViewById(R.id.wheel_data_picker_year);
        mWheelViewYear.setShadowColor(0, 0, 0);
        init();

    }

    public void init() {
        mYearAdapter = new JlWheelAdapter(getContext());
        mYearAdapter.setDatas(buildYears());
        mWheelViewYear.setViewAdapter(mYearAdapter);
        mWheelViewYear.setCyclic(false);
        mWheelViewYear.setVisibleItems(7);
        mWheelViewYear.addScrollingListener(new MyOnWheelScrollListener());
        mWheelViewYear.setCurrentItem(0, false);
    }

    /**
     * Builds a fresh list on each call, so stored positions hold only while buildYears keeps its
     * order and length.
     */
    public String getYear() {
        return buildYears().get(mYearPos);
    }


    private List<String> buildYears() {
        List<String> data = new ArrayList<>();
        data.add("片");
        data.add("粒");
        data.add("克");
        data.add("ml");
        return data;
    }

    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        public MyOnWheelScrollListener() {
        }

        //开始滚动
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        //滚动完成，选中当前项
        @Override
        public void onScrollingFinished(WheelView wheel) {
            mYearPos = mWheelViewYear.getCurrentItem();
            mWheelViewYear.setCurrentItem(mYearPos, true);

        }

    }
}
