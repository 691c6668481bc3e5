/*
 * RecyclerView adapter over IRecyclerView's IViewHolder that keeps its own copy of the items and
 * leaves row binding to subclasses through onBindViewHd. Each time a row is bound, it also
 * attaches a click handler wrapped in ClickProxy and a long-click handler, if listeners are
 * registered. Those handlers pass on the position given at bind time together with the item at
 * that index.
 */
package com.ht.info_core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IViewHolder;
import com.ht.info_core.presenter.ClickProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIRecycleAdapter<DL, VH extends IViewHolder> extends RecyclerView.Adapter {


    /**
     * The adapter owns this list. setDatas copies elements into it, so later changes to the
     * caller's list are not seen.
     */
    private List<DL> mDataList = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public List<DL> getDataList() {
        return mDataList;
    }

    /**
     * A null argument just empties the list. Nothing is notified here, so callers must call a
     * notify method themselves.
     */
    public void setDatas(List<DL> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList == null ? new ArrayList<DL>() : dataList);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The subclass binds first, and the handlers set afterwards replace any click listener it
        // put on itemView.
        onBindViewHd((VH) holder, position);

        // Handlers are attached only when a listener is registered. A listener set after rows are
        // bound takes effect only as those rows are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position, holder, getItem(position));
                }
            }));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(position, holder, getItem(position));
                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-press handling still goes on.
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
