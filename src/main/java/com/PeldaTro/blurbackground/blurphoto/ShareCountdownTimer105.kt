package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer

/**
 * Waits millisInFuture, then shows the ad if one is loaded; otherwise opens the share screen and
 * requests an ad.
 */
class ShareCountdownTimer105(private val colors: Colors, private val addialog: Dialog, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 50) {
    override fun onFinish() { // Show the interstitial if loaded, else go straight to the share screen
        if (colors.mInterstitialAd != null) {
            colors.mInterstitialAd!!.show(colors)
            colors.mInterstitialAd!!.fullScreenContentCallback = ShareAdCallback105(colors, addialog)
        } else {
            colors.startActivity(Intent(colors, share::class.java))
            addialog.cancel()
            colors.initInterstitialAd()
        }
    }

    override fun onTick(millisUntilFinished: Long) { // millisUntilFinished    The amount of time until finished.
    }
}
