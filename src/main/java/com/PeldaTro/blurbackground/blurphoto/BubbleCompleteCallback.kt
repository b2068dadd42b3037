/*
 * Applies the bubble input dialog's result to a bubble text view: it sets the text first, then
 * copies the dialog's stored color, font and size onto the same view.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.view.View
import com.PeldaTro.blurbackground.blurphoto.view.BubbleInputDialog
import com.PeldaTro.blurbackground.blurphoto.view.BubbleTextView

internal class BubbleCompleteCallback : BubbleInputDialog.CompleteCallBack {


    override fun onComplete(bubbleTextView: View, inputText: String?) {
        // The empty check reads the dialog's own stored text, not inputText, and the casts below
        // throw if the view is not a BubbleTextView.
        val text = BubbleInputDialog.getText()
        // Falls back to a default text when the dialog input is empty
        if (text == "") {
            (bubbleTextView as BubbleTextView).setText("Welcome")
        } else {
            (bubbleTextView as BubbleTextView).setText(inputText)
        }

        bubbleTextView.setTextcolor(BubbleInputDialog.getTextColor())
        bubbleTextView.setTextFont(BubbleInputDialog.getTextfont())
        bubbleTextView.Fontsize(BubbleInputDialog.getTextSize())
    }
}
