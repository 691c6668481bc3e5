/*
 * Shows instruction entries in a RecyclerView, one text view per entry, whose text is built by
 * SpannableStringUtil.span from the entry's name and content. onCreateViewHolder inflates
 * item_instruction and ViewHolder caches the text view.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.InstructionInnerBean;
import com.ht.info.manage.util.SpannableStringUtil;
import com.ht.info_core.adapter.BaseRecycleAdapter;

public class SmsAdapter extends BaseRecycleAdapter<InstructionInnerBean, SmsAdapter.ViewHolder> {

    private Activity mActivity;

    public SmsAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBindViewHd(ViewHolder holder, int position) {
        InstructionInnerBean item = getItem(position);
        // The styled text is rebuilt from both fields on each bind.
        holder.tv_sms.setText(SpannableStringUtil.span(mActivity, item.getName(), item.getContent()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context rather than the stored activity; attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_instruction, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the single text view of a row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sms;

        ViewHolder(View convertView) {
            super(convertView);
            tv_sms = convertView.findViewById(R.id.tv_sms);
        }
    }
}
