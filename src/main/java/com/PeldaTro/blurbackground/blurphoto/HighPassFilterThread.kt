/*
 * Runs a HighPassFilter over the mColors pixel array off the main thread and stores the result
 * back into mColors. It then shows the result on the UI thread.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.PeldaTro.blurbackground.blurphoto.filters.HighPassFilter

class HighPassFilterThread internal constructor(
        private val colors: Colors,
        private val width: Int,
        private val height: Int
    ) : Thread() {
        override fun run() {
            val highPassFilterOp = HighPassFilter()
            highPassFilterOp.setRadius(colors.mhighRadiusValue)
            colors.mColors = highPassFilterOp.filter(colors.mColors, width, height)
            colors.runOnUiThread {
                // A radius of 0 shows the unfiltered Const.bmp_view instead of building a bitmap,
                // even though the filter has still run and replaced mColors.
                if (colors.mhighRadiusValue != 0) {
                    colors.mFilterBitmap = Bitmap.createBitmap(colors.mColors!!, 0, width, width, height, Bitmap.Config.ARGB_8888)
                    colors.mModifyImageView!!.setImageDrawable(BitmapDrawable(colors.resources, colors.mFilterBitmap))
                } else {
                    colors.mModifyImageView!!.setImageBitmap(Const.bmp_view)
                }
            }
            colors.mProgressDialog!!.dismiss()
        }
    }
