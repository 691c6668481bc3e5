package com.ht.info_core.interfaces;

/**
 * Reports progress to a single listener as a whole-number percentage.
 */
public interface ProgressListener {
    /**
     * @param progress 百分比进度
     */
    void onProgress(int progress);
}
