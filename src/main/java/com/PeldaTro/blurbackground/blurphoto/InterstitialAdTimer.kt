/*
 * Runs as a one-shot delay on a ColorsView and a dialog. Ticks every 50 ms do nothing, and only
 * onFinish acts.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

// When the countdown ends, shows the interstitial ad if one is loaded, then opens the share screen.
internal class InterstitialAdTimer(private val view: ColorsView, private val addDialog: Dialog,
                                   millis: Long) : CountDownTimer(millis, 50) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (view.mInterstitialAd != null) {
            view.mInterstitialAd!!.show(view)
            // The callback is attached right after show is called, so every later event of this ad
            // reaches it.
            view.mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Starts loading the next ad as soon as this one is on screen.
                    view.initInterstitialAd()
                }

                // A failed show and a dismissal both navigate to share and cancel the dialog.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    view.startActivity(Intent(view, share::class.java))
                    addDialog.cancel()
                }

                override fun onAdDismissedFullScreenContent() {
                    view.startActivity(Intent(view, share::class.java))
                    addDialog.cancel()
                }
            }
        } else {
            view.startActivity(Intent(view, share::class.java))
            addDialog.cancel()
            // With no ad loaded, it navigates at once and starts loading one for later.
            view.initInterstitialAd()
        }
    }
}
