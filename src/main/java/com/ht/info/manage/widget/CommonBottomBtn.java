/*
 * A bottom bar of up to three text buttons (left, middle, right) that the btn_com_bottom layout
 * provides and XML attributes configure. The constructor reads each button's text, background and
 * text colour from the CommonBottomBtn styleable. A button with text is shown and wired to the
 * single shared listener, which reports position 1, 2 or 3. A button without text is hidden. The
 * public setters and accessors change text, colour and visibility afterwards without touching the
 * click wiring.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class CommonBottomBtn extends LinearLayout {

    /**
     * Holds the text resolved from the attributes in the constructor; nothing else in this class
     * writes it.
     */
    private String mLeftText;
    private String mMiddleText;
    private String mRightText;
    private Context mContext;

    /**
     * Bound once in the constructor from the inflated layout. The accessor methods below hand
     * these out so callers can change what the setters here don't cover.
     */
    private final TextView btn_com_bottom_left;
    private final TextView btn_com_bottom_middle;
    private final TextView btn_com_bottom_right;
    /**
     * One listener serves all three buttons. Each click handler reads this field when the click
     * happens, so a listener set or replaced after inflation takes effect at once.
     */
    private OnCommomBottonClickListener mOnCommomBottonClickListener;

    /**
     * Passing null makes clicks do nothing, since every handler checks for null first.
     */
    public void setOnCommomBottonClickListener(OnCommomBottonClickListener onCommomBottonClickListener) {
        mOnCommomBottonClickListener = onCommomBottonClickListener;
    }

    /**
     * 获取左边的TextView
     */
    public TextView leftTextView() {
        return btn_com_bottom_left;
    }

    /**
     * 获取右边的TextView
     */
    public TextView rightTextView() {
        return btn_com_bottom_right;
    }

    /**
     * 获取中间的TextView
     */
    public TextView middleTextView() {
        return btn_com_bottom_middle;
    }

    /**
     * This is the only constructor, so the view is built with an AttributeSet. If attrs is null,
     * all three TextViews keep the layout's own text, colour, background and visibility, and none
     * gets a click handler.
     */
    public CommonBottomBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's children are added under this LinearLayout.
        // The returned view is this root, so findViewById searches it.
        View view = inflater.inflate(R.layout.btn_com_bottom, this, true);
        btn_com_bottom_left = view.findViewById(R.id.btn_com_bottom_left);
        btn_com_bottom_middle = view.findViewById(R.id.btn_com_bottom_middle);
        btn_com_bottom_right = view.findViewById(R.id.btn_com_bottom_right);

        if (attrs != null) {
            // 属性下标：左 背景0/颜色1/文字2，中 背景3/颜色4/文字5，右 背景6/颜色7/文字8
            TypedArray attrArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonBottomBtn);
            // The text attribute may be a string resource reference or a literal; getResourceId
            // returns 0 for a literal, which then falls back to getString. For example,
            // "@string/x" gives a non-zero id that is looked up, and "Cancel" gives 0, so
            // getString returns "Cancel".
            int textResId = attrArray.getResourceId(R.styleable.CommonBottomBtn_cbb_left_text, 0);//开始资源id
            if (textResId != 0) {
                mLeftText = context.getResources().getString(textResId);
            } else {
                mLeftText = attrArray.getString(R.styleable.CommonBottomBtn_cbb_left_text);
            }
            // When there is no text, the button becomes GONE and takes no space. It also gets no
            // background, colour or click handler, so showing it later with leftTxt or
            // setLeftVisibility does not make its clicks reach the listener.
            if (CheckUtils.isEmpty(mLeftText)) {
                btn_com_bottom_left.setVisibility(GONE);
            } else {
                btn_com_bottom_left.setText(mLeftText);
                btn_com_bottom_left.setVisibility(VISIBLE);
                // getDrawable returns null when cbb_left_bg is not set, and setBackground(null)
                // then removes any background the layout gave.
                Drawable drawable = attrArray.getDrawable(R.styleable.CommonBottomBtn_cbb_left_bg);
                btn_com_bottom_left.setBackground(drawable);
                // The left button reports position 1 and passes itself as the TextView.
                btn_com_bottom_left.setOnClickListener(new ClickProxy(view1 -> {
                    if (mOnCommomBottonClickListener != null) {
                        mOnCommomBottonClickListener.onClick(btn_com_bottom_left, 1);
                    }
                }));
                // Without cbb_left_color, the text uses the ht_1868FB colour resource.
                int color = attrArray.getColor(R.styleable.CommonBottomBtn_cbb_left_color, getResources().getColor(R.color.ht_1868FB));
                btn_com_bottom_left.setTextColor(color);
            }

            // The middle text is resolved the same way as the left, reusing textResId.
            textResId = attrArray.getResourceId(R.styleable.CommonBottomBtn_cbb_middle_text, 0);
            if (textResId != 0) {
                mMiddleText = context.getResources().getString(textResId);
            } else {
                mMiddleText = attrArray.getString(R.styleable.CommonBottomBtn_cbb_middle_text);
            }
            if (CheckUtils.isEmpty(mMiddleText)) {
                btn_com_bottom_middle.setVisibility(GONE);
            } else {
                // The middle button reports position 2. Attaching the handler before setting the
                // text gives the same result as the left button's order.
                btn_com_bottom_middle.setOnClickListener(new ClickProxy(view1 -> {
                    if (mOnCommomBottonClickListener != null) {
                        mOnCommomBottonClickListener.onClick(btn_com_bottom_middle, 2);
                    }
                }));
                btn_com_bottom_middle.setVisibility(VISIBLE);
                btn_com_bottom_middle.setText(mMiddleText);
                Drawable drawable = attrArray.getDrawable(R.styleable.CommonBottomBtn_cbb_middle_bg);
                btn_com_bottom_middle.setBackground(drawable);
                int color = attrArray.getColor(R.styleable.CommonBottomBtn_cbb_middle_color, getResources().getColor(R.color.ht_1868FB));
                btn_com_bottom_middle.setTextColor(color);
            }

            // The right button follows the same steps and reports position 3.
            textResId = attrArray.getResourceId(R.styleable.CommonBottomBtn_cbb_right_text, 0);
            if (textResId != 0) {
                mRightText = context.getResources().getString(textResId);
            } else {
                mRightText = attrArray.getString(R.styleable.CommonBottomBtn_cbb_right_text);
            }
            if (CheckUtils.isEmpty(mRightText)) {
                btn_com_bottom_right.setVisibility(GONE);
            } else {
                btn_com_bottom_right.setOnClickListener(new ClickProxy(view1 -> {
                    if (mOnCommomBottonClickListener != null) {
                        mOnCommomBottonClickListener.onClick(btn_com_bottom_right, 3);
                    }
                }));
                btn_com_bottom_right.setVisibility(VISIBLE);
                btn_com_bottom_right.setText(mRightText);
                Drawable drawable = attrArray.getDrawable(R.styleable.CommonBottomBtn_cbb_right_bg);
                btn_com_bottom_right.setBackground(drawable);
                int color = attrArray.getColor(R.styleable.CommonBottomBtn_cbb_right_color, getResources().getColor(R.color.ht_1868FB));
                btn_com_bottom_right.setTextColor(color);
            }
            // Must come after every read from attrArray, because a recycled TypedArray can't be
            // used again.
            attrArray.recycle();
        }
    }

    /**
     * 设置左边textview的文字
     */
    public void leftTxt(String txt) {
        // Shows the button whatever txt is, including null or empty text.
        btn_com_bottom_left.setText(txt);
        btn_com_bottom_left.setVisibility(VISIBLE);
    }

    /**
     * 设置中间textview的文字
     */
    public void middleTxt(String txt) {
        btn_com_bottom_middle.setText(txt);
        btn_com_bottom_middle.setVisibility(VISIBLE);
    }

    /**
     * 设置右边textview的文字
     */
    public void rightTxt(String txt) {
        btn_com_bottom_right.setText(txt);
        btn_com_bottom_right.setVisibility(VISIBLE);
    }

    /**
     * 设置左边字体颜色
     */
    public void leftColor(int colorId) {
        // colorId must be a colour resource id and not an ARGB value, because getColor looks it up
        // as a resource.
        btn_com_bottom_left.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置中间字体颜色
     */
    public void middleColor(int colorId) {
        btn_com_bottom_middle.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置右边字体颜色
     */
    public void rightColor(int colorId) {
        btn_com_bottom_right.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 显示左边textview
     */
    public void setLeftVisibility() {
        // These three methods only show buttons; hiding one afterwards goes through
        // setCombtnVisibility.
        btn_com_bottom_left.setVisibility(VISIBLE);
    }

    /**
     * 显示中间textview
     */
    public void setMiddleVisibility() {
        btn_com_bottom_middle.setVisibility(VISIBLE);
    }

    /**
     * 显示右边textview
     */
    public void setRightVisibility() {
        btn_com_bottom_right.setVisibility(VISIBLE);
    }

    /**
     * @param statu =1 左  =2中  =3右  =12 左中  =23中右  =13左右  =123 左中右  其他值都不显示
     */
    public void setCombtnVisibility(int statu) {
        // The digits of statu name the visible buttons in ascending order. For example, 13 shows
        // left and right, while 31 or 0 reach the final else, which hides all three.
        if (statu == 1) {//第一个显示
            btn_com_bottom_left.setVisibility(VISIBLE);
            btn_com_bottom_middle.setVisibility(GONE);
            btn_com_bottom_right.setVisibility(GONE);
        } else if (statu == 2) {//第二个显示，中间
            btn_com_bottom_left.setVisibility(GONE);
            btn_com_bottom_middle.setVisibility(VISIBLE);
            btn_com_bottom_right.setVisibility(GONE);
        } else if (statu == 3) {//第3个显示
            btn_com_bottom_left.setVisibility(GONE);
            btn_com_bottom_middle.setVisibility(GONE);
            btn_com_bottom_right.setVisibility(VISIBLE);
        } else if (statu == 12) {//第1、2个显示
            btn_com_bottom_left.setVisibility(VISIBLE);
            btn_com_bottom_middle.setVisibility(VISIBLE);
            btn_com_bottom_right.setVisibility(GONE);
        } else if (statu == 23) {//第2、3个显示
            btn_com_bottom_left.setVisibility(GONE);
            btn_com_bottom_middle.setVisibility(VISIBLE);
            btn_com_bottom_right.setVisibility(VISIBLE);
        } else if (statu == 123) {//第1、2、3个显示
            btn_com_bottom_left.setVisibility(VISIBLE);
            btn_com_bottom_middle.setVisibility(VISIBLE);
            btn_com_bottom_right.setVisibility(VISIBLE);
        } else if (statu == 13) {//第1、3个显示,中间不显示
            btn_com_bottom_left.setVisibility(VISIBLE);
            btn_com_bottom_middle.setVisibility(GONE);
            btn_com_bottom_right.setVisibility(VISIBLE);
        } else {
            btn_com_bottom_left.setVisibility(GONE);
            btn_com_bottom_middle.setVisibility(GONE);
            btn_com_bottom_right.setVisibility(GONE);
        }
    }

    /**
     * 手动传值到调用的 Activity 或 fragment
     */
    public interface OnCommomBottonClickListener {
        void onClick(TextView vTag, int position);//position=1 左，=2，中间，=3右边
    }
}
