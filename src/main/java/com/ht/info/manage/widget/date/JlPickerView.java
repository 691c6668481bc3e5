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
 * Single non-cyclic wheel over the four fixed entries from buildUnits.
 */
public class JlPickerView extends LinearLayout {
    private WheelView mWheelViewUnit;
    private JlWheelAdapter mUnitAdapter;
    /**
     * Index into buildUnits(); starts at 0 to match the initial item and changes only when a
     * scroll finishes.
     */
    private int mUnitPos;

    public JlPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_jl_picker, this, true);
        mWheelViewUnit = view.findViewById(R.id.wheel_data_picker_year);
        mWheelViewUnit.setShadowColor(0, 0, 0);
        init();

    }

    public void init() {
        mUnitAdapter = new JlWheelAdapter(getContext());
        mUnitAdapter.setDatas(buildUnits());
        mWheelViewUnit.setViewAdapter(mUnitAdapter);
        mWheelViewUnit.setCyclic(false);
        mWheelViewUnit.setVisibleItems(7);
        mWheelViewUnit.addScrollingListener(new MyOnWheelScrollListener());
        mWheelViewUnit.setCurrentItem(0, false);
    }

    /**
     * Builds a fresh list on each call, so stored positions hold only while buildUnits keeps its
     * order and length.
     */
    public String getUnit() {
        return buildUnits().get(mUnitPos);
    }


    private List<String> buildUnits() {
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
            mUnitPos = mWheelViewUnit.getCurrentItem();
            mWheelViewUnit.setCurrentItem(mUnitPos, true);

        }

    }
}
