/*
 * Runs the editing screen. It shows the shared photo and keeps seven effect values, which one
 * SeekBar edits in turn. It runs the chosen effect on a separate thread over a copy of the photo's
 * pixels. Each button group in onCreate shares one listener built from its children. A touch that
 * ends on the SeekBar re-applies the effect. Two interstitial ads load at start, and the second is
 * offered when back is answered.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class Colors : Activity() {
    var mInterstitialAd: InterstitialAd? = null
    var mInterstitialAd1: InterstitialAd? = null
    var mModifyImageView: ImageView? = null
    var mFrame: FrameLayout? = null
    var mSeekBar: SeekBar? = null
    /**
     * Filled with the photo's pixels, row by row, by applyEffect just before it starts the effect
     * thread.
     */
    var mColors: IntArray? = null
    var mFilterBitmap: Bitmap? = null
    /**
     * Set by applyEffect; the tests poll it until it closes to know an effect is done.
     */
    var mProgressDialog: ProgressDialog? = null
    var mAngleValue = 0
    var mDistanceValue = 0
    var mRotationValue = 0
    var mZoomValue = 0
    var msmtRadiusValue = 0
    var msmtThresHoldValue = 0
    var mhighRadiusValue = 0

    // In the order of their buttons in groups 19 and 4; the SeekBar edits mValues[mValue].
    private val mValues = arrayOf(::mAngleValue, ::mDistanceValue, ::mRotationValue, ::mZoomValue,
        ::msmtRadiusValue, ::msmtThresHoldValue, ::mhighRadiusValue)
    /**
     * Index into mValues; it starts at 1, the distance.
     */
    var mValue = 1

    // The current effect: Motion, Smart, High pass or Original, as in group 105.
    var mEffect = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.colors)
        mModifyImageView = findViewById(R.id.image)
        mModifyImageView!!.setImageBitmap(Const.bmp_view)
        mFrame = findViewById(R.id.frame)
        mSeekBar = findViewById(R.id.seek)
        mSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This also fires when editValue moves the bar, writing back the value just read,
                // so switching values leaves them all unchanged.
                mValues[mValue].set(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only a finished touch re-runs the effect; progress set in code does not.
                applyEffect()
            }
        })
        group<Button>(R.id.g105) { ColorsClickListener105(it[0], it[1], it[2], it[3], this) }
        group<Button>(R.id.g19) { ColorsClickListener19(it[0], it[1], it[2], it[3], this) }
        group<Button>(R.id.g4) { ColorsClickListener4(it[0], it[1], it[2], it[3], it[4], this) }
        group<TextView>(R.id.g22) {
            ColorsClickListener22(this, it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7],
                it[8] as Button, it[9] as Button, it[10] as Button, it[11] as Button, it[12] as Button)
        }
        group<TextView>(R.id.g26) {
            ColorsClickListener26(this, it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7],
                it[8] as Button, it[9] as Button, it[10] as Button, it[11] as Button)
        }
        initInterstitialAd()
        initInterstitialAd1()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> group(id: Int, listener: (List<T>) -> View.OnClickListener) {
        // Each child is cast to T unchecked, so a child of another type fails only where it is
        // used as that type. One listener serves the whole group.
        val group = findViewById<ViewGroup>(id)!!
        val controls = List(group.childCount) { group.getChildAt(it) as T }
        val clickListener = listener(controls)
        for (control in controls) control.setOnClickListener(clickListener)
    }

    fun editValue(value: Int) {
        mValue = value
        // Shows the chosen value on the bar; SeekBar clamps it to its own range.
        mSeekBar!!.progress = mValues[value].get()
    }

    // Runs on the photo as picked, so that runs do not stack.
    fun applyEffect() {
        // Requires a picked photo; ColorsView opens this screen only once one exists.
        val bitmap = Const.bmp_view!!
        if (mEffect == 3) {
            mModifyImageView!!.setImageBitmap(bitmap)
            return
        }
        val width = bitmap.width
        val height = bitmap.height
        // One Int per pixel, row by row: a 40 x 40 photo gives 1,600.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        mColors = pixels
        mProgressDialog = ProgressDialog.show(this, null, "Please wait")
        when (mEffect) {
            0 -> MotionBlurThread(this, width, height)
            1 -> SmartBlurThread(this, width, height)
            else -> HighPassFilterThread(this, width, height)
        }.start()
    }

    /**
     * Each step is 3.6 degrees, so 25 gives 90 degrees, about 1.571 radians.
     */
    fun getAngle(value: Int) = Math.toRadians(value * 3.6).toFloat()

    /**
     * Each step is 0.9 degrees, so 100 gives 90 degrees.
     */
    fun getRotation(value: Int) = Math.toRadians(value * 0.9).toFloat()

    /**
     * For example, 50 gives 0.5.
     */
    fun getCenterAndZoom(value: Int) = value / 100f

    fun initInterstitialAd() = loadAd(this) { mInterstitialAd = it }

    fun initInterstitialAd1() = loadAd(this) { mInterstitialAd1 = it }

    fun imgsave() {
        // Captures the frame with any bubbles on it, saves that to the gallery and shows it in
        // place of the effect.
        val bitmap = picture(mFrame!!)
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Photo Editor", null)
        mModifyImageView!!.setImageBitmap(bitmap)
        Toast.makeText(this, "Saved to the gallery", Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Back does not leave the screen here; each answer hands its own callback to showAd1.
        AlertDialog.Builder(this).setMessage("Save the photo?")
            .setPositiveButton("Save") { _, _ -> showAd1(BackPressedInterstitialCallback(this)) }
            .setNegativeButton("Discard") { dialog, _ -> showAd1(BackPressedDialogCallback(dialog as Dialog, this)) }
            .show()
    }

    private fun showAd1(callback: FullScreenContentCallback) {
        val ad = mInterstitialAd1
        // With no ad loaded, the callback runs at once as if an ad had been closed, so either
        // answer still completes.
        if (ad == null) return callback.onAdDismissedFullScreenContent()
        ad.show(this)
        ad.fullScreenContentCallback = callback
    }
}

// A failed load leaves the field as it was, null.
fun loadAd(context: Context, loaded: (InterstitialAd) -> Unit) {
    // On success the lambda runs later and stores the ad in the caller's field.
    InterstitialAd.load(context, "interstitial", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) = loaded(interstitialAd)
    })
}

fun picture(view: View): Bitmap {
    // The view must be laid out already, because Bitmap.createBitmap throws for a zero width or
    // height.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}
