/*
 * Applies a SmartBlurFilter with the radius and threshold from Colors to the mColors pixel array
 * on a background thread. It then shows the outcome on the UI thread.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.PeldaTro.blurbackground.blurphoto.filters.SmartBlurFilter

class SmartBlurThread internal constructor(
        private val colors: Colors,
        private val width: Int,
        private val height: Int
    ) : Thread() {
        override fun run() {
            val smartFilterOp = SmartBlurFilter()
            smartFilterOp.setRadius(colors.msmtRadiusValue)
            smartFilterOp.setThreshold(colors.msmtThresHoldValue)
            colors.mColors = smartFilterOp.filter(colors.mColors, width, height)
            colors.runOnUiThread {
                // A filtered bitmap is shown only when both radius and threshold are non-zero. If
                // either is 0, Const.bmp_view is shown instead; for example, radius 5 with
                // threshold 0 shows the unfiltered image.
                if (colors.msmtRadiusValue != 0 && colors.msmtThresHoldValue != 0) {
                    colors.mFilterBitmap = Bitmap.createBitmap(colors.mColors!!, 0, width, width, height, Bitmap.Config.ARGB_8888)
                    colors.mModifyImageView!!.setImageDrawable(BitmapDrawable(colors.resources, colors.mFilterBitmap))
                } else {
                    colors.mModifyImageView!!.setImageBitmap(Const.bmp_view)
                }
            }
            colors.mProgressDialog!!.dismiss()
        }
    }
