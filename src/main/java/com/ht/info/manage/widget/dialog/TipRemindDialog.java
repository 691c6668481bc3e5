/*
 * Collects two text entries in a full-screen modal and returns them when confirmed. The fields
 * start with the strings given to the constructor; onClick keeps the dialog open on Sure until
 * both fields have content, showing a toast for the first empty one, and Cancel always closes and
 * calls onLeft. Back presses and outside touches are disabled, so the buttons are the user's only
 * way out.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class TipRemindDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private EditText edit_content_1, edit_content_2;
    private Button cancel;
    private Button sure;


    private TipSureListener mTipSureListener;

    public interface TipSureListener {
        void onRight(String text1, String text2);

        void onLeft();
    }

    /**
     * content1 and content2 only seed the fields; the values sent to onRight are whatever the
     * fields hold at confirm time.
     */
    public TipRemindDialog(Context context, String content1, String content2, TipSureListener listener) {
        super(context, R.style.myDialog);
        this.mContext = context;
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_tip_defect_delay, null);
        setContentView(view);
        edit_content_1 = view.findViewById(R.id.edit_content_1);
        edit_content_2 = view.findViewById(R.id.edit_content_2);
        edit_content_1.setText(content1);
        edit_content_2.setText(content2);
        cancel = view.findViewById(R.id.tip_cancel);
        sure = view.findViewById(R.id.tip_sure);
        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setCancelable(false);// back键无效
        setCanceledOnTouchOutside(false); // touch无效


    }


    @Override
    public void onClick(View v) {
        if (mTipSureListener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tip_sure) {
            // Fields are tested in order and the first empty one wins: with both empty only the
            // first toast shows. Each return skips dismiss, so the dialog stays up for correction;
            // only emptiness is tested here.
            if (CheckUtils.isEmpty(edit_content_1.getText().toString())) {
                ToastUtils.showShort("请输入1——99整数数字");
                return;
            } else if (CheckUtils.isEmpty(edit_content_2.getText().toString())) {
                ToastUtils.showShort("请输入申请延期原因");
                return;
            }
            dismiss();
            // Both fields are read again and passed untrimmed, unlike TipYmDialog, which trims
            // before checking and sending.
            mTipSureListener.onRight(edit_content_1.getText().toString(), edit_content_2.getText().toString());
        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }
}
