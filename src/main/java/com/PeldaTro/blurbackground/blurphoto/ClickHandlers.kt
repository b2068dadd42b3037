/*
 * Turns clicks in the editor's button groups into changes on the Colors screen. Each handler marks
 * the clicked control through select, then uses its index to pick one of these: an effect, the
 * value the SeekBar edits, a text style, a new text bubble or a share. Indices follow the order in
 * which the controls are passed in, so reordering a group's children changes what each one does.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.ProgressDialog
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.PeldaTro.blurbackground.blurphoto.view.BubbleInputDialog
import com.PeldaTro.blurbackground.blurphoto.view.BubbleTextView

// Marks the clicked control selected, clears the rest of the group and gives its place.
fun select(view: View, group: List<View>): Int {
    for (control in group) control.isSelected = control == view
    // A view that is not in the group clears every control and gives -1.
    return group.indexOf(view)
}

fun clickHandler105(button0: Button, button1: Button, button2: Button, button3: Button, colors: Colors, view: View) {
    colors.mEffect = select(view, listOf(button0, button1, button2, button3))
    colors.applyEffect()
}

fun clickHandler19(button0: Button, button1: Button, button2: Button, button3: Button, colors: Colors, view: View) {
    colors.editValue(select(view, listOf(button0, button1, button2, button3)))
}

fun clickHandler4(button0: Button, button1: Button, button2: Button, button3: Button, button4: Button, colors: Colors, view: View) {
    when (val i = select(view, listOf(button0, button1, button2, button3, button4))) {
        // Indices 0 to 2 pick mValues 4 to 6: the smart radius, the smart threshold and the
        // high-pass radius.
        0, 1, 2 -> colors.editValue(4 + i)
        3 -> {
            val bubble = BubbleTextView(colors)
            // The bubble joins the frame before the dialog opens, and the dialog is handed that
            // bubble to fill in.
            colors.mFrame!!.addView(bubble)
            BubbleInputDialog(colors, bubble, BubbleCompleteCallback()).show()
        }
        else -> {
            // The frame, with its photo and any bubbles, replaces the shared photo before a timer
            // is started.
            Const.bmp_view = picture(colors.mFrame!!)
            val dialog = ProgressDialog.show(colors, null, "Please wait")
            when (colors.mEffect) {
                0 -> ShareCountdownTimer101(colors, dialog, 1000)
                1 -> ShareCountdownTimer105(colors, dialog, 1000)
                else -> ShareCountdownTimer112(colors, dialog, 1000)
            }.start()
        }
    }
}

// Groups 22 and 26 pass their controls, then the clicked view.
fun clickHandler22(colors: Colors, vararg views: View) {
    val i = select(views.last(), views.dropLast(1))
    if (i < 8) {
        BubbleInputDialog.setTextColor((views.last() as TextView).currentTextColor)
    } else {
        val fonts = arrayOf(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE)
        // Controls 8 to 12 pick fonts 0 to 4, so control 11 gives SERIF.
        BubbleInputDialog.setTextfont(fonts[i - 8])
    }
}

// Sizes 12 to 40, then styles in the order of Typeface's numbers.
fun clickHandler26(colors: Colors, vararg views: View) {
    val i = select(views.last(), views.dropLast(1))
    if (i < 8) {
        // Control 5 gives 12 + 4 * 5 = 32.
        BubbleInputDialog.setTextSize(12f + 4 * i)
    } else {
        // The style is built on the font picked last, so a later font click replaces it with a
        // plain font.
        BubbleInputDialog.setTextfont(Typeface.create(BubbleInputDialog.getTextfont(), i - 8))
    }
}
