// Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: only the
// members that AdsFan calls. A load drops the ad that was loaded and posts a blank one with onAdLoaded to the main
// looper; an interstitial shows once, only when loaded, and posts "displayed" and then "dismissed", as if the user
// closed it at once.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface Ad

class AdError

enum class AdSize { BANNER_HEIGHT_50 }

object AudienceNetworkAds {
    fun initialize(context: Context) {}
}

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

class LoadAdConfig<L : AdListener> {
    var listener: L? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }

    fun build() = this
}

abstract class LoadableAd<L : AdListener> : Ad {
    var isAdLoaded = false
        protected set
    protected var listener: L? = null

    fun buildLoadAdConfig() = LoadAdConfig<L>()

    fun loadAd(config: LoadAdConfig<L>? = null) {
        config?.let { listener = it.listener }
        isAdLoaded = false
        Handler(Looper.getMainLooper()).post {
            isAdLoaded = true
            listener?.onAdLoaded(this)
        }
    }
}

class InterstitialAd(context: Context, placementId: String?) : LoadableAd<InterstitialAdListener>() {
    fun show() {
        if (!isAdLoaded) return
        isAdLoaded = false
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { listener?.onInterstitialDisplayed(this) }
        mainHandler.post { listener?.onInterstitialDismissed(this) }
    }
}

class NativeAd(context: Context, placementId: String?) : LoadableAd<NativeAdListener>() {
    /**
     * Always null in this stub; the real ad fills these from the loaded ad.
     */
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adSocialContext: String? = null
    val adCallToAction: String? = null
    val sponsoredTranslation: String? = null

    fun hasCallToAction() = adCallToAction != null

    fun unregisterView() {}

    fun registerViewForInteraction(view: View, mediaView: MediaView, iconView: MediaView, clickableViews: List<View>) {}
}

/** A blank banner. */
class AdView(context: Context, placementId: String?, adSize: AdSize) : FrameLayout(context) {
    /**
     * Does nothing in this stub; the real banner requests an ad.
     */
    fun loadAd() {}
}

class NativeAdLayout(context: Context) : FrameLayout(context)

class AdOptionsView(context: Context, nativeAd: NativeAd, nativeAdLayout: NativeAdLayout) : FrameLayout(context)

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
