/*
 * Shows a list of medication reminders in a plain ListView, one row per RemindBean with drug name,
 * dose, days left, date range, indication, notes and drug image. Items are stored as a generic T,
 * and a row is filled only when its item is a RemindBean; any other item shows as an unfilled
 * layout. reSetData replaces the whole list and refreshes the view. A tap on a row's menu area
 * passes that reminder's id to the listener set through setPatientInfoItf, and does nothing if
 * none is set.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.util.DoubleTo2Util;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方
 */


public class PatientInfoAdapter<T> extends BaseAdapter {
    private Activity mContext;
    /**
     * Holds its own copy: reSetData copies the given elements in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private ArrayList<T> datas = new ArrayList();
    private PatientInfoItf mPatientInfoItf ;

    public PatientInfoAdapter(Activity context){
        mContext = context;
    }

    public void setPatientInfoItf(PatientInfoItf patientInfoItf) {
        this.mPatientInfoItf = patientInfoItf;
    }


    /**
     * Clears before adding, so the list is always replaced, never appended to;
     * notifyDataSetChanged then redraws every row.
     */
    public void reSetData(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call and convertView is ignored, so nothing from an
        // earlier item can remain, such as a drug image when the new item has no icon.
        View view = View.inflate(mContext, R.layout.item_patient_info, null);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvSyz = view.findViewById(R.id.tv_syz);
        TextView tvBz = view.findViewById(R.id.tv_bz);
        ImageView imgItemHead = view.findViewById(R.id.img_item_head);
        RelativeLayout layout = view.findViewById(R.id.rl_menu);

        if (getItem(position) instanceof RemindBean) {
            RemindBean item = (RemindBean) getItem(position);
            tvName.setText(item.getName());
            // The daily count is the size of the reminder's tbTimes list; three entries give
            // "每日3次".
            tvDescribe.setText("每日" + item.getTbTimes().size() + "次，" + "每次" + DoubleTo2Util.subZeroAndDot(String.valueOf(item.getNumber())) + item.getUnit());
            String needRevisit = "1".equals(item.getIsnext()) ? "·需复诊" : "";
            tvTip.setText("剩余" + item.getEnddays() + "天" + needRevisit);
            // The remaining-days tip shows only when enddays parses to 0 to 3 inclusive: "2" shows
            // it, while "5", "-1" or a null value hide it.
            if (item.getEnddays() != null && Integer.parseInt(item.getEnddays()) <= 3 && Integer.parseInt(item.getEnddays()) >= 0) {
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
            }
            tvTime.setText(item.getStartdate() + "至" + item.getEnddate());
            tvSyz.setText(item.getIndication());
            tvBz.setText(item.getContent());
            if(!CheckUtils.isEmpty(item.getIcon())){
                ImageLoading.getInstance().downImageForRound(mContext, imgItemHead, item.getIcon(), 500,
                        R.mipmap.icon_yao_d, 1000);
            }

            layout.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPatientInfoItf != null) {
                        // The item is looked up again by position at click time, so the id sent is
                        // the one at that position when tapped.
                        mPatientInfoItf.menu(  ((RemindBean) getItem(position)).getId() );
                    }
                }
            }));
        }
        return view;
    }


    //定义接口
    public interface PatientInfoItf {
        /**
         * Receives the id of the tapped reminder.
         */
        void menu(int id);
    }
}
