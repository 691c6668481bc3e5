/*
 * Shows prescription images from a list of path strings in a RecyclerView, each loaded with
 * rounded corners through ImageLoading. Tapping an image opens the Phoenix picture browser with
 * that one image, built as a MediaEntity. onCreateViewHolder inflates item_inner_yycf and
 * ViewHolder caches its image view. The Activity passed in is used for loading images and as the
 * host that starts the browser.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.ht.info.manage.R;
import com.ht.info_core.adapter.BaseRecycleAdapter;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药处方图片
 */

public class YycfInnerAdapter extends BaseRecycleAdapter<String, YycfInnerAdapter.ViewHolder> {

    private Activity mActivity;

    public YycfInnerAdapter(Activity activity) {
        mActivity = activity;
    }


    @Override
    public void onBindViewHd(ViewHolder holder, int position) {
        String path = getItem(position);
        // An empty path loads no image and sets no click listener; a reused holder drops the
        // image (and any load still running) and the listener of the item it showed before.
        if(CheckUtils.isEmpty(path)){
            Glide.with(mActivity).clear(holder.img_yycf);
            holder.img_yycf.setImageDrawable(null);
            holder.img_yycf.setOnClickListener(null);
            return;
        }
        // Loads the path with rounded corners, showing the shape_8dp drawable as the placeholder.
        ImageLoading.getInstance().downImageForRound(mActivity, holder.img_yycf, path, 8,
                R.drawable.shape_8dp_1a508ff4_1a508ff4, 500);

        // The listener is wrapped in ClickProxy and set again on every bind, so it always opens
        // this bind's path.
        holder.img_yycf.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same path is used as both the online and the local path, so the browser gets
                // it either way; the type is marked as an image.
                MediaEntity entity = new MediaEntity();
                entity.setOnlinePath(path);
                entity.setDuration(10L);
                entity.setLocalPath(path);
                entity.setFileType(MimeType.ofImage());
                List<MediaEntity> list = new ArrayList<>();
                list.add(entity);
                // Opens the browser with a one-image list, themed in #0096ff, starting at index 0,
                // which is that image.
                Phoenix.with()
                        .theme(Color.parseColor("#0096ff"))
                        .pickedMediaList(list)
                        .start(mActivity, PhoenixOption.TYPE_BROWSER_PICTURE, 0);
            }
        }));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inner_yycf, viewGroup, false);
        return new ViewHolder(view);
    }



    /**
     * Caches the single image view of a row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_yycf;

        ViewHolder(View convertView) {
            super(convertView);
            img_yycf = convertView.findViewById(R.id.img_yycf);
        }
    }

}
