/*
 * Declares view, presenter and model roles for file preview and for a lock check before an action.
 */
package com.ht.info.manage.contract;

import android.app.Activity;
import android.content.Context;

public interface MineContract {
    interface IView {
        /**进入文件预览*/
         void graphFile(String path, int type);
    }

    /**
     * initGesture and checkLockForAction default to doing nothing, so an implementation must
     * supply only graphFile.
     */
    interface IPresenter {
        /**初始化手势*/
        default void initGesture(Context context) {
        }
        /**执行进入文件预览*/
        void graphFile(String path, int type);
        /**检查是否加锁*/
        default void checkLockForAction(Activity act, int type)
        {

        }
    }

    interface IModle extends BaseIModle<IPresenter> {
        /**检查是否加锁*/
        void checkLockForAction(Activity act, int type);
    }
}
