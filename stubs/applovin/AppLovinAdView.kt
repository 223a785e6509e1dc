// Stand-in for the AppLovin SDK's views (com.applovin.adview), an ad service that is not rebuilt here: a blank
// ad view, and an interstitial whose show posts "displayed" and then "hidden" to the main looper, as if the
// user closed it at once.
package com.applovin.adview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(adSize: AppLovinAdSize, zoneId: String?, context: Context) : FrameLayout(context) {
    private var adLoadListener: AppLovinAdLoadListener? = null

    fun setAdLoadListener(listener: AppLovinAdLoadListener) {
        adLoadListener = listener
    }

    fun setAdDisplayListener(listener: AppLovinAdDisplayListener) {}

    fun loadNextAd() {
        adLoadListener?.adReceived(object : AppLovinAd {})
    }
}

class AppLovinInterstitialAdDialog {
    private var adDisplayListener: AppLovinAdDisplayListener? = null

    fun setAdDisplayListener(listener: AppLovinAdDisplayListener) {
        adDisplayListener = listener
    }

    fun showAndRender(ad: AppLovinAd?) {
        ad ?: return
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { adDisplayListener?.adDisplayed(ad) }
        mainHandler.post { adDisplayListener?.adHidden(ad) }
    }
}

object AppLovinInterstitialAd {
    fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog()
}
