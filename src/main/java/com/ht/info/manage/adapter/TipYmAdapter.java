/*
 * Feeds an AdapterView from a private list of strings that reSetData replaces all at once. getView
 * reuses recycled rows by keeping each row's ItemTipYmBinding in its root view's tag, and then
 * sets that row's name.
 */
package com.ht.info.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ht.info.manage.databinding.ItemTipYmBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 药名联想列表, one drug name per row.
 */
public class TipYmAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter and starts empty, so getCount is 0 until the first reSetData.
     */
    private List<String> datas = new ArrayList<>();

    public TipYmAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all rows with a copy of names and refreshes the list; null empties it.
     */
    public void reSetData(List<String> names) {
        datas.clear();
        if (names != null) {
            datas.addAll(names);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a name across reSetData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTipYmBinding binding;
        // Every convertView is a root returned by this method, so its tag always holds the binding
        // stored when it was inflated.
        if (convertView == null) {
            binding = ItemTipYmBinding.inflate(LayoutInflater.from(mContext), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemTipYmBinding) convertView.getTag();
        }
        binding.tvName.setText(getItem(position));
        return binding.getRoot();
    }
}
