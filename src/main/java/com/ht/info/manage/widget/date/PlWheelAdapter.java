/*
 * Supplies the text a wheel shows for each PlBean, taken from its plStr, and reports the item
 * count from the held list. The notify methods pass data changes on to the base adapter's
 * observers.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PlWheelAdapter extends AbstractWheelTextAdapter {

    private List<PlPickerView.PlBean> mDatas = new ArrayList<>();

    public PlWheelAdapter(Context context) {
        super(context);
    }

    public PlPickerView.PlBean getItemDate(int index) {
        return mDatas.get(index);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getItemDate(index).getPlStr();
    }

    @Override
    public int getItemsCount() {
        return mDatas.size();
    }

    public List<PlPickerView.PlBean> getDatas() {
        return mDatas;
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits PlPickerView makes to its own
     * list show through here.
     */
    public void setDatas(List<PlPickerView.PlBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void notifyDataChanged(List<PlPickerView.PlBean> data) {
        this.mDatas.clear();
        this.mDatas.addAll(data);

        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataChangedEvent();
        notifyDataInvalidatedEvent();
    }

}
