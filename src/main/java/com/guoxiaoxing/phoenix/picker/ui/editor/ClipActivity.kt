/*
 * Shows an image full screen inside a clipping layout and hands the cropped bitmap back through a
 * static field. The image named by the "data" extra is loaded with Glide and passed to the layout
 * once ready. Clip stores the crop in the companion's bitmap and finishes with RESULT_OK, so
 * callers read it only after that result.
 */
package com.guoxiaoxing.phoenix.picker.ui.editor

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.picker.widget.editor.ClipImageLayout
import com.ht.info_core.image.GlideApp

class ClipActivity : AppCompatActivity() {

    companion object {
        /**
         * Lateinit, so reading it before any clip has run throws.
         */
        lateinit var bitmap:Bitmap
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_clip)

        val data = intent.getStringExtra("data")
        // Override bounds the decoded bitmap to at most 1800 by 1800 pixels.
        GlideApp.with(this).asBitmap().load(data).diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(1800, 1800).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    resource.width
                    resource.height
                    val mTopClipLayout = findViewById<ClipImageLayout>(R.id.clipLayout)
                    mTopClipLayout.setBitmap(resource)
                }
            })
    }

    fun clip(view: View) {
        bitmap = findViewById<ClipImageLayout>(R.id.clipLayout).clip()

        // No result intent is set; the crop travels only through the static bitmap.
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED.
     */
    fun cancel(view: View) {
        finish()

    }


}
