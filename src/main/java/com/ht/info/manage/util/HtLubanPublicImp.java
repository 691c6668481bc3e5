/*
 * Compresses images with Luban into the app's external cache and passes each result path to an
 * OnHtCompressListener. When a result file is not already under targetDir, it is copied there on
 * an io thread with FileUtils.copyFileToPublicDirectory. The listener then gets the copy's path or
 * its error on the main thread. Set the listener through the fluent setter before calling
 * compress; without one, compression still runs, but nothing is reported and nothing is copied.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ht.info.manage.bean.CopyFileToPublicDirectoryBean;
import com.ht.info_core.util.FileUtils;
import com.ht.info_core.util.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HtLubanPublicImp {

    /**
     * Optional; compress checks it for null before any callback path uses it.
     */
    private OnHtCompressListener mOnHtCompressListener;
    public HtLubanPublicImp setOnHtCompressListener(OnHtCompressListener onHtCompressListener) {
        mOnHtCompressListener = onHtCompressListener;
        return this;
    }
    public interface OnHtCompressListener {
        void onStart();
        void onSuccess(String targetPath);
        void onError(Throwable e);
    }

    private Context mContext;
    public HtLubanPublicImp(Context context){
        mContext = context;
    }

    private String performBackgroundTask(CopyFileToPublicDirectoryBean bean){
        // The copy gets a new time-based name built from the "TEST" prefix and the source file's
        // extension, so the source name is not kept.
        File saveFile = new File(bean.getDestinationDir(), com.guoxiaoxing.phoenix.picker.util.FileUtil.getFileNameByTime("TEST", FileUtil.getExtension(bean.getSourceFile().getAbsolutePath())));
        boolean result = FileUtils.copyFileToPublicDirectory(mContext, bean.getSourceFile(), bean.getDestinationDir(), saveFile.getName());
        // Returns null when the copy fails. An absolute destination is a plain folder, whose path
        // is not under the shared storage's root.
        if (result) {
            return saveFile.isAbsolute() ? saveFile.getPath() : Environment.getExternalStorageDirectory().getAbsolutePath()+saveFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Only reached from onSuccess after the listener null check. A failed copy (null from the
     * callable, or a throw) goes to the listener's onError instead.
     */
    private void updateUI(String result) {
        //更新 UI
        mOnHtCompressListener.onSuccess(result);
    }

    public <T> void compress(Context context, List<T> photos, String targetDir) {
        // ignoreBy(500) sets Luban's size threshold for leaving images uncompressed. Output goes
        // to the external cache, not to targetDir, which is why onSuccess may need to copy the
        // file.
        Luban.with(context)
                .load(photos)
                .ignoreBy(500)
                .setFocusAlpha(true)
                .setTargetDir(context.getExternalCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif or .mp4 files, in any letter case, are excluded
                        // from compression.
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif") ||
                                path.toLowerCase().endsWith(".mp4"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (mOnHtCompressListener != null) {
                            mOnHtCompressListener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (mOnHtCompressListener != null) {
                            if (file != null) {

                                String targetPath = file.getAbsolutePath();
                                // A plain string prefix test; a file already under targetDir is
                                // reported directly, with no copy.
                                if (targetPath.startsWith(targetDir)) {
                                    mOnHtCompressListener.onSuccess(targetPath);
                                } else {
                                    // The copy runs on an io thread, and its result or error is
                                    // delivered on the main thread.
                                    Observable.fromCallable(() -> performBackgroundTask(new CopyFileToPublicDirectoryBean(file, targetDir)))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(s -> updateUI(s), e -> mOnHtCompressListener.onError(e));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnHtCompressListener != null) {
                            mOnHtCompressListener.onError(e);
                        }
                    }
                }).launch();
    }
}
