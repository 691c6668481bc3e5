/*
 * RecyclerView adapter that keeps its own copy of the items and leaves row binding to subclasses
 * through onBindViewHd. While binding, it attaches a click handler wrapped in ClickProxy and a
 * long-click handler whenever listeners are registered. Each handler checks again at tap time that
 * its listener is still set, then passes on the position given at bind time and the item at that
 * index. The listener fields are private and can be changed only through the setters.
 */
package com.ht.info_core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info_core.presenter.ClickProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<DL, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {


    /**
     * The adapter owns this list. getDataList hands out the live list, so edits made through it
     * change what is shown after a notify.
     */
    private List<DL> mDataList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }


    public List<DL> getDataList() {
        return mDataList;
    }

    public void setDatas(List<DL> dataList) {
        mDataList.clear();
        // A null argument makes addAll throw after the clear has run, so the adapter is left
        // empty. Nothing is notified here.
        mDataList.addAll(dataList);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The subclass binds first, so these handlers replace any click listener it set on
        // itemView.
        onBindViewHd((VH) holder, position);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is repeated at tap time because the listener may have been set to
                    // null after the row was bound; the tap is then dropped.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, holder, getItem(position));

                    }
                }
            }));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(position, holder, getItem(position));
                    }
                    // false lets the view's normal long-press handling carry on.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public DL getItem(int position) {
        return mDataList.get(position);
    }

    public abstract void onBindViewHd(VH holder, int position);



    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder, Object item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, RecyclerView.ViewHolder holder, Object item);
    }
}
