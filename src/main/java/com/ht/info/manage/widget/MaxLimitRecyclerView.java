/*
 * Recycler view that caps its measured height and width at limits read from mlrv_maxHeight and
 * mlrv_maxWidth; onMeasure lets the parent class measure first and then clamps the result.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ht.info.manage.R;

public class MaxLimitRecyclerView extends IRecyclerView {
    // 小于0表示不限制
    private int mMaxHeight = -1;
    private int mMaxWidth = -1;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Without attributes both limits stay -1, so measurement is left unchanged.
        if (getContext() == null || attrs==null) return;
        TypedArray typedArray=null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            if(typedArray.hasValue(R.styleable.MaxLimitRecyclerView_mlrv_maxHeight)){
                // Both limits are in pixels after truncation.
                mMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_mlrv_maxHeight,-1);
            }
            if(typedArray.hasValue(R.styleable.MaxLimitRecyclerView_mlrv_maxWidth)){
                mMaxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_mlrv_maxWidth,-1);
            }
        }catch (Exception e){
            // A failed read keeps any limit already set, and the array is still recycled in
            // finally.
            e.printStackTrace();
        }finally {
            if (typedArray!=null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A limit of 0 counts as set and forces that side to 0 pixels.
        boolean needToLimit = mMaxHeight >= 0 || mMaxWidth >= 0;
        if(needToLimit){
            int measuredHeight=getMeasuredHeight();
            int measuredWidth= getMeasuredWidth();
            // Example: with a max height of 300 px, a measured 500 gives 300 and a measured 200
            // keeps 200; width follows the same rule on its own.
            int targetHeight = mMaxHeight >= 0 && getMeasuredHeight() > mMaxHeight ? mMaxHeight : measuredHeight;
            int targetWidth = mMaxWidth >= 0 && getMeasuredWidth() > mMaxWidth ? mMaxWidth : measuredWidth;
            // Only the reported size changes; the parent class measured with the unclamped specs.
            setMeasuredDimension(targetWidth, targetHeight);
        }

    }
}
