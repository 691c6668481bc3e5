/*
 * Stand-in for the Phoenix picker's PhoenixOption (com.guoxiaoxing.phoenix, not served by any
 * registry this build reaches). Picking hands on to the system: type 1 opens the system picker
 * (ACTION_GET_CONTENT, with the camera offered beside it when enableCamera is set), type 2 the
 * camera, both for a result that Phoenix.result reads back; type 3 shows pickedMediaList full
 * screen. Options the system picker has no room for (span count, thumbnail size, compression,
 * click sound, animation, preview, minimum count, video time filter, maxMastEdit) are kept
 * without effect.
 */
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoenixOption {

    public static final int TYPE_PICK_MEDIA = 1;
    public static final int TYPE_TAKE_PICTURE = 2;
    public static final int TYPE_BROWSER_PICTURE = 3;

    private int theme;
    private int fileType = MimeType.ofAll();
    private int maxPickNumber = 1;
    private int minPickNumber;
    private boolean maxMastEdit;
    private int spanCount;
    private boolean enablePreview;
    private boolean enableCamera;
    private boolean enableAnimation;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private int compressVideoFilterSize;
    private int thumbnailHeight;
    private int thumbnailWidth;
    private boolean enableClickSound;
    private int videoFilterTime;
    private List<MediaEntity> pickedMediaList = new ArrayList<>();

    /** Colour of the preview's status bar. */
    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    /** A MimeType value: what the picker offers. */
    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    /** More than 1 lets the system picker select several files. */
    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption maxMastEdit(boolean maxMastEdit) {
        this.maxMastEdit = maxMastEdit;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhoenixOption enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    /** Offers the camera next to the system picker (not for audio). */
    public PhoenixOption enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public PhoenixOption enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    public PhoenixOption enableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int compressPictureFilterSize) {
        this.compressPictureFilterSize = compressPictureFilterSize;
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int compressVideoFilterSize) {
        this.compressVideoFilterSize = compressVideoFilterSize;
        return this;
    }

    public PhoenixOption thumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
        return this;
    }

    public PhoenixOption thumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
        return this;
    }

    public PhoenixOption enableClickSound(boolean enableClickSound) {
        this.enableClickSound = enableClickSound;
        return this;
    }

    public PhoenixOption videoFilterTime(int videoFilterTime) {
        this.videoFilterTime = videoFilterTime;
        return this;
    }

    /** The files shown by type 3. */
    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMediaList) {
        this.pickedMediaList = pickedMediaList;
        return this;
    }

    public void start(Activity activity, int type, int requestCode) {
        if (type == TYPE_BROWSER_PICTURE) {
            Phoenix.preview(activity, pickedMediaList, theme);
            return;
        }
        activity.startActivityForResult(intent(activity, type), requestCode);
    }

    public void start(Fragment fragment, int type, int requestCode) {
        if (type == TYPE_BROWSER_PICTURE) {
            Phoenix.preview(fragment.requireActivity(), pickedMediaList, theme);
            return;
        }
        fragment.startActivityForResult(intent(fragment.requireContext(), type), requestCode);
    }

    /**
     * The system intent for type 1 or 2. A camera shot goes to a new MediaStore entry, which
     * Phoenix.result reads when the camera was used.
     */
    private Intent intent(Context context, int type) {
        boolean video = fileType == MimeType.ofVideo();
        Intent capture = null;
        if (type == TYPE_TAKE_PICTURE || (enableCamera && fileType != MimeType.ofAudio())) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtil.getFileNameByTime(video ? "VID" : "IMG", video ? "mp4" : "jpg"));
            Uri output = context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Phoenix.pending(context, output, maxPickNumber);
        } else {
            Phoenix.pending(context, null, maxPickNumber);
        }
        if (type == TYPE_TAKE_PICTURE) {
            return capture;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (fileType == MimeType.ofImage()) {
            pick.setType("image/*");
        } else if (video) {
            pick.setType("video/*");
        } else if (fileType == MimeType.ofAudio()) {
            pick.setType("audio/*");
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNumber > 1);
        if (capture == null) {
            return pick;
        }
        Intent chooser = Intent.createChooser(pick, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        return chooser;
    }
}
