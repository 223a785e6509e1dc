// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: only the members that
// AdsAdmob calls. A load gives a blank ad at once.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

enum class AdSize { BANNER }

open class AdError

class LoadAdError : AdError()

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** A blank banner. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(request: AdRequest) {}
}

class AdLoader private constructor(private val listener: NativeAd.OnNativeAdLoadedListener?) {
    fun loadAd(request: AdRequest) {
        // Calls back at once in this stub; the real loader answers asynchronously.
        listener?.onNativeAdLoaded(NativeAd())
    }

    class Builder(context: Context, adUnitId: String?) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
