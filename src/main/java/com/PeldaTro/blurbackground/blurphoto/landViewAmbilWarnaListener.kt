/*
 * Passes the color confirmed in an AmbilWarna color picker dialog to landView.changemaincolor;
 * cancelling the dialog does nothing.
 */
package com.PeldaTro.blurbackground.blurphoto

import yuku.ambilwarna.AmbilWarnaDialog

internal class landViewAmbilWarnaListener(private val landView: landView):AmbilWarnaDialog.OnAmbilWarnaListener{
    override fun onOk(ambilWarnaDialog: AmbilWarnaDialog, color: Int) {
        landView.changemaincolor(color)
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {

    }
}
