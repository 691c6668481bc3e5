package com.ht.info_core.ui.dialog;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ht.info_core.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows R.mipmap.gif_loading. createAnim must run before startAnim or stopAnim, because
 * icSeeLogoView is unset until then.
 */
public class ICSeeLogoAnimController implements IAnimController<GifImageView> {

    private GifImageView icSeeLogoView;

    @Override
    public void createAnim(GifImageView iCSeeLogoView) {
        icSeeLogoView = iCSeeLogoView;
        icSeeLogoView.setImageResource(R.mipmap.gif_loading);
    }

    @Override
    public void startAnim() {
        GifDrawable gifDrawable = (GifDrawable) icSeeLogoView.getDrawable();
        // Skips starting when the view holds no drawable.
        if (gifDrawable != null) {
            gifDrawable.setLoopCount(0);
            gifDrawable.start();
        }
    }


    @Override
    public void stopAnim() {
        GifDrawable gifDrawable = (GifDrawable) icSeeLogoView.getDrawable();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }


    @Override
    public GifImageView getLoadingView() {
        return icSeeLogoView;
    }


}
