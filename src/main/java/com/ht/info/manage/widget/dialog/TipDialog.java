/*
 * Non-cancellable, full-screen message dialog with a cancel button and a confirm button whose
 * texts come from the caller. Any click dismisses the dialog first and then, when a listener
 * exists, calls onLeft or onRight by button id. The two shorter constructors pass a null listener,
 * so their buttons only close the dialog.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;

public class TipDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    private TextView tv_message;
    private View btn_gap;
    private Button cancel, sure;
    private TipSureListener mTipSureListener;

    public TipDialog(Context context, String message) {
        this(context, message, "取消", "确定", null);
    }
    public TipDialog(Context context, String message, String sureStr) {
        this(context, message, "取消", sureStr, null);
    }

    /**
     * The message is a CharSequence, so any spans in it reach the TextView.
     */
    public TipDialog(Context context, CharSequence message, String cancelStr, String sureStr, TipSureListener tipSureListener) {
        super(context, R.style.myDialog);
        mContext = context;
        mTipSureListener = tipSureListener;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = mInflater.inflate(R.layout.dialog_tip, null);
        setContentView(inflate);

        tv_message = inflate.findViewById(R.id.tv_message);
        cancel = inflate.findViewById(R.id.tip_cancel);
        sure = inflate.findViewById(R.id.tip_sure);
        btn_gap =inflate.findViewById(R.id.btn_gap);

        // An empty or null message hides the text view, and setText still runs on it.
        if (TextUtils.isEmpty(message)){
            tv_message.setVisibility(View.GONE);
        }

        tv_message.setText(message);

        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        // 没有取消按钮时只显示确定按钮
        if (TextUtils.isEmpty(cancelStr)){
            cancel.setVisibility(View.GONE);
            btn_gap.setVisibility(View.GONE);
            sure.setText(sureStr);
            sure.setBackgroundResource(R.drawable.selector_dialog_click_sure_one);
        }else {
            cancel.setText(cancelStr);
            sure.setText(sureStr);
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTitleLogo(int resId) {
        Drawable drawable = mContext.getResources().getDrawable(
                resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight()); //设置边界
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes even with no listener and the callback runs
        // after it is closed.
        dismiss();
        if (mTipSureListener == null) {
            return;
        }
        if (v.getId() == R.id.tip_sure) {
            mTipSureListener.onRight();
        } else if (v.getId() == R.id.tip_cancel) {
            mTipSureListener.onLeft();
        }
    }

    public interface TipSureListener {
        public void onLeft();

        public void onRight();
    }

    /**
     * Implements both callbacks as no-ops, so a caller can subclass it and override only the one
     * it needs.
     */
    public static class TipSureAdapterListener implements TipSureListener {

        @Override
        public void onLeft() {

        }

        @Override
        public void onRight() {

        }
    }
}
