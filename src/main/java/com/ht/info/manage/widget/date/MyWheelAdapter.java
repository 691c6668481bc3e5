/*
 * Supplies a wheel with integer items, each shown with a shared label appended. It carries a type
 * tag that scroll listeners read to tell the wheels apart. The item list can be replaced by
 * reference or refilled in place with change events.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MyWheelAdapter extends AbstractWheelTextAdapter {


    private List<Integer> mDatas;

    private int dateType;

    private String label;

    /**
     * Constructor
     */
    public MyWheelAdapter(Context context, int dateType) {
        super(context);
        this.dateType = dateType;
        mDatas = new ArrayList<>();
    }

    public Integer getItemDate(int index) {
        return mDatas.get(index);
    }

    @Override
    protected CharSequence getItemText(int index){
        // String concatenation appends a null label as the text null, so setLabel should run
        // before the wheel draws.
        return getItemDate(index) + label;
    }

    @Override
    public int getItemsCount() {
        return mDatas.size();
    }

    public List<Integer> getDatas() {
        return mDatas;
    }

    public void setDatas(List<Integer> datas) {
        mDatas = datas;
    }

    /**
     * Refills the held list in place and fires both change and invalidate events. datas must be a
     * different list, since the held one is cleared before copying.
     */
    public void notifyDataChanged(List<Integer> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataChangedEvent();
        notifyDataInvalidatedEvent();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}
