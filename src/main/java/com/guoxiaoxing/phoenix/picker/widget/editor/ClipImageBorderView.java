/*
 * Draws a translucent black mask around a centred upright rectangle and a 2-pixel white outline on
 * its edge. The rectangle is worked out again from the current view size and horizontalPadding on
 * every draw, and changing the padding through the setter forces a redraw.
 */
package com.guoxiaoxing.phoenix.picker.widget.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The crop frame over ClipImageLayout's image: dims everything outside a rectangle inset by
 * horizontalPadding on each side, 1.4 times as high as it is wide and centred, and outlines it.
 */
public class ClipImageBorderView extends View {

    /**
     * Inset in pixels from both the left and right edges; zero makes the rectangle span the full
     * width.
     */
    private int horizontalPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageBorderView(Context context) {
        super(context);
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example: a 1080-wide view with padding 40 gives width 1000 and height (int)
        // 1400.0f = 1400, and on a 1920-high view top is (1920 - 1400) / 2 = 260. A view shorter
        // than the rectangle gives a negative top, and the frame then runs past both edges.
        int width = getWidth() - horizontalPadding * 2;
        int height = (int) (width * 1.4f);
        int top = (getHeight() - height) / 2;
        int left = horizontalPadding;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#AA000000"));
        // Four bands cover the areas above, below, left of and right of the rectangle without
        // overlapping, so the mask's alpha is applied exactly once everywhere outside it.
        canvas.drawRect(0, 0, getWidth(), top, mPaint);
        canvas.drawRect(0, top + height, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, top, left, top + height, mPaint);
        canvas.drawRect(left + width, top, getWidth(), top + height, mPaint);
        // One Paint is shared by both passes, so the style, stroke width and colour must be reset
        // before the outline is drawn.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + width, top + height, mPaint);
    }
}
