/*
 * Lets the user choose one entry from a list of PlPickerView.PlBean items in a full-screen modal
 * and hands the choice back. The constructor loads the supplied list into the picker and wires
 * both buttons; onClick maps the sure button to onRight with the selected bean's value and label,
 * and the cancel button to onLeft. Back presses and outside touches are disabled, so these two
 * buttons are the only way a user can close it.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ht.info.manage.R;
import com.ht.info.manage.widget.date.PlPickerView;
import com.ht.info_core.presenter.ClickProxy;

import java.util.List;

public class TipPlDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private PlPickerView dialog_jl;
    private Button cancel;
    private Button sure;


    private TipSureListener mTipSureListener;

    public interface TipSureListener {
        void onRight(int pl, String plStr);

        void onLeft();
    }

    public TipPlDialog(Context context, TipSureListener listener, List<PlPickerView.PlBean> datas) {
        super(context, R.style.myDialog);
        this.mContext = context;
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_pl, null);
        setContentView(view);
        dialog_jl = view.findViewById(R.id.dialog_jl);
        // The list is handed to the picker once, here, right after inflation and before the
        // buttons are wired; the dialog keeps no reference of its own to it.
        dialog_jl.reSetData(datas);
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
        // With no listener either button just closes the dialog and nothing is reported.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tip_sure) {
            dismiss();
            // Reads the picker's selection after dismissing. Both the value and its label come
            // from the picker's getSelectedItem().
            mTipSureListener.onRight(dialog_jl.getSelectedItem().getPl(), dialog_jl.getSelectedItem().getPlStr());
        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onLeft();
        }
    }
}
