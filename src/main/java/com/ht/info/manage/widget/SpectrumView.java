/*
 * Bar-style spectrum animation: a handler tick every 150 ms fills 24 amplitudes with random values
 * while setIng(true) is in effect, or with a flat 0.05 otherwise, and onDraw draws each as a
 * vertical line centred on the view's middle. The tick chain starts in the constructor, is
 * restarted on attach and stopped on detach.
 */
package com.ht.info.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.ht.info.manage.R;

import java.util.Random;

/**
 * 柱状频谱图
 */
public class SpectrumView extends View {

    private Handler mHandler;
    private Paint paint;
    private float[] amplitudes;
    private int mColor;
    private int mWidth;
    /**
     * Set after the first idle frame is drawn so later idle ticks skip invalidate; a running tick
     * clears it.
     */
    private boolean mStop;
    private Random random = new Random();
    //是否在进行频谱显示
    private boolean isIng;

    public void setIng(boolean ing) {
        isIng = ing;
    }

    private void init(Context context) {
        mHandler = new Handler();
        paint = new Paint();
        paint.setColor(mColor);
        paint.setStrokeWidth(mWidth);
        amplitudes = new float[24];
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumView);
            mColor = a.getColor(R.styleable.SpectrumView_spectrum_color, getResources().getColor(R.color.ht_508ff4));
            // Bar stroke width in pixels, 2 when the attribute is absent.
            mWidth = a.getDimensionPixelSize(R.styleable.SpectrumView_spectrum_width, 2);
            a.recycle();
        }

        // Runs after the attribute reads because the paint copies mColor and mWidth once.
        init(context);
        animateSpectrum();
    }

    /**
     * Each tick schedules the next one, so updates repeat until the view leaves its window and
     * start again when it is attached again.
     */
    private void animateSpectrum() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new array each tick, since setAmplitudes keeps the reference and onDraw reads
                // it later.
                float[] nextfloats = new float[24];
                if (isIng) {//正在频谱显示
                    mStop = false;
                    for (int i = 0; i < 24; i++) {
                        nextfloats[i] = random.nextFloat();
                    }
                } else { //不在频谱显示
                    for (int i = 0; i < 24; i++) {
                        nextfloats[i] = 0.05f;
                    }
                }
                setAmplitudes(nextfloats);
                animateSpectrum();
            }
        }, 150);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the ticks, replacing any still pending so that only one chain runs.
        mHandler.removeCallbacksAndMessages(null);
        animateSpectrum();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick would keep the view, and the screen or dialog it was in, alive.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setAmplitudes(float[] amplitudes) {
        this.amplitudes = amplitudes;
        if (isIng) {
            invalidate();
        } else if (!mStop) {
            mStop = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division: a 500 px wide view gives 20 px per bar and leaves 20 px unused at the
        // right.
        int barWidth = width / amplitudes.length;
        for (int i = 0; i < amplitudes.length; i++) {
            float amplitude = amplitudes[i];
            // In that example bar 0 is centred at x = 10 and bar 1 at 30.
            float x = i * barWidth + barWidth / 2f;
            float y = height / 2f;
            // Amplitude is a fraction of half the height: 1 spans the full height, 0.05 a short
            // line of 5% on each side of the middle.
            float barHeight = amplitude * y;
            canvas.drawLine(x, y - barHeight, x, y + barHeight, paint);
        }
    }

}
