package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Either way the ad ends, dismissed or failed, the share screen opens and the waiting dialog
 * closes.
 */
class ShareAdCallback112(private val colors: Colors, private val addialog: Dialog) :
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
