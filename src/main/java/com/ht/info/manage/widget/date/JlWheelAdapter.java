/*
 * Supplies a wheel with plain string items from a list it holds. It can refill that list in place
 * while firing change and invalidate events so the wheel redraws.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JlWheelAdapter extends AbstractWheelTextAdapter {
    private List<String> mDatas;

    /**
     * Constructor
     */
    public JlWheelAdapter(Context context) {
        super(context);
        mDatas = new ArrayList<>();
    }

    public String getItemDate(int index) {
        return mDatas.get(index);
    }

    @Override
    protected CharSequence getItemText(int index){
        return getItemDate(index);
    }

    @Override
    public int getItemsCount() {
        return mDatas.size();
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public void setDatas(List<String> datas) {
        mDatas = datas;
    }

    /**
     * datas must not be the held list itself, because that list is cleared before copying;
     * setDatas, by contrast, keeps the caller's list by reference.
     */
    public void notifyDataChanged(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataChangedEvent();
        notifyDataInvalidatedEvent();
    }

}
