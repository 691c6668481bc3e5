/*
 * Generic MVP base activity: on create it builds and attaches an optional presenter, applies a
 * text-size theme from a stored preference, then sets content either from a layout id or by
 * reflectively inflating the view binding named as the third type argument, and finally calls the
 * subclass's init. On destroy it detaches the presenter. It also keeps one loading dialog that can
 * be shown, retitled and dismissed.
 */
package com.ht.info_core.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ht.info_core.R;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.ui.dialog.IAnimController;
import com.ht.info_core.ui.dialog.ICSeeLogoAnimController;
import com.ht.info_core.ui.dialog.LoadingDialog;
import com.ht.info_core.util.storage.InsuPreference;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import pl.droidsonroids.gif.GifImageView;

public abstract class InsuActivity<V, T extends BasePresenter<V>, VB extends ViewBinding> extends PermissionsDispatcherActivity {
    /**
     * Null unless createPresenter is overridden; it is attached to this activity in onCreate and
     * detached in onDestroy.
     */
    protected T mPresenter;
    // 绑定实例
    protected VB mBinding;
    private LoadingDialog waitDialog = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建presenter
        mPresenter = createPresenter();
        // 建立mvp关联
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }

        // The theme has to be set before setContentView below, because views take their styles
        // from the theme when they are inflated.
        onFont();

        // A non-zero layout id takes priority, and in that case mBinding stays null.
        if (getContentViewResId() != 0) {
            setContentView(getContentViewResId());
        } else {
            // 获取父类的type
            Type superT = getClass().getGenericSuperclass();
            // 父类是否参数化
            if (superT instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) superT;
                // 获的所有参数化类型中的第三个
                Class vbClass = (Class) parameterizedType.getActualTypeArguments()[2];
                try {
                    // View binding classes expose a static inflate(LayoutInflater), so invoke
                    // receives null as its target. If the lookup or the call fails, the stack
                    // trace is printed, mBinding stays null and init still runs.
                    Method inflate = vbClass.getMethod("inflate", LayoutInflater.class);
                    mBinding = (VB) inflate.invoke(null, getLayoutInflater());
                    setContentView(mBinding.getRoot());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // 1.findViewById
        // 2.接口监听
        init(savedInstanceState);
    }

    protected void onFont() {
        // 字体
        int fontSize = InsuPreference.getSpInt("font-position");
        // Stored positions map to themes: 0 small, -1 or 1 standard, 2 large, 3 larger; e.g. 2
        // selects Theme_Large. Any other value keeps the current theme.
        if (fontSize == 0) {
            setTheme(R.style.Theme_Small);
        } else if (fontSize == -1 || fontSize == 1) {
            setTheme(R.style.Theme_Standard);
        } else if (fontSize == 2) {
            setTheme(R.style.Theme_Large);
        } else if (fontSize == 3) {
            setTheme(R.style.Theme_LargeBig);
        }
    }

    /**
     * 获取页面布局id
     *
     * @return 页面布局id
     */
    // 获取页面布局id，下面的创建presenter每个页面不需要用到，交给子类实现，没有就填0，子类传入布局并重写这个方法，均不填可使用非databinding模式
    protected int getContentViewResId() {
        return 0;
    }

    /**
     * 创建接口实现类, 默认返回null.
     *
     * @return presenter实例
     */
    protected T createPresenter() {
        return null;
    }

    public abstract void init(Bundle savedInstanceState);

    protected String getText(TextView textView) {
        // Leading and trailing whitespace is removed, so a field containing only spaces gives an
        // empty string.
        return textView.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDettach();
        }
    }

    public void showWaitDialog() {
        showWaitDialog("请稍等");
    }

    public void showWaitDialog(String txt) {
        showWaitDialog(txt, true);
    }

    public void showWaitDialog(String txt, boolean isCancelable) {
        // When the dialog is already up, only its text changes, so isCancelable has no effect
        // until the dialog is rebuilt.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.show(txt);
            return;
        }
        try {
            IAnimController<GifImageView> animController = new ICSeeLogoAnimController();
            animController.createAnim(new GifImageView(this));
            waitDialog = LoadingDialog.getInstance(this);
            waitDialog.setPromptTextColor(getResources().getColor(R.color.default_normal_text_color));
            waitDialog.embedAnimation(animController);
            waitDialog.setCancelable(isCancelable);
            waitDialog.show(txt);
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
        }
    }

    public void hideWaitDialog() {
        // waitDialog is not cleared after dismissal, so the next showWaitDialog finds it not
        // showing and rebuilds it through LoadingDialog.getInstance.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
