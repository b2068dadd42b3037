/*
 * Cancels the clicked dialog, which also fires its cancel listener, for any button.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.content.DialogInterface

internal class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
