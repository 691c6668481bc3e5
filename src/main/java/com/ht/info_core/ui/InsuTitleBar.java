/*
 * A custom title bar that inflates layout_title_bar into itself and shows a left button, a centred
 * title, right text, a right image button and a right text-and-image button. The constructors run
 * initView, which looks up the child views and reads the XML attributes into fields; setUpView
 * then applies those fields to the children. After that, the public setters change text,
 * visibility and click handlers on the same children. In every flag, "transparent" true means GONE
 * and false means VISIBLE.
 */
package com.ht.info_core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ht.info_core.R;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;

public class InsuTitleBar extends RelativeLayout {

    private RelativeLayout mRlRightBtn;
    /**
     * When true, the left button container is hidden; it defaults to false, so the left button
     * shows unless the XML sets the flag.
     */
    private boolean mIsLeftTransparent;
    /**
     * Defaults to true, so the right image button container stays hidden unless the XML sets this
     * attribute to false.
     */
    private boolean mIsRightTransparent;
    /**
     * Set only by setRightTextTransparent; initView never reads it from XML.
     */
    private boolean mIsRightTextTransparent;
    /**
     * Controls ll_rightbtn (the text-and-image button); defaults to true, so it is hidden unless
     * enabled in XML or through setrightTextImgTransparent.
     */
    private boolean mIsRightTexytImgTransparent;
    private String mTitle;
    private String mRightText;
    /**
     * Text for ll_rightbtn_txt, from a string resource or a literal attribute value.
     */
    private String mRightTextImg;
    /**
     * 0 means the attribute was absent, and setUpView then keeps the layout's own image.
     */
    private int mRightImageRes;
    private int mLeftImageRes;
    private Context mContext;

    ImageButton    leftBtn;
    TextView       tvTitle;
    TextView       right_tv;
    ImageButton    rightBtn;
    LinearLayout   ll_root;
    LinearLayout   ll_left_btn;
    private LinearLayout ll_rightbtn;

    private ImageView ll_rightbtn_img;
    private TextView  ll_rightbtn_txt;

    public InsuTitleBar(Context context) {
        this(context, null);
    }

    /**
     * Passes defStyleAttr 0 directly instead of chaining to the three-argument constructor; both
     * paths end in initView.
     */
    public InsuTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context, attrs);
    }

    public InsuTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        ll_root=findViewById(R.id.ll_root);
        leftBtn = findViewById(R.id.left_btn);
        tvTitle = findViewById(R.id.tv_title);
        right_tv = findViewById(R.id.right_tv);
        rightBtn = findViewById(R.id.right_btn);
        mRlRightBtn = findViewById(R.id.rl_rightbtn);
        ll_left_btn = findViewById(R.id.ll_left_btn);
        ll_rightbtn = findViewById(R.id.ll_rightbtn);
        ll_rightbtn_txt = findViewById(R.id.ll_rightbtn_txt);
        ll_rightbtn_img = findViewById(R.id.ll_rightbtn_img);

        // With null attrs (built from code), setUpView is skipped, so the children keep the
        // visibility and text set in the layout file.
        if (attrs != null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InsuTitleBar);
            //是否显示左边
            mIsLeftTransparent = typedArray
                    .getBoolean(R.styleable.InsuTitleBar_title_bar_left_isTransparent, false);
            mIsRightTransparent = typedArray
                    .getBoolean(R.styleable.InsuTitleBar_title_bar_right_isTransparent, true);
            mIsRightTexytImgTransparent = typedArray
                    .getBoolean(R.styleable.InsuTitleBar_title_bar_right_textimg_isTransparent, true);
            //设置标题
            int titleId = typedArray.getResourceId(R.styleable.InsuTitleBar_title_bar_text, 0);
            // The attribute may be a reference or a literal: "@string/x" yields a nonzero id
            // resolved through resources, while a literal "Home" yields 0 and is read with
            // getString.
            if (titleId != 0) {
                mTitle = context.getResources().getString(titleId);
            } else {
                mTitle = typedArray.getString(R.styleable.InsuTitleBar_title_bar_text);
            }
            //设置右边的文字
            int rightTextId = typedArray.getResourceId(R.styleable.InsuTitleBar_title_bar_right_text, 0);
            if (rightTextId != 0) {
                mRightText = context.getResources().getString(rightTextId);
            } else {
                mRightText = typedArray.getString(R.styleable.InsuTitleBar_title_bar_right_text);
            }

            //图片控件的文字字符串
            int rightTextImgId = typedArray.getResourceId(R.styleable.InsuTitleBar_title_bar_right_textimg_txt, 0);
            if (rightTextImgId != 0) {
                mRightTextImg = context.getResources().getString(rightTextImgId);
            } else {
                mRightTextImg = typedArray.getString(R.styleable.InsuTitleBar_title_bar_right_textimg_txt);
            }

            //左边按钮图片
            mLeftImageRes = typedArray.getResourceId(R.styleable.InsuTitleBar_title_bar_left_imagebtn, 0);
            //右边按钮图片
            mRightImageRes = typedArray.getResourceId(R.styleable.InsuTitleBar_title_bar_right_imagebtn, 0);

            // Recycling before setUpView is fine, because setUpView reads only the copied fields,
            // not the TypedArray.
            typedArray.recycle();
            setUpView();
        }
    }

    private void setUpView() {
        if (!mIsLeftTransparent) {
            ll_left_btn.setVisibility(VISIBLE);
        } else {
            ll_left_btn.setVisibility(GONE);
        }

        if (!mIsRightTransparent) {
            mRlRightBtn.setVisibility(VISIBLE);
        } else {
            mRlRightBtn.setVisibility(GONE);
        }
        if (!mIsRightTexytImgTransparent) {
            ll_rightbtn.setVisibility(VISIBLE);
        }else{
            ll_rightbtn.setVisibility(GONE);
        }
        // An empty or missing title leaves the layout's text in place rather than clearing it.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // The right text's visibility follows whether the text is present, not
        // mIsRightTextTransparent: an empty attribute hides right_tv.
        if (!TextUtils.isEmpty(mRightText)) {
            right_tv.setText(mRightText);
            right_tv.setVisibility(VISIBLE);
        } else {
            right_tv.setVisibility(GONE);
        }
        if (mLeftImageRes != 0) {
            leftBtn.setImageResource(mLeftImageRes);
        }

        if (mRightImageRes != 0) {
            rightBtn.setImageResource(mRightImageRes);
        }

        // Unlike the title, this check goes through CheckUtils.isEmpty instead of
        // TextUtils.isEmpty.
        if(!CheckUtils.isEmpty(mRightTextImg))
        {
            ll_rightbtn_txt.setText(mRightTextImg);
        }



    }


    /**
     * Unlike setUpView, this sets the text even when msg is empty or null.
     */
    public void setTitle(String msg) {
        tvTitle.setText(msg);
    }

    public void setRightTextImgTxt(String txt){
        ll_rightbtn_txt.setText(txt);
    }

    /**
     * There is no matching setter to hide the left button after construction.
     */
    public void setLeftBtnVisible() {
        ll_left_btn.setVisibility(VISIBLE);
    }
    public void setLeftImageBtnClickListener(OnClickListener listener) {
        // The listener goes on the container ll_left_btn, not the leftBtn image itself, wrapped in
        // a ClickProxy.
        ll_left_btn.setOnClickListener(new ClickProxy(listener));
    }

    public void setrightBtnClickListener(OnClickListener listener) {
        // The listener is attached to the container mRlRightBtn, so a click anywhere in it
        // triggers it.
        mRlRightBtn.setOnClickListener(new ClickProxy(listener));
    }


    public void setrightTextImgClickListener(OnClickListener listener) {
        ll_rightbtn.setOnClickListener(new ClickProxy(listener));
    }

    /**
     * Applies the same true-to-GONE mapping as setUpView and keeps the field in step for later
     * reads.
     */
    public void setrightTextImgTransparent(boolean mIsRightTexytImgTransparent){
        this.mIsRightTexytImgTransparent = mIsRightTexytImgTransparent;
        if(!mIsRightTexytImgTransparent){
            ll_rightbtn.setVisibility(VISIBLE);
        }else{
            ll_rightbtn.setVisibility(GONE);
        }
    }

    public void setrightTextClickListener(OnClickListener listener) {
        right_tv.setOnClickListener(new ClickProxy(listener));
    }

    public void setRightBtnTransparent(boolean transparent) {
        mIsRightTransparent = transparent;
        if (!mIsRightTransparent) {
            mRlRightBtn.setVisibility(VISIBLE);
        } else {
            mRlRightBtn.setVisibility(GONE);
        }
    }

    /**
     * Setting the text with setRightText does not make right_tv visible; call this with false to
     * show it.
     */
    public void setRightTextTransparent(boolean transparent) {
        mIsRightTextTransparent = transparent;
        if (!mIsRightTextTransparent) {
            right_tv.setVisibility(VISIBLE);
        } else {
            right_tv.setVisibility(GONE);
        }
    }

    public void setRightText(String text) {
        right_tv.setText(text);
    }

    /**
     * Exposes the right TextView so callers can style it directly beyond these setters.
     */
    public TextView getRightTv() {
        return right_tv;
    }

    public void setRootBackground()
    {
        // Replaces the root background with the full_transparent color resource.
        ll_root.setBackgroundColor(getResources().getColor(R.color.full_transparent));
    }
}
