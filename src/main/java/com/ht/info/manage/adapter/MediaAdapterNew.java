/*
 * Shows a grid of picker MediaEntity items, with one trailing add cell when editing is on, much
 * like the HtMediaEntity grid. getItemCount and getItemViewType place the add cell at the index
 * equal to the list size. onBindViewHd switches the two halves of one shared layout to show either
 * the add cell or a media cell. Deleting needs a confirmation dialog and then tells the delete
 * listener. Images load through the stored Activity, and no file checks or error mark are used
 * here.
 */
package com.ht.info.manage.adapter;

import android.app.Activity;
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
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.util.DateUtils;
import com.guoxiaoxing.phoenix.picker.util.StringUtils;
import com.ht.info.manage.R;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.adapter.BaseRecycleEditAdapter;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.util.CheckUtils;

import java.util.List;

public class MediaAdapterNew extends BaseRecycleEditAdapter<MediaEntity, MediaAdapterNew.ViewHolder> {

    /**
     * Position at which the add cell is hidden; 5 by default. With five entries the add cell is
     * bound at position 5 and hidden.
     */
    private int mMaxCount = 5;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    /**
     * Called when the add cell is tapped; set it before an editable grid is shown.
     */
    private OnAddMediaListener mOnAddMediaListener;
    OnDeleMediaListener mOnDeleMediaListener;

    // 是否可以编辑
    private boolean mIsEditAble;
    /**
     * Passed to the image loader for non-video, non-audio entries.
     */
    private Activity mActivity;


    /**
     * Editing starts off and the cap at 5; the Activity is kept for image loading.
     */
    public MediaAdapterNew(Activity activity, List<MediaEntity> datas) {
        super(datas);
        mActivity = activity;
    }

    public void setOnDeleMediaListener(OnDeleMediaListener onDeleMediaListener) {
        this.mOnDeleMediaListener = onDeleMediaListener;
    }

    /**
     * Example: maxCount 2 hides the add cell once two entries are present, since it is then at
     * position 2.
     */
    public MediaAdapterNew(Activity activity, List<MediaEntity> objects, int maxCount) {
        this(activity, objects);
        this.mMaxCount = maxCount;
    }

    public void setOnAddMediaListener(OnAddMediaListener onAddMediaListener) {
        this.mOnAddMediaListener = onAddMediaListener;
    }

    /**
     * Changes the item count, so refresh the RecyclerView after calling it.
     */
    public void setEditAble(boolean isEditAble) {
        this.mIsEditAble = isEditAble;
    }

    /**
     * In edit mode the count is the list size plus one, e.g. 0 entries give 1 cell (the add cell)
     * and 4 give 5.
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
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.ll_gv_add.setVisibility(View.VISIBLE);
            viewHolder.rl_gv_pic.setVisibility(View.GONE);
            // Shows the add half of the cell and hides the media half each time, since holders are
            // reused between both types.
            viewHolder.ll_gv_add.setOnClickListener(view -> mOnAddMediaListener.onaddMedia());
            if (position == mMaxCount) {
                viewHolder.ll_gv_add.setVisibility(View.GONE);
            }
        } else {

            // The delete control is set both ways, so a recycled holder matches the current edit
            // mode.
            if (!mIsEditAble) {
                viewHolder.ll_gv_dele.setVisibility(View.GONE);
            } else {
                viewHolder.ll_gv_dele.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_gv_add.setVisibility(View.GONE);
            viewHolder.rl_gv_pic.setVisibility(View.VISIBLE);
            viewHolder.ll_gv_dele.setOnClickListener(view -> {

                // The left button does nothing; only the right one removes the entry.
                new TipDialog(viewHolder.ll_gv_dele.getContext(), "确定删除此项吗", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // Re-read the position when the user confirms instead of using the bound
                        // one, because earlier cells may have gone while the dialog was open.
                        // NO_POSITION means the holder is unbound.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            MediaEntity remove = getDataList().get(adapterPosition);
                            String path = remove.getLocalPath();
                            getDataList().remove(adapterPosition);

                            // Emptying the list triggers a full refresh; a range-changed call with
                            // a count of zero would rebind nothing. After the full refresh, the
                            // cell at position 0 is bound as the add cell.
                            if (getDataList().size() == 0){
                                notifyDataSetChanged();
                            }else {
                                // Rebinds every cell from the removed position to the end, so the
                                // add cell picks up its new position and can reappear below the
                                // cap.
                                notifyItemRemoved(adapterPosition);
                                notifyItemRangeChanged(adapterPosition, getDataList().size());
                            }

                            if (mOnDeleMediaListener != null) {
                                mOnDeleMediaListener.onDeleMedia(remove);
                            }
                        }
                    }
                }).show();
            });
            MediaEntity item = getDataList().get(position);


            // The image source is the local path when set, and the online path otherwise.
            String filePath = "";
            if (CheckUtils.isEmpty(item.getLocalPath())) {
                filePath = item.getOnlinePath();
            } else {
                filePath = item.getLocalPath();
            }
            int htMediaEntityType = item.getFileType();
            long duration = item.getDuration();

            // The label starts out visible only for videos; each branch below hides it again when
            // the duration is zero.
            viewHolder.tv_gv_duration.setVisibility(htMediaEntityType == MimeType.ofVideo()? View.VISIBLE : View.GONE);
            if (htMediaEntityType == MimeType.ofVideo()) {
                Drawable videoDrawable = ContextCompat.getDrawable(viewHolder.ll_gv_add.getContext(), R.drawable.phoenix_video_icon);
                StringUtils.INSTANCE.modifyTextViewDrawable(viewHolder.tv_gv_duration, videoDrawable, 0);

                viewHolder.img_gv_play.setVisibility(View.VISIBLE);
                if (duration == 0) {
                    viewHolder.tv_gv_duration.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_gv_duration.setVisibility(View.VISIBLE);
                    viewHolder.tv_gv_duration.setText(DateUtils.INSTANCE.timeParse(duration));
                }

                // Only a video with a local path gets a frame loaded; an online-only video loads
                // nothing and clears the picture a reused cell still shows.
                if (!CheckUtils.isEmpty(item.getLocalPath())){
                    ImageLoading.getInstance().downLocalVideo(viewHolder.itemView.getContext(),
                            viewHolder.img_gv_pic,
                            item.getLocalPath());
                } else {
                    Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.img_gv_pic);
                    viewHolder.img_gv_pic.setImageDrawable(null);
                }

            } else if (htMediaEntityType == MimeType.ofAudio()) {
                // Audio shows the audio icon and a fixed placeholder picture instead of loading
                // its file.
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
                // Any other type is loaded through downImageForRound with the stored Activity, the
                // path chosen above, and the bg_placeholder_a drawable.
                viewHolder.img_gv_play.setVisibility(View.GONE);
                viewHolder.tv_gv_duration.setVisibility(View.GONE);
                ImageLoading.getInstance().downImageForRound(mActivity,
                                                        viewHolder.img_gv_pic,
                                                        filePath,
                                                        32,
                        R.mipmap.bg_placeholder_a,
                        1000);
            }

        }
    }

    /**
     * Looks up both halves of the shared layout once, including the delete control, which here is
     * a LinearLayout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_gv_add;
        private RelativeLayout rl_gv_pic;
        private ImageView img_gv_pic;
        private LinearLayout ll_gv_dele;
        private ImageView img_gv_play;
        private TextView tv_gv_duration;

        ViewHolder(View itemView) {
            super(itemView);
            ll_gv_add = itemView.findViewById(R.id.ll_gv_add);
            rl_gv_pic = itemView.findViewById(R.id.rl_gv_pic);
            img_gv_pic = itemView.findViewById(R.id.img_gv_pic);
            ll_gv_dele = itemView.findViewById(R.id.ll_gv_dele);
            img_gv_play = itemView.findViewById(R.id.img_gv_play);
            tv_gv_duration = itemView.findViewById(R.id.tv_gv_duration);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three entries, positions 0–2 are media and position 3 is the add cell.
        if (position == getDataList().size() || getDataList().size() == 0) {
            return TYPE_ADD;
        }
        return TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types; onBindViewHd switches its halves.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ispdtl_child_gv_new, parent, false);
        return new ViewHolder(view);
    }


    public interface OnAddMediaListener {
        void onaddMedia();
    }

    /**
     * Receives the removed entry after the list and the RecyclerView have been updated.
     */
    public interface OnDeleMediaListener {
        void onDeleMedia(MediaEntity mediaEntity);
    }

}
