/*
 * Shows the shared photo over a frame painted in one colour, starting white. The colour picker
 * opens on the current colour and reports back through a listener built with this screen.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import yuku.ambilwarna.AmbilWarnaDialog

// The photo on a plain background in the main colour, which the colour picker changes.
class landView : Activity() {
    private var mMainColor = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.land_view)
        findViewById<ImageView>(R.id.photo)!!.setImageBitmap(Const.bmp_view)
        changemaincolor(mMainColor)
    }

    fun onColour(view: View) = AmbilWarnaDialog(this, mMainColor, landViewAmbilWarnaListener(this)).show()

    fun changemaincolor(color: Int) {
        // Kept so that the next picker opens on it.
        mMainColor = color
        findViewById<View>(R.id.frame)!!.setBackgroundColor(color)
    }
}
