/*
 * Shows the shared photo. On Share, it inserts the photo into the gallery and offers the returned
 * content uri through the system chooser.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

// Shows the picture and sends it on.
class share : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share)
        findViewById<ImageView>(R.id.photo)!!.setImageBitmap(Const.bmp_view)
    }

    fun onShare(view: View) {
        // Each press inserts another copy into the gallery.
        val uri = MediaStore.Images.Media.insertImage(contentResolver, Const.bmp_view, "Photo Editor", null)
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        startActivity(Intent.createChooser(send, "Share"))
    }
}
