/*
 * Builds a dialog in code with a text box and an OK button; OK stores the text, closes the dialog
 * and hands the bubble and the text to the callback. The companion holds single shared values for
 * text, colour, font and size. A style picked in the editor therefore stays for every later bubble
 * until it is changed.
 */
package com.PeldaTro.blurbackground.blurphoto.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

// Asks for a bubble's text; also keeps the colour, font and size that bubble texts take.
class BubbleInputDialog(context: Context, bubble: View, callback: CompleteCallBack) : Dialog(context) {
    interface CompleteCallBack {
        fun onComplete(bubbleTextView: View, inputText: String?)
    }

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val input = EditText(context)
        val ok = Button(context)
        ok.text = "OK"
        ok.setOnClickListener {
            mText = input.text.toString()
            dismiss()
            // The dialog is dismissed before the callback runs, and by then mText already holds
            // the new text.
            callback.onComplete(bubble, mText)
        }
        layout.addView(input)
        layout.addView(ok)
        setContentView(layout)
    }

    companion object {
        /**
         * Keeps the last text entered until OK is pressed again.
         */
        private var mText: String? = ""
        private var mTextColor = Color.BLACK
        private var mTextfont: Typeface? = Typeface.DEFAULT
        private var mTextSize = 20f

        fun getText() = mText

        fun getTextColor() = mTextColor

        fun getTextfont() = mTextfont

        fun getTextSize() = mTextSize

        fun setTextColor(color: Int) {
            mTextColor = color
        }

        fun setTextfont(typeface: Typeface?) {
            mTextfont = typeface
        }

        fun setTextSize(size: Float) {
            mTextSize = size
        }
    }
}
