// Stand-in for Google Mobile Ads' (AdMob's) interstitials, an ad service that is not rebuilt here. A load gives
// a blank ad at once; its first show posts "showed" and then "dismissed" to the main looper, as if the user closed it
// at once, and a later one posts "failed to show", as an ad shows only once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    private var shown = false

    fun show(activity: Activity) {
        val mainHandler = Handler(Looper.getMainLooper())
        if (shown) {
            mainHandler.post { fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError()) }
            return
        }
        shown = true
        mainHandler.post { fullScreenContentCallback?.onAdShowedFullScreenContent() }
        mainHandler.post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        fun load(context: Context, adUnitId: String?, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Answers synchronously here; the real load calls back asynchronously after a network
            // request.
            callback.onAdLoaded(InterstitialAd())
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
