/*
 * Shows a list of Knowleage1Bean items as RecyclerView rows, each inflated from
 * ItemKnowledge1Binding and held in a KnowledgeViewHolder. Items come from the base adapter's
 * getItem, so onBindViewHd only copies the name and content into the two text views.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.info.manage.databinding.ItemKnowledge1Binding;
import com.ht.info_core.adapter.BaseIRecycleAdapter;
import com.ht.info_core.adapter.BaseIRecycleViewHolder;

/**
 * 知识列表, one article per row with its name and content.
 */
public class Knowleage1Adapter extends BaseIRecycleAdapter<Knowleage1Bean, Knowleage1Adapter.KnowledgeViewHolder> {

    /**
     * Supplies the LayoutInflater for every row.
     */
    private Activity mContext;

    public Knowleage1Adapter(Activity context) {
        mContext = context;
    }

    @Override
    public KnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself, while passing
        // parent still lets the root's layout params be resolved.
        return new KnowledgeViewHolder(ItemKnowledge1Binding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHd(KnowledgeViewHolder holder, int position) {
        // Whatever getItem returns for this position is dereferenced at once, so a null bean in
        // the data throws here.
        Knowleage1Bean item = getItem(position);
        holder.binding.tvTitle.setText(item.getName());
        holder.binding.tvContent.setText(item.getContent());
    }

    /**
     * Keeps the binding so that rebinding a recycled row reaches its views without looking them up
     * again.
     */
    static class KnowledgeViewHolder extends BaseIRecycleViewHolder {
        final ItemKnowledge1Binding binding;

        KnowledgeViewHolder(ItemKnowledge1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
