/*
 * Non-cancellable, full-screen dialog with two prefilled edit fields and a cancel button and a
 * confirm button. Confirm requires the first field to be non-empty and shows a toast asking for
 * the equipment name otherwise. It then dismisses the dialog and calls onRight with both values,
 * and the second field is optional. Cancel dismisses and calls onLeft.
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

public class TipDefectEquDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    private EditText edit_content_1;
    private EditText edit_content_2;
    private Button cancel, sure;
    private TipSureListener mTipSureListener;

    public TipDefectEquDialog(Context context, String content_1, String content_2, TipSureListener tipSureListener) {
        super(context, R.style.myDialog);
        mContext = context;
        mTipSureListener = tipSureListener;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = mInflater.inflate(R.layout.dialog_tip_defect_equ, null);
        setContentView(inflate);
        edit_content_1 = inflate.findViewById(R.id.edit_content_1);
        edit_content_2 = inflate.findViewById(R.id.edit_content_2);
        edit_content_1.setText(content_1);
        edit_content_2.setText(content_2);
        cancel = inflate.findViewById(R.id.tip_cancel);
        sure = inflate.findViewById(R.id.tip_sure);

        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        // Set after setContentView, so the window fills the screen in both directions.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Back presses and outside touches are disabled, so only the buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        // With no listener, both buttons only dismiss and the check is skipped.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }

        if (v.getId() == R.id.tip_sure) {
            // The check is made on the untrimmed text, while the value passed on is trimmed.
            if (CheckUtils.isEmpty(edit_content_1.getText().toString())){
                ToastUtils.showShort("请输入设备名称");
                return;
            }

            dismiss();
            // The second value is upper-cased and trimmed, or "" when empty. For example, " ab12 "
            // becomes "AB12".
            mTipSureListener.onRight(edit_content_1.getText().toString().trim(),
                    CheckUtils.isEmpty(edit_content_2.getText().toString())?"": edit_content_2.getText().toString().toUpperCase().trim());

        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }

    public interface TipSureListener {
        public void onLeft();

        public void onRight(String content_1, String content_2);
    }
}
