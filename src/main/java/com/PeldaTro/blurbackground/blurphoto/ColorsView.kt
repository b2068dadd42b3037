/*
 * Runs the main screen. It picks a photo and a background through the system picker, stores them
 * in Const and shows both. From here it opens the editor, the share flow, the colour screen, and
 * the reset and wallpaper dialogs. The photo is re-read from Const on every resume, so edits made
 * elsewhere show on return.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.gms.ads.interstitial.InterstitialAd

class ColorsView : Activity() {
    var mInterstitialAd: InterstitialAd? = null
    var mBackgroundBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.colors_view)
        mBackgroundImage = findViewById(R.id.background)
        // Falls back to a bundled drawable when no background has been picked.
        mBackgroundBitmap = Const.background_view ?: BitmapFactory.decodeResource(resources, R.drawable.none1)
        mBackgroundImage!!.setImageBitmap(mBackgroundBitmap)
        initInterstitialAd()
    }

    override fun onResume() {
        super.onResume()
        // This also runs after onActivityResult, which is how a newly picked photo appears.
        findViewById<ImageView>(R.id.photo)!!.setImageBitmap(Const.bmp_view)
    }

    fun initInterstitialAd() = loadAd(this) { mInterstitialAd = it }

    fun onPhoto(view: View) = pick(PHOTO)

    fun onBackground(view: View) = pick(BACKGROUND)

    private fun pick(requestCode: Int) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // A cancelled pick, or a result with no uri, changes nothing.
        if (resultCode != RESULT_OK || uri == null) return
        // use closes the stream once it is decoded.
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        if (requestCode == PHOTO) {
            Const.bmp_view = bitmap
        } else {
            Const.background_view = bitmap
            mBackgroundBitmap = bitmap
            mBackgroundImage!!.setImageBitmap(bitmap)
        }
    }

    fun onEdit(view: View) {
        // Edit and Share need a photo; without one, hasPhoto shows a toast and nothing starts.
        if (hasPhoto()) startActivity(Intent(this, Colors::class.java))
    }

    fun onShare(view: View) {
        if (hasPhoto()) InterstitialAdTimer(this, ProgressDialog.show(this, null, "Please wait"), 1000).start()
    }

    private fun hasPhoto(): Boolean {
        if (Const.bmp_view == null) Toast.makeText(this, "Choose a photo first", Toast.LENGTH_SHORT).show()
        return Const.bmp_view != null
    }

    fun onColour(view: View) = startActivity(Intent(this, landView::class.java))

    fun onReset(view: View) {
        AlertDialog.Builder(this).setMessage("Reset the background?")
            .setPositiveButton("Yes", ResetBackgroundClickListener(this))
            .setNegativeButton("No", DismissClickListener()).show()
    }

    fun onWallpaper(view: View) {
        AlertDialog.Builder(this).setMessage("Set as wallpaper?")
            .setPositiveButton("Yes", WallpaperClickListener(this))
            .setNegativeButton("No", CancelClickListener()).show()
    }

    /**
     * Captures the frame at its laid-out size and sets it as the wallpaper.
     */
    fun imgsetwall() = WallpaperManager.getInstance(this).setBitmap(picture(findViewById(R.id.frame)!!))

    companion object {
        // Kept in the companion, so one reference is shared by every instance and stays set after
        // the activity is gone.
        var mBackgroundImage: ImageView? = null
        private const val PHOTO = 1
        private const val BACKGROUND = 2
    }
}
