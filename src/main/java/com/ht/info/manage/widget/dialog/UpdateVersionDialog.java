/*
 * Shows an update prompt with a version label, optional notes and one or two buttons in a
 * full-screen modal, and reports the choice through UpDateVersionListener. The constructor decides
 * which parts appear from its string arguments; onClick dismisses on any tap, then maps the
 * rightBtn button to onSure and the leftBtn button to onCancel. Back presses and outside touches
 * are disabled.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {


    private Button btn_update_xczs, btn_update_ljgx;
    /**
     * Spacer between the two buttons; it is hidden together with the left button when there is
     * only one.
     */
    private View btn_gap;

    private TextView tv_update_version, tv_update_fx, tv_update_cotent;

    private UpDateVersionListener mTipSureListener;

    public interface UpDateVersionListener {
        void onSure();

        void onCancel();
    }

    public UpdateVersionDialog(Activity context, String updateVersion, String updateContent, String leftBtn, String rightBtn, UpDateVersionListener listener) {
        super(context, R.style.myDialog);
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_updataversion, null);
        setContentView(view);

        tv_update_fx = view.findViewById(R.id.tv_update_fx);
        tv_update_version = view.findViewById(R.id.tv_update_version);
        tv_update_cotent = view.findViewById(R.id.tv_update_cotent);
        tv_update_version.getPaint().setFakeBoldText(true);
        tv_update_fx.getPaint().setFakeBoldText(true);
        btn_update_xczs = view.findViewById(R.id.btn_update_xczs);
        btn_update_ljgx = view.findViewById(R.id.btn_update_ljgx);
        btn_gap = view.findViewById(R.id.btn_gap);
        // TextUtils.isEmpty is true for null as well as "", so missing notes remove the content
        // view from the layout instead of leaving a blank area.
        if (TextUtils.isEmpty(updateContent))
            tv_update_cotent.setVisibility(View.GONE);
        else
            tv_update_cotent.setText(updateContent);
        // Example: "2.3.1" shows as "V2.3.1"; a null updateVersion would show as "Vnull" by string
        // concatenation.
        tv_update_version.setText("V" + updateVersion);
        btn_update_xczs.setOnClickListener(new ClickProxy(this));
        btn_update_ljgx.setOnClickListener(new ClickProxy(this));

        // An empty leftBtn gives a one-button layout with only the rightBtn button visible;
        // rightBtn text is set unchecked in both branches.
        if (TextUtils.isEmpty(leftBtn)) {
            btn_update_xczs.setVisibility(View.GONE);
            btn_gap.setVisibility(View.GONE);
            btn_update_ljgx.setText(rightBtn);
        } else {
            btn_update_xczs.setText(leftBtn);
            btn_update_ljgx.setText(rightBtn);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setCancelable(false);// back键无效
        setCanceledOnTouchOutside(false); // touch无效


    }


    @Override
    public void onClick(View v) {
        dismiss();
        if (mTipSureListener == null)
            return;
        if (v.getId() == R.id.btn_update_ljgx) {
            mTipSureListener.onSure();
        } else if (v.getId() == R.id.btn_update_xczs) {
            mTipSureListener.onCancel();
        }
    }
}
