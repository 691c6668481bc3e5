/*
 * Holder that only passes the row view up to IViewHolder.
 */
package com.ht.info_core.adapter;

import android.view.View;

import com.aspsine.irecyclerview.IViewHolder;

public class BaseIRecycleViewHolder extends IViewHolder{

    public BaseIRecycleViewHolder(View itemView) {
        super(itemView);

    }
}
