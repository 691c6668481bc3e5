/*
 * Shows dialog rows that can be multi-selected, each wrapping an item in a DialogWrapBean that
 * carries its selected flag. A User row shows its first patient's name; any other item shows its
 * toString text. Tapping a row flips its flag inside the given list, recolors the label at once,
 * and reports the position through PopMoreDialogAdapterItf, so the caller reads the selection from
 * its own list.
 */
package com.ht.info.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.DialogWrapBean;
import com.ht.info.manage.bean.User;

import java.util.List;

public class PopMoreDialogAdapter<T> extends BaseAdapter {
    /**
     * Stored as given, not copied: the selection toggles change the wrappers in the caller's list.
     */
    private List<DialogWrapBean<T>> mList = null;
    private Context context;
    private PopMoreDialogAdapterItf mPopMoreDialogAdapterItf;

    public PopMoreDialogAdapter(Context context, List<DialogWrapBean<T>> mList) {
        this.mList = mList;
        this.context = context;
    }

    public void setPopMoreDialogAdapterItf(PopMoreDialogAdapterItf popMoreDialogAdapterItf) {
        this.mPopMoreDialogAdapterItf = popMoreDialogAdapterItf;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DialogWrapBean<T> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeedBackHolder holder;
        if (convertView == null) {
            holder = new FeedBackHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_item, null);
            holder.name = convertView.findViewById(R.id.feedback_name);
            holder.line = convertView.findViewById(R.id.lin);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackHolder) convertView.getTag();
        }

        // The divider is hidden only on the last row, as in PopDialogAdapter.
        if (mList.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        if (mList.get(position).getItem() instanceof User) {
            // Shows the name of the first patient in the user's patient list.
            holder.name.setText(((User) mList.get(position).getItem()).getPatient().get(0).getName());
        } else {
            holder.name.setText(mList.get(position).getItem().toString());
        }

        // Selected rows use ht_1868FB and the rest ht_666666; setting this on every bind keeps a
        // recycled row from keeping an earlier row's color.
        holder.name.setTextColor(mList.get(position).isSelect() ? context.getResources().getColor(R.color.ht_1868FB) : context.getResources().getColor(R.color.ht_666666));

        FeedBackHolder finalHolder = holder;
        holder.name.setOnClickListener(v -> {
            // Toggles the flag in place and recolors this row directly, without
            // notifyDataSetChanged, then notifies the listener with the position, if one is set.
            mList.get(position).setSelect(!mList.get(position).isSelect());
            finalHolder.name.setTextColor(mList.get(position).isSelect() ? context.getResources().getColor(R.color.ht_1868FB) : context.getResources().getColor(R.color.ht_666666));
            if (mPopMoreDialogAdapterItf != null) {
                mPopMoreDialogAdapterItf.click(  position);
            }
        });

        return convertView;
    }

    class FeedBackHolder {
        TextView name;
        ImageView line;
    }

    /**
     * Called after a row's selected flag has been flipped, with that row's position.
     */
    public interface PopMoreDialogAdapterItf {
        void click(int position);
    }
}
