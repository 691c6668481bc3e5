/*
 * Drives a looping GIF loading animation for the loading dialog. createAnim must be called first,
 * because it stores the view that startAnim, stopAnim and getLoadingView dereference.
 */
package com.ht.info_core.ui.dialog;

import android.graphics.drawable.Drawable;

import com.ht.info_core.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ICSeeLogoAnimController implements IAnimController<GifImageView> {

    private GifImageView icSeeLogoView;

    @Override
    public void createAnim(GifImageView iCSeeLogoView) {
        icSeeLogoView = iCSeeLogoView;
        // Loads the gif_loading resource into the view, so getDrawable later returns a
        // GifDrawable.
        icSeeLogoView.setImageResource(R.mipmap.gif_loading);
    }

    @Override
    public void startAnim() {
        Drawable drawable = icSeeLogoView.getDrawable();
        // Skips starting when the view holds no GIF: no drawable, or a still image.
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            // In this GIF library a loop count of 0 means the GIF repeats without end, so the
            // animation runs until stopAnim is called.
            gifDrawable.setLoopCount(0);
            gifDrawable.start();
        }
    }


    @Override
    public void stopAnim() {
        Drawable drawable = icSeeLogoView.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
    }


    @Override
    public GifImageView getLoadingView() {
        return icSeeLogoView;
    }


}
