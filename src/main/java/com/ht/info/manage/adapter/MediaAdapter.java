/*
 * Shows a grid of media entries (video, audio, or anything else treated as an image) from the
 * adapter's data list. When editing is on, it also shows one extra cell at the end that asks the
 * add listener for more media. getItemCount and getItemViewType together place that add cell at
 * the index equal to the list size, or make it the only cell when the list is empty. onBindViewHd
 * fills either kind of cell from the same layout by switching which half is visible. A media
 * cell's delete button removes its entry only after the user confirms in a dialog, then passes the
 * removed entry to the delete listener.
 */
package com.ht.info.manage.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.util.DateUtils;
import com.guoxiaoxing.phoenix.picker.util.StringUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.adapter.BaseRecycleEditAdapter;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.FileUtils;

import java.io.File;
import java.util.List;

public class MediaAdapter extends BaseRecycleEditAdapter<HtMediaEntity, MediaAdapter.ViewHolder> {

    /**
     * Position at which the add cell is hidden; 5 by default, replaced by the two-argument
     * constructor. The add cell sits at position == list size, so with five entries it lands on
     * position 5 and is hidden, which stops further adds through the grid.
     */
    private int mMaxCount = 5;
    /**
     * View type ids returned by getItemViewType; both types inflate the same layout, so they only
     * decide which branch of onBindViewHd runs.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    /**
     * Called when the add cell is tapped; it must be set before an editable grid is shown, because
     * the click handler calls it directly.
     */
    private OnAddMediaListener mOnAddMediaListener;
    /**
     * Optional; when null, deletions still happen but nobody is told.
     */
    private OnDeleMediaListener mOnDeleMediaListener;

    // 是否可以编辑
    private boolean mIsEditAble;

    /**
     * Keeps the default cap of 5 and editing off, so only the media cells are counted until
     * setEditAble(true).
     */
    public MediaAdapter(List<HtMediaEntity> datas) {
        super(datas);
    }

    public void setOnDeleMediaListener(OnDeleMediaListener onDeleMediaListener) {
        this.mOnDeleMediaListener = onDeleMediaListener;
    }

    /**
     * Example: maxCount 3 hides the add cell once the list holds three entries, because the add
     * cell is then bound at position 3.
     */
    public MediaAdapter(List<HtMediaEntity> objects, int maxCount) {
        this(objects);
        this.mMaxCount = maxCount;
    }

    public void setOnAddMediaListener(OnAddMediaListener onAddMediaListener) {
        this.mOnAddMediaListener = onAddMediaListener;
    }

    /**
     * Changes the item count and which controls show, so the RecyclerView must be refreshed
     * afterwards for the change to appear.
     */
    public void setEditAble(boolean isEditAble) {
        this.mIsEditAble = isEditAble;
    }

    /**
     * In read-only mode the count comes from the base class; in edit mode it is the list size plus
     * one for the add cell, e.g. 3 entries give 4 cells and an empty list gives 1.
     */
    @Override
    public int getItemCount() {
        // 可编辑的话+1
        if (!mIsEditAble) {
            return super.getItemCount();
        }
        return getDataList().size() != 0 ? getDataList().size() + 1 : 1;
    }

    @Override
    public void onBindViewHd(final ViewHolder viewHolder, int position) {
        // Both halves of the layout get an explicit visibility on every bind, because a recycled
        // holder may last have shown the other kind of cell.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.ll_gv_add.setVisibility(View.VISIBLE);
            viewHolder.rl_gv_pic.setVisibility(View.GONE);
            viewHolder.ll_gv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddMediaListener.onaddMedia();
                }
            });
            // Hides the add cell once the list holds mMaxCount entries; the cell still exists and
            // keeps its position.
            if (position == mMaxCount) {
                viewHolder.ll_gv_add.setVisibility(View.GONE);
            }
        } else {

            // In read-only mode a media cell shows no delete button.
            if (!mIsEditAble) {
                viewHolder.img_gv_dele.setVisibility(View.GONE);
            }
            viewHolder.ll_gv_add.setVisibility(View.GONE);
            viewHolder.rl_gv_pic.setVisibility(View.VISIBLE);
            viewHolder.img_gv_dele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Cancelling (the left button) does nothing, so the list is changed only on
                    // confirm.
                    new TipDialog(viewHolder.img_gv_dele.getContext(), "确定删除此项吗", "取消", "确定", new TipDialog.TipSureListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            // Re-read the position when the user confirms instead of using the
                            // bound one, because cells above may have been removed while the
                            // dialog was open. NO_POSITION means the holder is no longer bound, so
                            // nothing is removed.
                            int adapterPosition = viewHolder.getAdapterPosition();
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                // The entry is fetched before removal so it can be passed to the
                                // delete listener afterwards.
                                HtMediaEntity remove = getDataList().get(adapterPosition);
                                String path = remove.getLocalPath();
                                getDataList().remove(adapterPosition);
                                // notifyItemRemoved animates the gap, and the range change rebinds
                                // every later cell, including the add cell, so their stored
                                // positions match the shorter list. Example with cap 5: five
                                // entries and a hidden add cell at 5; deleting position 1 leaves
                                // four entries, the range 1..4 is rebound, and the add cell now at
                                // 4 shows again.
                                notifyItemRemoved(adapterPosition);
                                notifyItemRangeChanged(adapterPosition, getDataList().size());
                                if (mOnDeleMediaListener != null) {
                                    mOnDeleMediaListener.onDeleMedia(remove);
                                }
                            }
                        }
                    }).show();
                }
            });
            // Safe to index here, because TYPE_MEDIA is only returned for positions below the list
            // size.
            HtMediaEntity item = getDataList().get(position);

            // The error mark shows when the local path is empty, does not exist, is not a file, or
            // is shorter than 100 by FileUtils.fileLength. An online-only entry has an empty local
            // path, so it always shows the mark.
            if (CheckUtils.isEmpty(item.getLocalPath())) {
                viewHolder.img_res_error.setVisibility(View.VISIBLE);
            } else {
                File file = new File(item.getLocalPath());
                if (FileUtils.isFileExists(viewHolder.img_res_error.getContext(), item.getLocalPath())) {
                    if (FileUtils.isFile(viewHolder.img_res_error.getContext(), item.getLocalPath())) {
                        if (FileUtils.fileLength(viewHolder.img_res_error.getContext(), item.getLocalPath()) < 100) {
                            viewHolder.img_res_error.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.img_res_error.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.img_res_error.setVisibility(View.VISIBLE);

                    }

                } else {
                    viewHolder.img_res_error.setVisibility(View.VISIBLE);
                }
            }
            // Path handed to the image loader: the local path when set, otherwise the online path.
            String filePath = "";
            if (CheckUtils.isEmpty(item.getLocalPath())) {
                filePath = item.getOnlinePath();
            } else {
                filePath = item.getLocalPath();
            }
            int htMediaEntityType = item.getFileType();
            long duration = item.getDuration();

            // The duration label starts out visible only for videos; the video and audio branches
            // below then hide it when the duration is zero.
            viewHolder.tv_gv_duration.setVisibility(htMediaEntityType == MimeType.ofVideo()? View.VISIBLE : View.GONE);
            if (htMediaEntityType == MimeType.ofVideo()) {
                // Puts the video icon beside the duration text, while the audio branch uses the
                // audio icon.
                Drawable videoDrawable = ContextCompat.getDrawable(viewHolder.ll_gv_add.getContext(), R.drawable.phoenix_video_icon);
                StringUtils.INSTANCE.modifyTextViewDrawable(viewHolder.tv_gv_duration, videoDrawable, 0);

                viewHolder.img_gv_play.setVisibility(View.VISIBLE);
                // A zero duration hides the label; otherwise DateUtils.timeParse formats it.
                if (duration == 0) {
                    viewHolder.tv_gv_duration.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_gv_duration.setVisibility(View.VISIBLE);
                    viewHolder.tv_gv_duration.setText(DateUtils.INSTANCE.timeParse(duration));
                }

                // Only a video with a local path gets a frame loaded here; an online-only video
                // loads nothing and clears the picture a reused cell still shows.
                if (!CheckUtils.isEmpty(item.getLocalPath())){
                    ImageLoading.getInstance().downLocalVideo(viewHolder.itemView.getContext(),
                            viewHolder.img_gv_pic,
                            item.getLocalPath());
                } else {
                    Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.img_gv_pic);
                    viewHolder.img_gv_pic.setImageDrawable(null);
                }

            } else if (htMediaEntityType == MimeType.ofAudio()) {
                // Audio gets the audio icon on its label and a fixed placeholder picture; no file
                // is loaded for it.
                Drawable audioDrawable = ContextCompat.getDrawable(viewHolder.ll_gv_add.getContext(), R.drawable.phoenix_audio_a);
                StringUtils.INSTANCE.modifyTextViewDrawable(viewHolder.tv_gv_duration, audioDrawable, 0);

                viewHolder.img_gv_play.setVisibility(View.VISIBLE);

                if (duration == 0) {
                    viewHolder.tv_gv_duration.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_gv_duration.setVisibility(View.VISIBLE);
                    viewHolder.tv_gv_duration.setText(DateUtils.INSTANCE.timeParse(duration));
                }

                viewHolder.img_gv_pic.setImageResource(R.drawable.phoenix_audio_placeholder);
            } else {
                // Any other file type is drawn as an image from filePath, which may be the online
                // path, with no play mark and no duration.
                viewHolder.img_gv_play.setVisibility(View.GONE);
                viewHolder.tv_gv_duration.setVisibility(View.GONE);
                ImageLoading.getInstance().downLocalImg(viewHolder.itemView.getContext(),
                        viewHolder.img_gv_pic,
                        filePath,
                        1000);
            }

        }
    }

    /**
     * Holds both halves of the shared cell layout, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_gv_add;
        private RelativeLayout rl_gv_pic;
        private ImageView img_gv_pic;
        private ImageView img_res_error;
        private ImageView img_gv_dele;
        private ImageView img_gv_play;
        private TextView tv_gv_duration;

        ViewHolder(View itemView) {
            super(itemView);
            ll_gv_add = itemView.findViewById(R.id.ll_gv_add);
            rl_gv_pic = itemView.findViewById(R.id.rl_gv_pic);
            img_gv_pic = itemView.findViewById(R.id.img_gv_pic);
            img_res_error = itemView.findViewById(R.id.img_res_error);
            img_gv_dele = itemView.findViewById(R.id.img_gv_dele);
            img_gv_play = itemView.findViewById(R.id.img_gv_play);
            tv_gv_duration = itemView.findViewById(R.id.tv_gv_duration);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two entries, positions 0 and 1 are media and position 2 is the add cell;
        // with none, every position is the add cell.
        if (position == getDataList().size() || getDataList().size() == 0) {
            return TYPE_ADD;
        }
        return TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use this one layout, which is why onBindViewHd switches its halves.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ispdtl_child_gv, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Implemented by the screen that opens a media picker when the add cell is tapped.
     */
    public interface OnAddMediaListener {
        void onaddMedia();
    }

    /**
     * Receives the entry just removed from the list, after the RecyclerView has been notified.
     */
    public interface OnDeleMediaListener {
        void onDeleMedia(HtMediaEntity htMediaEntity);
    }

}
