/*
 * Stacks a zoomable LargeImageView under a ClipImageBorderView overlay and forwards setBitmap and
 * clip to the image view. The image view is centered, as wide as the screen minus 24dp on each
 * side and 1.4 times as tall as it is wide. The overlay fills the layout and receives the same
 * padding value.
 */
package com.guoxiaoxing.phoenix.picker.widget.editor

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.largeimage.LargeImageView

class ClipImageLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    private val mZoomImageView = LargeImageView(context)
    private val mClipImageView = ClipImageBorderView(context)


    init {
        // The placeholder stays visible until setBitmap is called.
        mZoomImageView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.phoenix_placeholder,
                null
            )
        )

        val mLayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        // For example, 24dp at density 3 gives 72 pixels.
        val horizontalPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
                .toInt()


        // Based on the screen width, not this layout's own width: 1080 minus 2 times 72 gives 936,
        // and the height is 1310.
        val width =
            (resources.displayMetrics.widthPixels - horizontalPadding * 2)

        val mZoomImageViewLayoutParams = RelativeLayout.LayoutParams(
            width,
            (width * 1.4f).toInt()
        )

        mZoomImageViewLayoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        mZoomImageViewLayoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
        // The image view is added first, so the overlay draws above it.
        addView(mZoomImageView, mZoomImageViewLayoutParams)
        addView(mClipImageView, mLayoutParams)
        mClipImageView.horizontalPadding = horizontalPadding

    }

    /**
     * The crop itself is computed by LargeImageView.
     */
    fun clip(): Bitmap {
        return mZoomImageView.clip()
    }

    fun setBitmap(bitmap: Bitmap) {
        mZoomImageView.setImage(bitmap)
    }
}
