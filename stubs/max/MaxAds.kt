// Stand-in for AppLovin MAX's banners and interstitials (com.applovin.mediation.ads), an ad service that is not
// rebuilt here. A load gives a blank ad at once and tells the listener onAdLoaded; an interstitial's show posts
// "displayed" and then "hidden" to the main looper, as if the user closed it at once.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(adUnitId: String?, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onAdLoaded(object : MaxAd {})
    }
}

class MaxInterstitialAd(adUnitId: String?, activity: Activity) {
    private var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = true
        listener?.onAdLoaded(object : MaxAd {})
    }

    fun showAd() {
        val ad = object : MaxAd {}
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { listener?.onAdDisplayed(ad) }
        mainHandler.post { listener?.onAdHidden(ad) }
    }
}
