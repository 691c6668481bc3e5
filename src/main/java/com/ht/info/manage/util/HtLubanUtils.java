/*
 * Compresses a list of photos with the Luban library into a target directory and reports results
 * through OnHtCompressListener, which wraps Luban's own listener. Paths that are empty or end in
 * .gif or .mp4 are excluded by a filter, and ignoreBy(500) sets Luban's size threshold in
 * kilobytes. When Luban reports a file that does not sit under targetDir, an AsyncTask copies it
 * there off the calling thread. The listener then receives the copy's path, or onError if the copy
 * fails. Every callback is skipped when listener is null.
 */
package com.ht.info.manage.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HtLubanUtils {

    public interface OnHtCompressListener {
        public void onStart();

        public void onSuccess(String filePath);

        public void onError(Throwable e);
    }

    /**
     * photos goes to Luban.load unchanged, so its elements must be of a type Luban accepts, such
     * as path strings or Files. targetDir is matched as a string prefix against absolute result
     * paths, so it should be given in that same absolute form. launch() returns at once, and
     * results arrive later through the listener.
     */
    public static <T> void compress(final Context context, List<T> photos, final String targetDir, final OnHtCompressListener listener) {
        Luban.with(context)
                .load(photos)
                .ignoreBy(500)
                .setFocusAlpha(true)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false leaves that path uncompressed. The test lower-cases the
                        // path first, so "CLIP.MP4" and "a.GIF" are matched too, and an empty or
                        // null path is skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A null file reaches no callback at all, neither onSuccess nor onError.
                        if (listener != null && file != null) {
                            String currentFilePath = file.getAbsolutePath();
                            // A file already under targetDir is reported directly with no copy;
                            // this is a plain string prefix test on the absolute path.
                            if (currentFilePath.startsWith(targetDir)) {
                                listener.onSuccess(currentFilePath);
                                return;
                            }
                            // Compressed file lies outside the target directory: copy it there in the background
                            String newFilePath = targetDir + File.separator + file.getName();
                            // execute passes the source file as params[0] and the destination as
                            // params[1], and doInBackground reads them in that order.
                            new AsyncTask<File, Void, String>() {
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();

                                }

                                @Override
                                protected String doInBackground(File... params) {
                                    File oldFile = params[0];
                                    File newFile = params[1];
                                    boolean copied = false;
                                    // Missing parent directories are created first, because the
                                    // FileOutputStream opened in IOUtils.copyFile cannot create
                                    // them.
                                    if (!newFile.getParentFile().exists()) {
                                        newFile.getParentFile().mkdirs();
                                    }
                                    // A createNewFile failure is only logged, because copyFile
                                    // opens the target itself and throws if it cannot.
                                    if (!newFile.exists()) {
                                        try {
                                            newFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // copied stays false if copyFile throws, which becomes a null
                                    // result and takes the onError branch in onPostExecute.
                                    try {
                                        copied = IOUtils.copyFile(oldFile, newFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (copied) {
                                        return newFile.getAbsolutePath();
                                    } else {
                                        return null;
                                    }

                                }

                                @Override
                                protected void onPostExecute(String url) {
                                    super.onPostExecute(url);
                                    // Runs on the main thread. listener was checked for null
                                    // before the task started. url is null if the copy failed,
                                    // which goes to onError.
                                    if (url == null) {
                                        listener.onError(new IOException("cannot copy " + file + " to " + newFilePath));
                                    } else {
                                        listener.onSuccess(url);
                                    }
                                }
                            }.execute(file, new File(newFilePath));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                }).launch();
    }
}
