/*
 * Asks the user to accept the user agreement and privacy policy in a full-screen modal whose
 * prompt holds two tappable links. getClickableSpan builds that prompt, giving two character
 * ranges an underline, a click handler and a color; each handler opens WebViewActivity with a
 * JumpWebTypeBean under the "towebdata" extra. The Sure and Cancel buttons dismiss and report
 * through TipSureListener, and back presses and outside touches are disabled.
 */
package com.ht.info.manage.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.WebViewActivity;
import com.ht.info.manage.bean.JumpWebTypeBean;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.fragments.web.ParamerterBaseBean;
import com.ht.info_core.presenter.ClickProxy;

public class TipRegisterDialog extends Dialog implements View.OnClickListener {

    /**
     * Held as an Activity for the life of the dialog because the link handlers start activities
     * from it when tapped, after the constructor has returned.
     */
    protected Activity mContext;
    private TextView cancel;
    private TextView sure;
    private TextView tv_title;

    private TipSureListener mTipSureListener;

    public interface TipSureListener {
        void onSure();

        void onCancel();
    }

    public TipRegisterDialog(Activity context, TipSureListener listener) {
        super(context, R.style.myDialog);
        this.mContext = context;
        this.mTipSureListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_tip_register, null);
        setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // the links would be drawn but never fire.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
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

    /**
     * Span offsets are char indices into the 38-character prompt: [25, 31) covers 《用户协议》 with both
     * brackets, since index 31 is 和 and is excluded, and [32, 38) covers 《隐私政策》 up to the end.
     * Each range carries three spans, so rewording the prompt means moving all three offsets of a
     * range together.
     */
    private SpannableString getClickableSpan() {
        SpannableString ss = new SpannableString("为了更好的保障您的合法权益，请您阅读并同意以下协议《用户协议》和《隐私政策》");
        //显示文字在范围内开启下划线
        ss.setSpan(new UnderlineSpan(), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling, which includes an underline; this
                // override keeps the rest of that styling and switches the underline back off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Both links build the same intent shape, with jump type "type-help" and the bean
                // under "towebdata"; only the address and title in ParamerterBaseBean differ.
                ParamerterBaseBean param = new ParamerterBaseBean("http://docs.example/agreement.html", "用户协议");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                JumpWebTypeBean jumpWebTypeBean = new JumpWebTypeBean();
                jumpWebTypeBean.setJumpWebType("type-help");
                jumpWebTypeBean.setToWedDate(param);
                intent.putExtra("towebdata", jumpWebTypeBean);
                IntentUtil.startNewActivityWithData(mContext, intent);
            }
        }, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.ht_1868FB)), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //显示文字在范围内开启下划线
        ss.setSpan(new UnderlineSpan(), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ParamerterBaseBean param = new ParamerterBaseBean("http://docs.example/privacy.html", "隐私政策");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                JumpWebTypeBean jumpWebTypeBean = new JumpWebTypeBean();
                jumpWebTypeBean.setJumpWebType("type-help");
                jumpWebTypeBean.setToWedDate(param);
                intent.putExtra("towebdata", jumpWebTypeBean);
                IntentUtil.startNewActivityWithData(mContext, intent);
            }
        }, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.ht_1868FB)), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes either button a plain close; otherwise dismiss is called before
        // the matching callback.
        if (mTipSureListener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tip_sure) {
            dismiss();
            mTipSureListener.onSure();
        } else if (v.getId() == R.id.tip_cancel) {
            dismiss();
            mTipSureListener.onCancel();
        }
    }
}
