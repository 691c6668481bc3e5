/*
 * Binds ClassificationBean items into cells showing an image, a title and a selection mark. Each
 * bean supplies its own image resource, its name, and whether it is selected.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.ClassificationBean;
import com.ht.info_core.adapter.BaseRecycleAdapter;

public class MedicationReminderAdapter extends BaseRecycleAdapter<ClassificationBean, MedicationReminderAdapter.ViewHolder> {

    private Activity mActivity;

    public MedicationReminderAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onBindViewHd(MedicationReminderAdapter.ViewHolder holder, int position) {

        ClassificationBean item = getItem(position);

        // The bean's id is used directly as a drawable resource id for the picture, so it must
        // name a valid drawable.
        int id = item.getId();
        String name = item.getName();

        // The mark is set both ways because holders are reused; otherwise a recycled cell could
        // still show a previous item's selection.
        if (item.isSelected()) {
            holder.img_item_xz.setVisibility(View.VISIBLE);
        } else {
            holder.img_item_xz.setVisibility(View.GONE);
        }
        holder.img_item.setImageResource(id);
        holder.tv_title.setText(name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for correct layout params but not attached, because the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medication_reminder, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_item;
        ImageView img_item_xz;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            img_item = itemView.findViewById(R.id.img_item);
            img_item_xz = itemView.findViewById(R.id.img_item_xz);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
