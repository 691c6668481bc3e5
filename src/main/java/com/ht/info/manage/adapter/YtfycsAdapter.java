/*
 * Shows one text row per NaozItemBean in a RecyclerView, each showing the item's times value.
 * onCreateViewHolder inflates item_ytfycs, ViewHolder caches its text view, and onBindViewHd sets
 * the text.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.NaozItemBean;
import com.ht.info_core.adapter.BaseRecycleAdapter;

/**
 * 用药方式
 */

public class YtfycsAdapter extends BaseRecycleAdapter<NaozItemBean, YtfycsAdapter.ViewHolder> {

    private Activity mActivity;

    public YtfycsAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBindViewHd(ViewHolder holder, int position) {
        NaozItemBean item = getItem(position);
        // Only the times field of each item is shown.
        holder.tv_time.setText(item.getTimes());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ytfycs, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the single text view of a row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;

        ViewHolder(View convertView) {
            super(convertView);
            tv_time = convertView.findViewById(R.id.tv_time);
        }
    }

}
