package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Dismissal and failure both open the share screen and close the waiting dialog; showing the ad
 * only triggers a reload.
 */
class ShareAdCallback105(private val colors: Colors, private val addialog: Dialog) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() { // Called when fullscreen content is dismissed.
        colors.startActivity(Intent(colors, share::class.java))
        addialog.cancel()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) { // Called when fullscreen content failed to show.
        colors.startActivity(Intent(colors, share::class.java))
        addialog.cancel()
    }

    override fun onAdShowedFullScreenContent() { // Called when fullscreen content is shown.
        colors.initInterstitialAd()
    }
}
