/*
 * Full-screen, non-cancellable dialog that shows one editable text, prefilled from content_2, with
 * a cancel button and a confirm button. Confirm passes the entered text to TipSureListener.onRight
 * only when CheckUtils.isEmpty finds it non-empty. Otherwise a toast asks for a delay reason and
 * the dialog stays open. Cancel closes it and calls onLeft.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class TipDefectAcceptDelayDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    private EditText edit_content_2;
    private Button cancel, sure;
    private TipSureListener mTipSureListener;

    public TipDefectAcceptDelayDialog(Context context, String content_2, TipSureListener tipSureListener) {
        super(context, R.style.myDialog);
        mContext = context;
        mTipSureListener = tipSureListener;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = mInflater.inflate(R.layout.dialog_tip_accept_defect_delay, null);
        setContentView(inflate);

        edit_content_2 = inflate.findViewById(R.id.edit_content_2);
        edit_content_2.setText(content_2);
        cancel = inflate.findViewById(R.id.tip_cancel);
        sure = inflate.findViewById(R.id.tip_sure);

        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        // Both sizes are set to MATCH_PARENT after setContentView, so the window fills the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Back presses and outside touches cannot close it, so the buttons are the only way to
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        // Without a listener, either button just closes the dialog and the empty text is not
        // checked.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }

        if (v.getId() == R.id.tip_sure) {
            if (CheckUtils.isEmpty(edit_content_2.getText().toString())){
                ToastUtils.showShort("请输入申请延期原因");
                return;
            }

            // The dialog is dismissed before onRight runs, and the text passed on is read
            // untrimmed.
            dismiss();
            mTipSureListener.onRight(edit_content_2.getText().toString());

        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }

    public interface TipSureListener {
        public void onLeft();

        public void onRight(String content_2);
    }
}
