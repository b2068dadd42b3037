/*
 * Adds setters under other names to TextView, each passing its argument to the matching TextView
 * method; Fontsize sets the size in sp.
 */
package com.PeldaTro.blurbackground.blurphoto.view

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

// A text laid over the photo.
class BubbleTextView(context: Context) : TextView(context) {
    fun setTextcolor(color: Int) = setTextColor(color)

    fun setTextFont(typeface: Typeface?) = setTypeface(typeface)

    fun Fontsize(size: Float) = setTextSize(size)
}
