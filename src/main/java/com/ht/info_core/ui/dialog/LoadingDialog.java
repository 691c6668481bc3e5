/*
 * Builds and holds a loading dialog whose centre frame hosts an animation view from an
 * IAnimController, with an optional prompt below it. getInstance keeps one shared instance in a
 * static field, reusing it while its dialog belongs to the caller's context and otherwise
 * destroying it and building a new one. getNewInstance builds an unshared one. embedAnimation
 * stores the controller; each show call puts the controller's view into the frame and starts it
 * before the dialog appears, and dismiss and destroy stop it.
 */
package com.ht.info_core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ht.info_core.R;
import com.ht.info_core.util.UIUtils;

public class LoadingDialog implements ILoadingDlg {

    /**
     * The shared instance handed out by getInstance, tied to the context it was built with.
     */
    private static LoadingDialog mInstance;
    private Dialog mDialog;
    private View contentView;
    private IAnimController iAnimController;
    /**
     * anim layout
     */
    private FrameLayout mLoadingLayout;
    private TextView promptTv;
    private DisplayMetrics dm;

    public static LoadingDialog getInstance(Context context) {
        return getInstance(context, 0.4f);
    }

    /**
     * get the instance
     *
     * @param context 上下文
     * @param scale dialog width as a fraction of the screen width
     * @return 返回一个弹框实例对象
     */
    public static LoadingDialog getInstance(Context context, float scale) {
        // A non-positive scale falls back to 0.4. For example, on a 1080-pixel-wide screen the
        // dialog becomes (int)(1080 × 0.4) = 432 pixels wide.
        if (scale <= 0) {
            scale = 0.4f;
        }
        try {
            if (mInstance == null) {
                mInstance = new LoadingDialog(context, scale);
            } else {
                // The dialog's context wraps the context given to init, so its base context is the
                // one compared with the caller's.
                Context base_context = ((ContextWrapper) mInstance.getDialog().getContext()).getBaseContext();
                if (!base_context.equals(context)) {
                    mInstance.destroy();
                    mInstance = new LoadingDialog(context, scale);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mInstance = new LoadingDialog(context, scale);
        }


        return mInstance;
    }

    /**
     * Returns null if construction throws, for example when the context is not an Activity; the
     * result is never stored in mInstance.
     */
    public static LoadingDialog getNewInstance(Context context) {
        LoadingDialog dialog = null;
        try {
            dialog = new LoadingDialog(context, 0.4f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private LoadingDialog(Context context, float scale) {
        init(context, scale);
    }


    private void init(Context context, float scale) {
        // A null context leaves mDialog null, and the methods that check mDialog then return
        // early.
        if (context == null) {
            return;
        }

        mDialog = new Dialog(context, R.style.custom_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.xm_ui_loading_dialog, null);
        mLoadingLayout = contentView.findViewById(R.id.loadingLayout);
        promptTv = contentView.findViewById(R.id.promptTV);
        // The minimum height is in pixels, not dp.
        mLoadingLayout.setMinimumHeight(40);

        mDialog.setContentView(contentView);
        // By default the back key cancels the dialog but touches outside it do not; the setters
        // below can change both.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams dlgWindowParm = dlgWindow.getAttributes();
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        dlgWindowParm.width = (int) (dm.widthPixels * scale);
        dlgWindow.setAttributes(dlgWindowParm);
    }


    @Override
    public void show(String prompt) {
        try {
            if (iAnimController != null) {
                View animView = iAnimController.getLoadingView();
                if (animView != null) {
                    // The animation view is added once. If a different view now holds index 0, the
                    // frame is cleared and the controller's view replaces it, for example after
                    // embedAnimation swaps controllers.
                    if (mLoadingLayout.getChildCount() == 0) {
                        mLoadingLayout.addView(animView);
                    } else if (!animView.equals(mLoadingLayout.getChildAt(0))) {
                        mLoadingLayout.removeAllViews();
                        mLoadingLayout.addView(animView);
                    }
                }
                iAnimController.startAnim();
            }

            // A blank prompt hides the text: "   " trims to "" and the prompt view is set to GONE.
            if (prompt != null && prompt.length() > 0 && !prompt.trim().equals("") && promptTv != null) {
                promptTv.setText(prompt);
                promptTv.setVisibility(View.VISIBLE);
            } else {
                promptTv.setVisibility(View.GONE);
            }
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void embedAnimation(IAnimController animController) {
        if (animController == null) {
            return;
        }
        // The current controller is kept when UIUtils.contrast reports the two loading views'
        // simple class names as matching. If either view is null, the new controller always
        // replaces it.
        if (this.iAnimController != null) {
            View viewA = animController.getLoadingView();
            View viewB = this.iAnimController.getLoadingView();
            boolean sameBaseView = false;
            if (viewA != null && viewB != null) {
                sameBaseView = UIUtils.contrast(viewA.getClass().getSimpleName(), viewB.getClass().getSimpleName());

            }

            if (sameBaseView) {
                return;
            }

        }
        this.iAnimController = animController;
    }

    /**
     * show the loading view
     */
    @Override
    public void show() {
        // Unlike show(String), this adds the animation view only into an empty frame and never
        // swaps it, and it always shows a fixed default prompt.
        if (mDialog == null) {

            return;
        }
        try {
            if (iAnimController != null) {
                View animView = iAnimController.getLoadingView();
                if (animView != null) {
                    if (mLoadingLayout.getChildCount() == 0) {
                        mLoadingLayout.addView(animView);
                    }
                }
                iAnimController.startAnim();
            }
            promptTv.setText("请稍等");
            promptTv.setVisibility(View.VISIBLE);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss the loadingLayout
     */
    @Override
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        try {
            if (iAnimController != null) {
                // The animation is stopped before the dialog is dismissed, so a hidden GIF does
                // not keep running.
                iAnimController.stopAnim();
            }
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchoutside) {
        if (mDialog == null) {
            return;
        }
        mDialog.setCanceledOnTouchOutside(canceledOnTouchoutside);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (mDialog == null) {
            return;
        }
        mDialog.setCancelable(cancelable);
    }

    @Override
    public void destroy() {
        try {
            // The animation is stopped only when the dialog is showing. Setting mDialog to null
            // afterwards makes show(), dismiss() and the setters return early.
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    if (iAnimController != null) {
                        iAnimController.stopAnim();
                    }
                    mDialog.dismiss();
                }
                mDialog = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the static instance only when this object is it, so the next getInstance builds
        // a new dialog; destroying one from getNewInstance leaves the shared one in place.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * judge whether is the same loading dialog
     * @param context the context to compare with the dialog's base context
     * @return result
     */
    public static boolean isSameDialog(Context context){
        // Returns true only when a shared instance exists and its dialog's base context equals the
        // given context.
        if (mInstance != null) {
            Context base_context = ((ContextWrapper) mInstance.getDialog().getContext()).getBaseContext();
            if (base_context.equals(context)) {
                return true;
            }
        }
        return false;
    }

    public void setPromptTextColor(int promptTextColor) {
        this.promptTv.setTextColor(promptTextColor);
    }

    public boolean isShowing() {
        // Returns false after destroy, because mDialog is then null.
        return mDialog != null && mDialog.isShowing();

    }

}
