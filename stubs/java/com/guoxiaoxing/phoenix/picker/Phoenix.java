/*
 * Stand-in for the Phoenix picker's entry class (com.guoxiaoxing.phoenix, not served by any
 * registry this build reaches): with() starts an option chain, config() takes the image loader,
 * result(Intent) turns what the system picker or camera returned into MediaEntity items whose
 * localPath is a readable copy in the app's cache, and preview shows items full screen.
 */
package com.guoxiaoxing.phoenix.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Phoenix {

    private static final String TAG = "Phoenix";
    private static final Phoenix CONFIG = new Phoenix();

    /** Loads a picture into a view: (context, imageView, path or URL, MimeType value). */
    public interface ImageLoader {
        void loadImage(Context context, ImageView imageView, String path, int type);
    }

    private static ImageLoader sImageLoader;
    private static Context sContext;
    private static Uri sPendingCapture;
    private static int sMaxPick = 1;

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    public static Phoenix config() {
        return CONFIG;
    }

    public Phoenix imageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
        return this;
    }

    /**
     * Called by PhoenixOption before it starts the system picker or camera. A camera entry left
     * from a cancelled start is removed.
     */
    public static void pending(Context context, Uri captureUri, int maxPick) {
        sContext = context.getApplicationContext();
        if (sPendingCapture != null) {
            sContext.getContentResolver().delete(sPendingCapture, null, null);
        }
        sPendingCapture = captureUri;
        sMaxPick = Math.max(1, maxPick);
    }

    /**
     * The picked files, at most maxPickNumber. A result without a content Uri means the camera
     * was used; an unused camera entry is removed again.
     */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> list = new ArrayList<>();
        if (sContext == null) {
            return list;
        }
        ContentResolver resolver = sContext.getContentResolver();
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Uri capture = sPendingCapture;
        sPendingCapture = null;
        if (capture != null) {
            if (uris.isEmpty()) {
                uris.add(capture);
            } else if (!uris.contains(capture)) {
                resolver.delete(capture, null, null);
            }
        }
        for (int i = 0; i < uris.size() && list.size() < sMaxPick; i++) {
            try {
                list.add(copy(resolver, uris.get(i), i));
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + uris.get(i), e);
            }
        }
        return list;
    }

    /** Copies the Uri's content to the cache and describes the copy. */
    private static MediaEntity copy(ContentResolver resolver, Uri uri, int index) throws IOException {
        String mime = resolver.getType(uri);
        if (mime == null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(sContext.getCacheDir(), "phoenix");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, FileUtil.getFileNameByTime("PHOENIX" + index, extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        MediaEntity entity = new MediaEntity();
        entity.setLocalPath(file.getAbsolutePath());
        if (mime != null && mime.startsWith("video/")) {
            entity.setFileType(MimeType.ofVideo());
        } else if (mime != null && mime.startsWith("audio/")) {
            entity.setFileType(MimeType.ofAudio());
        } else {
            entity.setFileType(MimeType.ofImage());
        }
        if (entity.getFileType() != MimeType.ofImage()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                entity.setDuration(duration == null ? 0 : Long.parseLong(duration));
            } catch (RuntimeException e) {
                Log.e(TAG, "no duration for " + file, e);
            } finally {
                retriever.release();
            }
        }
        return entity;
    }

    /**
     * Shows the items one below the other over the whole screen (online URL first, else the
     * local file); a tap closes it.
     */
    public static void preview(Activity activity, List<MediaEntity> items, int theme) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (MediaEntity item : items) {
            ImageView view = new ImageView(activity);
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(v -> dialog.dismiss());
            column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            String path = TextUtils.isEmpty(item.getOnlinePath()) ? item.getLocalPath() : item.getOnlinePath();
            if (sImageLoader != null) {
                sImageLoader.loadImage(activity, view, path, item.getFileType());
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.setOnClickListener(v -> dialog.dismiss());
        scroll.addView(column);
        dialog.setContentView(scroll);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setStatusBarColor(theme);
        }
        dialog.show();
    }
}
