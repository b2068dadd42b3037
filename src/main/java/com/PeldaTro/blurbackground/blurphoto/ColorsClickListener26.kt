/*
 * Sends each click to clickHandler26. It passes the Colors screen, eight text views and four
 * buttons, all captured at construction, plus the view that was clicked.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.view.View
import android.widget.Button
import android.widget.TextView

class ColorsClickListener26(
    val colors: Colors,
    val textView1: TextView,
    val textView2: TextView,
    val textView3: TextView,
    val textView4: TextView,
    val textView5: TextView,
    val textView6: TextView,
    val textView7: TextView,
    val textView8: TextView,
    val button1: Button,
    val button2: Button,
    val button3: Button,
    val button4: Button
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Arguments go in constructor order with the clicked view last, so a change to either list
        // must be made in both places.
        clickHandler26(
            colors,
            textView1,
            textView2,
            textView3,
            textView4,
            textView5,
            textView6,
            textView7,
            textView8,
            button1,
            button2,
            button3,
            button4,
            view
        )
    }
}
