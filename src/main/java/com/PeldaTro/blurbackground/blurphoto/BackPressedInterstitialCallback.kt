/*
 * Handles an interstitial ad's full-screen events on the Colors screen. After the ad is dismissed,
 * it saves the image, snapshots the edited view into Const.bmp_view and closes the screen.
 * Whatever the outcome, it clears the used ad and starts loading another.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.graphics.Bitmap
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class BackPressedInterstitialCallback(private val colors: Colors) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() { // Called when fullscreen content is dismissed.
        colors.imgsave()
        // The drawing cache must be enabled and built before drawingCache is read, and it is
        // destroyed only after createBitmap has used it.
        colors.mModifyImageView!!.isDrawingCacheEnabled = true
        colors.mModifyImageView!!.buildDrawingCache()
        val map = colors.mModifyImageView!!.drawingCache
        Const.bmp_view = Bitmap.createBitmap(map, 0, 0, map.width, map.height)
        colors.mModifyImageView!!.destroyDrawingCache()
        colors.finish()
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) { // Called when fullscreen content failed to show.
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }

    override fun onAdShowedFullScreenContent() { // Called when fullscreen content is shown.
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }
}
