package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer

/**
 * Delays for millisInFuture with 50 ms ticks, then either shows the loaded ad or goes straight to
 * sharing.
 */
class ShareCountdownTimer101(
    private val colors: Colors, private val addialog: Dialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 50) {
    override fun onFinish() { // Show the interstitial if loaded, else go straight to the share screen
        if (colors.mInterstitialAd != null) {
            // The callback is set right after show; it is read when the ad closes, not when it
            // opens.
            colors.mInterstitialAd!!.show(colors)
            colors.mInterstitialAd!!
                .fullScreenContentCallback =
                ShareAdCallback101(colors, addialog)
        } else {
            colors.startActivity(Intent(colors, share::class.java))
            addialog.cancel()
            // No ad was ready, so a new load starts for the next share.
            colors.initInterstitialAd()
        }
    }

    override fun onTick(millisUntilFinished: Long) { // millisUntilFinished    The amount of time until finished.
    }
}
