/*
 * Configures a MotionBlurOp from the values stored in Colors and blurs the mColors pixel array on
 * a background thread. It then turns the result into a bitmap and displays it on the UI thread.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.PeldaTro.blurbackground.blurphoto.filters.MotionBlurOp

class MotionBlurThread internal constructor(
        private val colors: Colors,
        private val width: Int,
        private val height: Int
    ) : Thread() {
        override fun run() {
            val motionBlurOp = MotionBlurOp()
            // Both centre coordinates use the same converted value of 50. Angle, rotation and zoom
            // go through their Colors converters, while distance is passed as stored.
            motionBlurOp.setCentreX(colors.getCenterAndZoom(50))
            motionBlurOp.setCentreY(colors.getCenterAndZoom(50))
            motionBlurOp.setAngle(colors.getAngle(colors.mAngleValue))
            motionBlurOp.setDistance(colors.mDistanceValue)
            motionBlurOp.setRotation(colors.getRotation(colors.mRotationValue))
            motionBlurOp.setZoom(colors.getCenterAndZoom(colors.mZoomValue))
            // Replaces mColors with the result; Colors fills it from Const.bmp_view before each
            // run, so runs do not stack.
            colors.mColors = motionBlurOp.filter(colors.mColors, width, height)
            colors.runOnUiThread {
                // The array is read as width by height ARGB pixels, starting at offset 0 with a
                // row stride of width.
                colors.mFilterBitmap = Bitmap.createBitmap(colors.mColors!!, 0, width, width, height, Bitmap.Config.ARGB_8888)
                colors.mModifyImageView!!.setImageDrawable(BitmapDrawable(colors.resources, colors.mFilterBitmap))
            }
            colors.mProgressDialog!!.dismiss()
        }
    }
