// Stand-in for AppLovin MAX's native ads (com.applovin.mediation.nativeAds), an ad service that is not rebuilt
// here: a load hands the listener a blank native ad view at once.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
}

class MaxNativeAdLoader(adUnitId: String?, private val context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onNativeAdLoaded(MaxNativeAdView(context), object : MaxAd {})
    }

    fun destroy(ad: MaxAd?) {}
}
