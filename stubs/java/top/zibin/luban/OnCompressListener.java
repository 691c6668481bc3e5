/*
 * Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served by any registry this build
 * reaches). Each input gets onStart and then onSuccess or onError, all on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
