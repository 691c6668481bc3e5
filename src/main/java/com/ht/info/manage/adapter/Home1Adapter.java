/*
 * Renders a home list that mixes two kinds of row, both built from HomeBean items. A row that
 * holds a RemindBean shows one reminder card with a three-column grid of its times. Any other row
 * shows a day group (Home1TodayBean) whose reminders are listed through Home1InnerAdapter.
 * getItemViewType picks the kind per item, and both onCreateViewHolder and onBindViewHd branch on
 * it, so the holder cast while binding matches the layout that was inflated. Clicks from either
 * kind of row go to the single Home1Itf listener with the reminder id and patient name, and isDr
 * decides whether day-group rows show the patient name.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.Home1TodayBean;
import com.ht.info.manage.bean.HomeBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.global.Dic;
import com.ht.info.manage.util.DoubleTo2Util;
import com.ht.info.manage.widget.ForScrollListlView;
import com.ht.info_core.adapter.BaseIRecycleAdapter;
import com.ht.info_core.adapter.BaseIRecycleViewHolder;

public class Home1Adapter extends BaseIRecycleAdapter<HomeBean, BaseIRecycleViewHolder> {

    /**
     * Click listener that stays null until setHome1Itf is called. Every click path checks it for
     * null, so taps before that are ignored.
     */
    private Home1Itf mHome1Itf;

    public void setHome1Itf(Home1Itf home1Itf) {
        mHome1Itf = home1Itf;
    }

    private Activity mContext;
    /**
     * The default of true hides the patient-name label on day-group rows, and setDr(false) shows
     * it. A change only affects rows bound after the call.
     */
    private boolean isDr = true;

    public void setDr(boolean isDr) {
        this.isDr = isDr;
    }

    /**
     * The Activity is used both to inflate rows and to resolve drawables and colours.
     */
    public Home1Adapter(Activity context) {
        mContext = context;
    }


    @Override
    public BaseIRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseIRecycleViewHolder holder;
        View view;
        // Type 2 is a single reminder card, and any other value (1 from getItemViewType) gets the
        // day-group layout.
        if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home1, parent, false);
            holder = new OrderViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_today, parent, false);
            holder = new TodayViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The presence of a RemindBean alone decides the type, so an item that has one is drawn as
        // a card even if it also carries a Home1TodayBean.
        if (getItem(position).getRemindBean() != null) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHd(final BaseIRecycleViewHolder holder, final int position) {
        if (getItemViewType(position) == 2) {
            final RemindBean remindBean = getItem(position).getRemindBean();
            OrderViewHolder holder1 = (OrderViewHolder) holder;
            holder1.tv_name.setText(remindBean.getName());
            // The daily count is the size of tbTimes, so the count in the text matches the number
            // of time entries in the grid below.
            holder1.tv_describe.setText("每日" + remindBean.getTbTimes().size() + "次，每次" + DoubleTo2Util.subZeroAndDot(String.valueOf(remindBean.getNumber())) + remindBean.getUnit());
            // An isnext of "1" appends the follow-up marker to the remaining-days text, and any
            // other value, null included, appends nothing.
            String nextStr = "1".equals(remindBean.getIsnext()) ? "·需复诊" : "";
            holder1.tv_tip.setText("剩余" + remindBean.getEnddays() +
                    "天" + nextStr);
            // The tip shows only for 0 to 3 remaining days inclusive, so "2" shows it while "5" or
            // "-1" hides it. The null check comes first, so a missing value hides the tip instead
            // of reaching parseInt, but a non-numeric string makes parseInt throw.
            if (remindBean.getEnddays() != null && Integer.parseInt(remindBean.getEnddays()) <= 3
                    && Integer.parseInt(remindBean.getEnddays()) >= 0) {
                holder1.tv_tip.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_tip.setVisibility(View.GONE);
            }
            holder1.tv_time.setText(remindBean.getStartdate() + "至" + remindBean.getEnddate());
            holder1.tv_syz.setText(remindBean.getIndication());
            holder1.tv_userName.setText(remindBean.getPatientName());
            holder1.tv_bz.setText(remindBean.getContent());
            // The header image resource id is looked up from the reminder's category through
            // Dic.DEFECT_TYPE.
            holder1.img_item_head.setImageResource(Dic.DEFECT_TYPE.getKeyByValueInt(remindBean.getCategory()));
            // A fresh inner adapter and layout manager are built on every bind, so a recycled card
            // never keeps the previous reminder's times.
            YtfycsAdapter adapter = new YtfycsAdapter(mContext);
            adapter.setDatas(remindBean.getTbTimes());

            // Three columns, filled row by row from top to bottom.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
            manager.setOrientation(RecyclerView.VERTICAL);
            holder1.lv_time.setLayoutManager(manager);
            holder1.lv_time.setAdapter(adapter);
            // The listener is replaced on every bind and captures this row's remindBean, so a
            // reused view reports the reminder it currently shows.
            holder1.ll_all.setOnClickListener(view -> {
                if (mHome1Itf != null) {
                    mHome1Itf.onClickItem(remindBean.getId(),remindBean.getPatientName());
                }
            });
        } else {
            // Visibility is set in both branches because the holder may be reused from a row bound
            // while isDr had the other value.
            if (isDr) {
                ((TodayViewHolder) holder).tv_userName.setVisibility(View.GONE);
            } else {
                ((TodayViewHolder) holder).tv_userName.setVisibility(View.VISIBLE);
            }
            // Further down, a sex of "1" gives the blue label style and anything else the red one.
            // An ing of "3" or "4" gives the grey card background, and any other value gives
            // white.
            Home1TodayBean bean = getItem(position).getHome1TodayBean();
            // The group's time string is passed as the inner adapter's nextStr, which shows a
            // reminder's remaining-days tip only when that string is "复诊". mHome1Itf is read when
            // a click happens, so a listener set after binding still receives inner clicks.
            Home1InnerAdapter adapter = new Home1InnerAdapter(mContext, bean.getRemindBeans(), bean.getTime(), (id, patientName) -> {
                if (mHome1Itf != null) {
                    mHome1Itf.onClickItem(id, patientName);
                }
            });
            ((TodayViewHolder) holder).tv_time.setText(bean.getTime());
            ((TodayViewHolder) holder).tv_userName.setText(bean.getName());
            ((TodayViewHolder) holder).lv_fsl.setAdapter(adapter);
            ((TodayViewHolder) holder).tv_userName.setBackground(mContext.getDrawable("1".equals(bean.getSex()) ? R.drawable.shape_18dp_4c508ff4_4c508ff4 : R.drawable
                    .shape_18dp_4cff2f44_4cff2f44));
            ((TodayViewHolder) holder).tv_userName.setTextColor(mContext.getColor("1".equals(bean.getSex()) ? R.color.ht_023a93 : R.color.ht_b90012));
            ((TodayViewHolder) holder).ll_bg.setBackground(mContext.getDrawable("3".equals(bean.getIng()) || ("4".equals(bean.getIng())) ?
                    R.drawable.shape_8dp_d7d7d7_d7d7d7 :
                    R.drawable.shape_8dp_ffffff_ffffff));
        }
    }

    /**
     * Holder for reminder cards: its views are looked up once here and reused across binds.
     */
    class OrderViewHolder extends BaseIRecycleViewHolder {
        LinearLayout ll_all;
        TextView tv_name;
        TextView tv_describe;
        TextView tv_time;
        TextView tv_syz;
        TextView tv_tip;
        TextView tv_userName;
        TextView tv_bz;
        ImageView img_item_head;
        RecyclerView lv_time;

        public OrderViewHolder(View view) {
            super(view);
            ll_all = view.findViewById(R.id.ll_all);
            tv_name = view.findViewById(R.id.tv_name);
            tv_describe = view.findViewById(R.id.tv_describe);
            tv_tip = view.findViewById(R.id.tv_tip);
            tv_time = view.findViewById(R.id.tv_time);
            tv_syz = view.findViewById(R.id.tv_syz);
            tv_bz = view.findViewById(R.id.tv_bz);
            tv_userName = view.findViewById(R.id.tv_userName);
            img_item_head = view.findViewById(R.id.img_item_head);
            lv_time = view.findViewById(R.id.lv_time);
        }
    }

    /**
     * Holder for day-group rows, whose inner list gets a new Home1InnerAdapter on each bind.
     */
    class TodayViewHolder extends BaseIRecycleViewHolder {
        ForScrollListlView lv_fsl;
        TextView tv_time;
        TextView tv_userName;
        LinearLayout ll_bg;


        public TodayViewHolder(View view) {
            super(view);
            lv_fsl = view.findViewById(R.id.lv_fsl);
            tv_time = view.findViewById(R.id.tv_time);
            tv_userName = view.findViewById(R.id.tv_userName);
            ll_bg = view.findViewById(R.id.ll_bg);

        }
    }

    /**
     * Callback that receives the reminder id and patient name from either kind of row.
     */
    public interface Home1Itf {
        void onClickItem(int id,String patientName);
    }
}
