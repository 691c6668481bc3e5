package com.ht.info_core.ui.dialog;

import android.app.Dialog;

/**
 * Loading prompt dialog with a pluggable animation. destroy releases the dialog, while dismiss
 * only hides it.
 */
public interface ILoadingDlg {
    /**
     * show the loading dialog with the prompt
     *
     * @param prompt 加载提示文字
     */
    void show(String prompt);

    /**
     * show the dialog with the default prompt
     */
    void show();

    /**
     * 向加载提示框内 嵌入动画
     * @param animController the animation controller to embed
     */
    void embedAnimation(IAnimController animController);

    /**
     * dismiss the dialog
     */
    void dismiss();

    /**
     * get the displayed dialog ,for other operation
     * @return the dialog
     */
    Dialog getDialog();

    /**
     * set the cancelable for the dialog
     * @param cancelable whether the dialog can be cancelled
     */
    void setCancelable(boolean cancelable);


    /**
     * set the canceledOnTouchOutside
     * @param canceledOnTouchoutside whether touching outside cancels the dialog
     */
    void setCanceledOnTouchOutside(boolean canceledOnTouchoutside);

    /**
     * destroy the prompt dialog
     */
    void destroy();
}
