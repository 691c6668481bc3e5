/*
 * Stand-in for com.aspsine.irecyclerview.IViewHolder (library com.aspsine:irecyclerview, not served
 * by any registry here): the base holder of the adapters handed to IRecyclerView.setIAdapter.
 */
package com.aspsine.irecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
