/*
 * Binds PatientBean items to header entries that show the patient's name, with white text marking
 * the selected item and dark blue text for the rest. The selection lives in each bean's isSelected
 * flag, so whoever changes it must rebind the affected rows for the colour to update.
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
import com.ht.info.manage.bean.PatientBean;
import com.ht.info_core.adapter.BaseRecycleAdapter;

public class Home1HeaderAdapter extends BaseRecycleAdapter<PatientBean, Home1HeaderAdapter.ViewHolder> {
    private Activity mActivity;

    public Home1HeaderAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBindViewHd(ViewHolder holder, int position) {
        PatientBean bean = getItem(position);
        int id = bean.getId();
        String title = bean.getName();
        String img = bean.getIcon();
        holder.tv_title.setText(title);
        // Both branches set the colour because a recycled holder keeps the colour of the last item
        // it showed.
        if (bean.isSelected()) {
            holder.tv_title.setTextColor(mActivity.getColor(R.color.ht_ffffff));
        } else {
            holder.tv_title.setTextColor(mActivity.getColor(R.color.ht_023a93));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets RecyclerView add the view itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home1_header,parent,false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img_item;
        TextView tv_title;

        ViewHolder(View convertView) {
            super(convertView);
            img_item = convertView.findViewById(R.id.img_item);
            tv_title = convertView.findViewById(R.id.tv_title);
        }
    }
}
