package com.PeldaTro.blurbackground.blurphoto

import android.graphics.Bitmap

// The pictures that the screens hand on to each other.
object Const {
    /**
     * Null until a photo is picked.
     */
    var bmp_view: Bitmap? = null
    /**
     * Null means the built-in background is shown.
     */
    var background_view: Bitmap? = null
}
