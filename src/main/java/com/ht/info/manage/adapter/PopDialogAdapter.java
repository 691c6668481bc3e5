/*
 * Shows a list of strings as dialog rows, reusing row views through a tag-stored holder. A divider
 * appears under every row except the last. The list is kept as given, not copied.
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

import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private List<String> mList = null;
    private Context context;

    public PopDialogAdapter(Context context, List<String> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeedBackHolder holder;
        // A fresh row is inflated and its views cached in a holder stored as the tag; a recycled
        // row gets its holder back from the tag.
        if (convertView == null) {
            holder = new FeedBackHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_item, null);
            holder.name = convertView.findViewById(R.id.feedback_name);
            holder.line = convertView.findViewById(R.id.lin);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackHolder) convertView.getTag();
        }

        // Only the last row hides its divider; with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (mList.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.name.setText(mList.get(position));

        return convertView;
    }

    /**
     * Caches the label and divider views of one row.
     */
    class FeedBackHolder {
        TextView name;
        ImageView line;
    }
}
