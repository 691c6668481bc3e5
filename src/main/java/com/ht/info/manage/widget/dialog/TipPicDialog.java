/*
 * Shows a full-screen modal notice made of one image, one message and a single confirm button, and
 * reports the confirm tap through TipSureListener. The constructor inflates the layout, fills the
 * views from its arguments and locks the dialog so back presses and outside touches cannot close
 * it; onClick then dismisses and calls back.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;

public class TipPicDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private TextView tv_message;
    private TextView tip_ok;
    private ImageView tv_pic;


    private TipSureListener mTipSureListener;

    public interface TipSureListener {
        void onSure();
    }

    public TipPicDialog(Context context, int drawable, String message, TipSureListener listener) {
        super(context, R.style.myDialog);
        this.mContext = context;
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_tip_pic, null);
        setContentView(view);
        tv_message = view.findViewById(R.id.tv_message);
        tip_ok = view.findViewById(R.id.tip_ok);
        tv_pic = view.findViewById(R.id.tv_pic);

        tv_message.setText(message);
        // drawable must be a drawable resource id; it is resolved through the context's resources
        // when the dialog is built, not when it is shown.
        tv_pic.setImageDrawable(mContext.getResources().getDrawable(drawable));

        tip_ok.setOnClickListener(new ClickProxy(this));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setCancelable(false);// back键无效
        setCanceledOnTouchOutside(false); // touch无效


    }


    @Override
    public void onClick(View v) {
        // Dismissal comes before the null check, so a tap always closes the dialog; onSure runs
        // only when a listener exists and the tapped view is tip_ok.
        dismiss();
        if (mTipSureListener == null)
            return;
        if (v.getId() == R.id.tip_ok) {
            mTipSureListener.onSure();
        }
    }
}
