/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.content.DialogInterface

internal class CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
