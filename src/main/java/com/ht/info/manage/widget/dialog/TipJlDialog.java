/*
 * Non-cancellable, full-screen dialog that pairs an edit field for a dose, as its toast calls it,
 * with a JlPickerView, plus a cancel button and a confirm button. Confirm needs the field
 * non-empty, then dismisses and hands the trimmed text and the picker's getUnit value to onRight.
 * Cancel dismisses and calls onLeft.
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
import com.ht.info.manage.widget.date.JlPickerView;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class TipJlDialog extends Dialog implements View.OnClickListener {


    protected Context mContext;

    private EditText edit_content;
    /**
     * Read only on confirm, through getUnit.
     */
    private JlPickerView dialog_jl;
    private Button cancel, sure;
    private TipSureListener mTipSureListener;

    public TipJlDialog(Context context, TipSureListener tipSureListener) {
        super(context, R.style.myDialog);
        mContext = context;
        mTipSureListener = tipSureListener;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = mInflater.inflate(R.layout.dialog_jl, null);
        setContentView(inflate);

        edit_content = inflate.findViewById(R.id.edit_content);
        dialog_jl = inflate.findViewById(R.id.dialog_jl);
        cancel = inflate.findViewById(R.id.tip_cancel);
        sure = inflate.findViewById(R.id.tip_sure);

        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        // Set after setContentView, and MATCH_PARENT for width and height fills the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Back presses and outside touches are disabled, so the buttons are the only way to close
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        // With no listener, both buttons only dismiss and nothing is validated.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }

        if (v.getId() == R.id.tip_sure) {
            // The check runs before trimming, so the validation and the value passed to onRight
            // see different text.
            if (CheckUtils.isEmpty(edit_content.getText().toString())){
                ToastUtils.showShort("请输入剂量");
                return;
            }

            // Dismissed before onRight, so the listener runs with the dialog already closed.
            dismiss();
            // The text is trimmed. An empty picker value is passed as "", otherwise as returned by
            // getUnit.
            mTipSureListener.onRight(edit_content.getText().toString().trim(),
                    CheckUtils.isEmpty(dialog_jl.getUnit())?"": dialog_jl.getUnit());

        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }

    public interface TipSureListener {
        public void onLeft();

        public void onRight(String content, String unit);
    }
}
