/*
 * Sends each click to clickHandler19, together with the clicked view, four buttons and the Colors
 * screen fixed at construction.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.view.View
import android.widget.Button

class ColorsClickListener19(
    val button0: Button,
    val button1: Button,
    val button2: Button,
    val button3: Button,
    val colors: Colors
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickHandler19(button0, button1, button2, button3, colors, view)
    }
}
