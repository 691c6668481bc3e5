/*
 * Loads images and video thumbnails into ImageViews through Glide, and offers one blocking
 * download that returns a cached file. The shared instance holds no state, so each method just
 * builds and starts one independent request. Local files go one of two ways: on Android 10 and
 * later, non-private paths go to a MediaStore content Uri; otherwise they go to a plain file or a
 * decoded thumbnail. Remote loads differ in the lifecycle owner (Activity, Fragment or Context),
 * in placeholder handling, and in the transformation they apply, and most of them bound the
 * decoded size with conversionWH.
 */
package com.ht.info_core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ht.info_core.util.FileUtils;
import com.ht.info_core.util.MediaStoreUtil;

import java.io.File;

public class ImageLoading {
    private static ImageLoading imageLoading = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ImageLoading getInstance() {
        if (imageLoading == null) {
            imageLoading = new ImageLoading();
        }
        return imageLoading;
    }

    /**
     * Blocks the calling thread until Glide has fetched the full-size source for url into its disk
     * cache, then returns that cached file. Any failure, such as a network error or an
     * interruption, is printed and yields null. Callers must check for null and must call this off
     * the main thread, because Glide refuses a blocking get there.
     */
    public File doInBackground(String url, Context mContext) {
        //glide 获取网络图片
        try {
            FutureTarget<File> future = GlideApp.with(mContext)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void downLocalVideo(Context mContext, ImageView imageView, String absolutePath) {
        // On Android 10 and later, a path that FileUtils.isPrivatePath does not flag is reached
        // through its MediaStore id, because direct file access to shared storage is restricted
        // there. Otherwise a thumbnail is decoded straight from the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !FileUtils.isPrivatePath(mContext, absolutePath)) {
            long videoIdFromFilePath = MediaStoreUtil.getVideoIdFromFilePath(mContext, absolutePath);
            Uri localVideoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoIdFromFilePath));
            // thumbnail(0.10f) first shows a copy at 10% of the target size while the full frame
            // loads.
            Glide.with(mContext).load(localVideoUri).thumbnail(0.10f).into(imageView);
        } else {
            // Decodes one frame synchronously on the calling thread at the small MINI_KIND size.
            // It returns null when no frame can be decoded, and Glide then ends the load as
            // failed.
            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(absolutePath, MediaStore.Video.Thumbnails.MINI_KIND);
            Glide.with(mContext).load(videoThumbnail).into(imageView);
        }
    }

    /**
     * conversionWH is the requested width and height. The path is resolved the same way as in
     * downLocalVideo.
     */
    public void downLocalImg(Context mContext, ImageView imageView, String absolutePath, int conversionWH) {
        Uri uri = null;
        // Uses the image id and the Images collection instead of the video ones, and falls back to
        // a file Uri rather than a decoded thumbnail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !FileUtils.isPrivatePath(mContext, absolutePath)) {
            long imageId = MediaStoreUtil.getImageIdFromFilePath(mContext, absolutePath);
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
        } else {
            uri = Uri.fromFile(new File(absolutePath));
        }
        // override bounds the decoded size to a conversionWH by conversionWH box instead of the
        // view's measured size; for example, 300 requests a 300×300 target.
        GlideApp.with(mContext)
                .load(uri)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    public void downLocalImgNoCache(Context mContext, ImageView imageView, File file, int conversionWH) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !FileUtils.isPrivatePath(mContext, file.getAbsolutePath())) {
            long imageId = MediaStoreUtil.getImageIdFromFilePath(mContext, file.getAbsolutePath());
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
        } else {
            uri = Uri.fromFile(file);
        }
        // A new ObjectKey built from the current time gives every call a unique cache key. Memory
        // and disk caches therefore always miss and the file is read again, so a file rewritten at
        // the same path shows its new content.
        GlideApp.with(mContext).
                load(uri).
                signature(new ObjectKey(System.currentTimeMillis()))
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Binds the request to the Activity, so it is paused and cleared with it. defaultImg shows
     * while loading and again if the load fails.
     */
    public void downImage(Activity mContext, ImageView imageView, String url, int defaultImg, int conversionWH) {
        GlideApp.with(mContext)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Matches the Activity overload but follows the Fragment's lifecycle instead.
     */
    public void downImage(Fragment mFragment, ImageView imageView, String url, int defaultImg, int conversionWH) {
        GlideApp.with(mFragment)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Sets no placeholder or error image, so the view is blank while loading and after a failure.
     */
    public void downImage(Fragment mFragment, ImageView imageView, String url, int conversionWH) {
        GlideApp.with(mFragment)
                .load(url)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    public void downImage(Activity mContext, ImageView imageView, String url, int conversionWH) {
        GlideApp.with(mContext).
                load(url).
                override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Glide follows an Activity's lifecycle when mContext is one, and otherwise the application's
     * lifecycle.
     */
    public void downImage(Context mContext, ImageView imageView, String url, int conversionWH) {
        GlideApp.with(mContext).
                load(url).
                override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * The explicit transform replaces the crop Glide would otherwise derive from the ImageView's
     * scale type. Because no error drawable is set, a failed load leaves defaultImg in place.
     */
    public void downImageForRound(Activity mContext, ImageView imageView, String url, int dp, int defaultImg, int conversionWH) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(dp));
        // apply only overrides the fields set in options, which here is just the transform, so the
        // placeholder set before it is kept.
        GlideApp.with(mContext)
                .load(url)
                .placeholder(defaultImg)
                .apply(options)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Matches the Activity overload of downImageForRound but follows the Fragment's lifecycle.
     */
    public void downImageForRound(Fragment mFragment, ImageView imageView, String url, int dp, int defaultImg, int conversionWH) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(dp));
        GlideApp.with(mFragment)
                .load(url)
                .placeholder(defaultImg)
                .apply(options)
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Decodes to a Bitmap and delivers it to a custom target instead of straight into the view, so
     * the view's layout can be sized from the image first. DiskCacheStrategy.ALL keeps both the
     * original data and the resized result on disk.
     */
    public void downImageAutoView(Context mContext, ImageView imageView, int imageWidth, String url, int conversionWH) {
        GlideApp.with(mContext)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(conversionWH, conversionWH)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // This cast requires the view's parent to be a LinearLayout; any other
                        // LayoutParams type throws ClassCastException.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        params.width = imageWidth;
                        // Keeps the decoded bitmap's aspect ratio at the fixed width, and integer
                        // division truncates the result. For example, a 1000×500 bitmap with
                        // imageWidth 600 gives 600 * 500 / 1000 = 300.
                        params.height = imageWidth * intrinsicHeight / intrinsicWidth;
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * circleCrop center-crops the image to a square and then masks it to a circle.
     */
    public void downCircleImage(Context mContext, ImageView imageView, String url, int conversionWH) {
        GlideApp.with(mContext)
                .load(url)
                .circleCrop()
                .override(conversionWH, conversionWH)
                .into(imageView);
    }

    /**
     * Uses plain Glide rather than GlideApp. onImageLoad receives the success or failure callback,
     * and if it returns true, Glide leaves imageView for the listener to update.
     */
    public void downLoadVideo(Context mContext, ImageView imageView, String url, RequestListener<Drawable> onImageLoad) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .listener(onImageLoad)
                .into(imageView);
    }


}
