package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * On dismissal, the dialog is closed before the activity finishes so it does not outlive its
 * window.
 */
class BackPressedDialogCallback(
    private val dialog: Dialog,
    private val colors: Colors
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() { // Called when fullscreen content is dismissed.
        dialog.cancel()
        colors.finish()
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }

    /**
     * A failed show leaves the activity open; it only clears the ad and requests another.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) { // Called when fullscreen content failed to show.
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }

    override fun onAdShowedFullScreenContent() { // Called when fullscreen content is shown.
        colors.mInterstitialAd1 = null
        colors.initInterstitialAd1()
    }
}
