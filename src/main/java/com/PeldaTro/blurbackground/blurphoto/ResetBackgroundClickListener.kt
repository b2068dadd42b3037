/*
 * Resets the ColorsView background to the none1 drawable and clears the shared
 * Const.background_view.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.content.DialogInterface
import android.graphics.BitmapFactory

internal class ResetBackgroundClickListener(private val view: ColorsView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Const.background_view = null
        view.mBackgroundBitmap = BitmapFactory.decodeResource(view.resources, R.drawable.none1)
        // The static mBackgroundImage must already be set, or the !! throws.
        ColorsView.mBackgroundImage!!.setImageBitmap(view.mBackgroundBitmap)
        ColorsView.mBackgroundImage!!.setBackgroundResource(R.drawable.none1)

    }
}
