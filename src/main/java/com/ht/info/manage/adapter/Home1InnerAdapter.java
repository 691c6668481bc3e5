/*
 * Lists the reminders of one day group inside a Home1Adapter row, showing each reminder's name,
 * dose and remaining days. It keeps a reference to the list passed in and stores the group's
 * string as nextStr, which gates the remaining-days tip. Each click passes the reminder's id and
 * patient name to the callback given at construction.
 */
package com.ht.info.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.util.DoubleTo2Util;

import java.util.List;

public class Home1InnerAdapter extends BaseAdapter {

    private List<RemindBean> mList;
    private Home1InnerItemClick mHome1InnerItemClick;
    private Context context;
    private String nextStr;

    public Home1InnerAdapter(Context context, List<RemindBean> mList, String nextStr, Home1InnerItemClick home1InnerItemClick) {
        this.mList = mList;
        this.context = context;
        mHome1InnerItemClick = home1InnerItemClick;
        this.nextStr = nextStr;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and an empty list produces no rows.
        return mList.size();
    }

    @Override
    public RemindBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeedBackHolder holder;
        // Views are inflated and looked up only for a new convertView, while a reused one brings
        // its holder back from the tag.
        if (convertView == null) {
            holder = new FeedBackHolder();
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inner_jr, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_count = convertView.findViewById(R.id.tv_count);
            holder.tv_fz = convertView.findViewById(R.id.tv_fz);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackHolder) convertView.getTag();
        }
        // The listener is replaced on each call so a reused view reports the reminder at its
        // current position. The callback is invoked without a null check, so a non-null one must
        // be supplied.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHome1InnerItemClick.onHome1InnerItemClick(getItem(position).getId(),getItem(position).getPatientName());
            }
        });
        holder.tv_fz.setText("剩余"+getItem(position).getEnddays()+"天");
        // The tip shows only for 0 to 3 remaining days and only when nextStr is "复诊". For example,
        // "2" with "复诊" shows it, while "2" with any other string hides it.
        if (Integer.parseInt(getItem(position).getEnddays()) <= 3
                && Integer.parseInt(getItem(position).getEnddays()) >= 0 && "复诊".equals(nextStr)) {
            holder.tv_fz.setVisibility(View.VISIBLE);
        } else {
            holder.tv_fz.setVisibility(View.GONE);
        }
        holder.tv_name.setText(mList.get(position).getName());
        holder.tv_count.setText(DoubleTo2Util.subZeroAndDot(String.valueOf(mList.get(position).getNumber()))+mList.get(position).getUnit());
        return convertView;
    }

    class FeedBackHolder {
        TextView tv_name;
        TextView tv_count;
        TextView tv_fz;
    }

    public interface Home1InnerItemClick {
        void onHome1InnerItemClick(int id,String patientName);
    }
}
