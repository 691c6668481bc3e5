/*
 * Shows patients as cards with name, sex, age, a base-condition line and a round avatar. A sex of
 * "1" picks the male label and blue styling for both the sex and age tags, and any other value
 * picks the female label and red styling. When an icon value is present the avatar loads through
 * ImageLoading. Otherwise Glide is cleared on the view and the placeholder is set.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info_core.adapter.BaseIRecycleAdapter;
import com.ht.info_core.adapter.BaseIRecycleViewHolder;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.util.CheckUtils;

public class HomeAdapter extends BaseIRecycleAdapter<PatientBean, HomeAdapter.OrderViewHolder> {

    private Activity mContext;

    public HomeAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warning_inter, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHd(final OrderViewHolder holder, final int position) {
        final PatientBean item = getItem(position);
        holder.tv_name.setText(item.getName());
        holder.tv_sex.setText("1".equals(item.getSex()) ? "男" : "女");
        // An age that CheckUtils reports as empty shows "--". Otherwise the age is concatenated
        // with "" to turn it into text.
        holder.tv_age.setText(CheckUtils.isEmpty(item.getAge()) ? "--" : item.getAge() + "");
        // An empty base still keeps the prefix, so the line then shows only the label.
        holder.tv_describe.setText("基础情况：" + (CheckUtils.isEmpty(item.getBase()) ? "" : item.getBase()));
        // The sex and age tags use the same condition for background and text colour, so the two
        // always switch together.
        holder.tv_sex.setBackground(mContext.getDrawable("1".equals(item.getSex()) ? R.drawable.shape_18dp_4c508ff4_4c508ff4 : R.drawable.shape_18dp_4cff2f44_4cff2f44));
        holder.tv_age.setBackground(mContext.getDrawable("1".equals(item.getSex()) ? R.drawable.shape_18dp_4c508ff4_4c508ff4 : R.drawable.shape_18dp_4cff2f44_4cff2f44));
        holder.tv_sex.setTextColor(mContext.getColor("1".equals(item.getSex()) ? R.color.ht_023a93 : R.color.ht_b90012));
        holder.tv_age.setTextColor(mContext.getColor("1".equals(item.getSex()) ? R.color.ht_023a93 : R.color.ht_b90012));
        // The avatar loads only when the icon is non-empty. With an empty icon a reused row drops
        // the previous patient's avatar, and any load still running for it, for the placeholder.
        if (!CheckUtils.isEmpty(item.getIcon())) {
            // The mipmap passed here is the same placeholder that the empty-icon branch sets
            // directly.
            ImageLoading.getInstance().downImageForRound(mContext, holder.img_item_head, item.getIcon(), 500, R.mipmap.icon_item_head, 1000);
        } else {
            Glide.with(mContext).clear(holder.img_item_head);
            holder.img_item_head.setImageResource(R.mipmap.icon_item_head);
        }
    }

    /**
     * Holder whose view references are found once per inflated item_warning_inter view.
     */
    class OrderViewHolder extends BaseIRecycleViewHolder {
        ImageView img_item_head;
        TextView tv_name;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_describe;


        public OrderViewHolder(View view) {
            super(view);
            img_item_head = view.findViewById(R.id.img_item_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_sex = view.findViewById(R.id.tv_sex);
            tv_age = view.findViewById(R.id.tv_age);
            tv_describe = view.findViewById(R.id.tv_describe);
        }
    }
}
