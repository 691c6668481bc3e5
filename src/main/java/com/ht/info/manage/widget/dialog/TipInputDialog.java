/*
 * Non-cancellable, full-screen dialog with one edit field, prefilled with content and hinted with
 * describe, and a cancel button and a confirm button. The input type, an optional length limit and
 * whether empty input is allowed are fixed at construction. Confirm passes the untrimmed text to
 * onRight and cancel calls onLeft, and both dismiss.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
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

public class TipInputDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    public static final String TYPE_INPUT_TEXT = "type-input-text";
    public static final String TYPE_INPUT_INTEGER = "type-input-integer";

    private EditText tv_message;
    private Button cancel, sure;
    private TipSureListener mTipSureListener;
    /**
     * When false, confirm refuses empty text with a 内容不能为空 toast and keeps the dialog open.
     */
    private boolean mEmptyAble = true;

    public TipInputDialog(Context context, String inputType, boolean emptyAble, String describe, String content, TipSureListener tipSureListener) {
        // Passes 0 as maxNumber, which means this dialog sets no length limit.
        this(context,inputType, 0, emptyAble, describe, content, tipSureListener);
    }

    public TipInputDialog(Context context, String inputType, int maxNumber, boolean emptyAble, String describe, String content, TipSureListener tipSureListener) {
        super(context, R.style.myDialog);
        mContext = context;
        mEmptyAble = emptyAble;
        mTipSureListener = tipSureListener;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = mInflater.inflate(R.layout.dialog_tip_input, null);
        setContentView(inflate);

        tv_message = inflate.findViewById(R.id.tv_message);
        tv_message.setHint(describe);
        tv_message.setText(content);
        // TYPE_INPUT_INTEGER limits typed keys to the ten digits, so no sign or decimal point can
        // be entered. TYPE_INPUT_TEXT or any other value keeps the layout's own input settings.
        if (TYPE_INPUT_INTEGER.equals(inputType)) {//纯数字
            tv_message.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (TYPE_INPUT_TEXT.equals(inputType)) {//正常文本

        }

        // 0 means no limit, and any other value caps the text, so 6 allows at most 6 characters.
        // setFilters replaces the field's whole filter array.
        if (maxNumber != 0) {
            InputFilter filter = new InputFilter.LengthFilter(maxNumber);
            tv_message.setFilters(new InputFilter[] {filter});
        }
        cancel = inflate.findViewById(R.id.tip_cancel);
        sure = inflate.findViewById(R.id.tip_sure);

        cancel.setOnClickListener(new ClickProxy(this));
        sure.setOnClickListener(new ClickProxy(this));

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        // With no listener, both buttons only dismiss, so the empty check is skipped.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }

        if (v.getId() == R.id.tip_sure) {
            if (!mEmptyAble && CheckUtils.isEmpty(tv_message.getText().toString())){
                ToastUtils.showShort("内容不能为空");
                return;
            }

            // Dismissed before onRight runs.
            dismiss();
            mTipSureListener.onRight(tv_message.getText().toString());

        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }

    public interface TipSureListener {
        public void onLeft();

        public void onRight(String content);
    }
}
