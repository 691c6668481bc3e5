package com.ht.info_core.ui.dialog;

import android.view.View;

/**
 * Contract for an animation hosted inside a loading dialog. T is the view type it drives.
 */
public interface IAnimController<T extends View> {
    /**
     * create a loading view with the specific animation
     *
     * @param loadingView 显示动画的视图
     */
    void createAnim(T loadingView);

    /**
     * get the view of the anim
     * @return result
     */
    T getLoadingView();

    /**
     * start the anim
     */
    void startAnim();

    /**
     * stop the anim
     */
    void stopAnim();
}
