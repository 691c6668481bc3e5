/*
 * Adapter that uses the caller's list itself as its data, with no copy, so changes to that list
 * appear once the caller notifies. Subclasses bind rows through onBindViewHd. Click and long-click
 * handlers are attached while a row is bound and read the row's current position only when it is
 * tapped. That position is then used both as the reported index and to fetch the item.
 */
package com.ht.info_core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info_core.presenter.ClickProxy;

import java.util.List;

public abstract class BaseRecycleEditAdapter<DL, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {


    /**
     * This list is shared with the caller. If it is null, whether from the constructor or from
     * setDataList, getItemCount throws as soon as RecyclerView asks for a count.
     */
    private List<DL> mDataList;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }
    /**
     * The list reference is kept as given, so the caller and the adapter see each other's changes.
     */
    public BaseRecycleEditAdapter(List<DL> dataList) {
        mDataList=dataList;
    }

    public List<DL> getDataList() {
        return mDataList;
    }

    /**
     * This replaces the reference only; the caller must notify the adapter afterwards.
     */
    public void setDataList(List<DL> dataList) {
        mDataList = dataList;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Because the subclass binds first, any click listener it sets on itemView is replaced
        // below while a listener is registered.
        onBindViewHd((VH) holder, position);

        // The handlers read the row's position when tapped: an item-level notify moves rows
        // without binding them again. NO_POSITION means the row is no longer bound, and nothing is
        // reported.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The item is fetched at the same position that is reported, so the two
                        // always match even after rows move.
                        mOnItemClickListener.onItemClick(adapterPosition,holder,getItem(adapterPosition));
                    }
                }
            }));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemLongClickListener.onItemLongClick(adapterPosition,holder,getItem(adapterPosition));
                    }
                    // Returning false means the long press is not consumed.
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
