/*
 * Dialog button listener that passes any button press to the ColorsView's imgsetwall.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.content.DialogInterface

internal class WallpaperClickListener(private val view: ColorsView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        view.imgsetwall()
    }
}
