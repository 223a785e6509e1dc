/*
 * Loads AdMob ads into an activity's frames and controls when an interstitial plays between
 * screens. The banner goes into frameBanner, and the native ad is inflated from ui_admob into
 * frameNative. loadAdmobInterstitial fills the shared admobInterstitialAd field.
 * showAdmobInterstitial plays that ad only when AdsController.adCounter equals UtilsData.adsCount,
 * and it starts the given intent after the ad is dismissed or fails to show. Otherwise it starts
 * the intent at once. Every path through showAdmobInterstitial requests a new interstitial, so a
 * later move can have one ready.
 */
package com.sollevio.appshop.advertisements

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.sollevio.appshop.R

object AdsAdmob {
    /**
     * Set by onAdLoaded, and cleared on a load failure or a dismissal. Null means there is no ad
     * to show, so showAdmobInterstitial moves on without one.
     */
    var admobInterstitialAd: InterstitialAd? = null

    fun initializedAdmob(activity: Activity) {
        MobileAds.initialize(activity)
    }

    fun loadAdmobBanner(activity: Activity) {
        // The activity's layout must have frameBanner. Each call adds another AdView without
        // removing the old one, so two calls stack two banners.
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameBanner)
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = UtilsData.adsAdmobBanner
        frameLayout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadAdmobNative(activity: Activity) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameNative)
        // The listener runs when the native ad arrives. It replaces whatever frameNative held and
        // makes the frame visible.
        val adLoader = AdLoader.Builder(activity, UtilsData.adsAdmobNative)
            .forNativeAd { nativeAd ->
                frameLayout.setVisibility(View.VISIBLE)
                // attachToRoot is false, so the view is added only once, by the addView call after
                // removeAllViews.
                val adView = LayoutInflater.from(activity).inflate(R.layout.ui_admob, frameLayout, false) as NativeAdView
                frameLayout.removeAllViews()
                frameLayout.addView(adView)

                val headline: TextView = adView.findViewById(R.id.ad_headline)
                val body: TextView = adView.findViewById(R.id.ad_body)
                val callToAction: Button = adView.findViewById(R.id.ad_call_to_action)
                headline.text = nativeAd.headline
                body.text = nativeAd.body
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                callToAction.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
                callToAction.text = nativeAd.callToAction

                // All asset views are registered before setNativeAd, which runs last, so the ad is
                // bound to a fully assigned view.
                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = callToAction
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.setNativeAd(nativeAd)
            }
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The result arrives through the callback. Until onAdLoaded or onAdFailedToLoad runs, the
     * field keeps its earlier value.
     */
    fun loadAdmobInterstitial(activity: Activity) {
        InterstitialAd.load(activity, UtilsData.adsAdmobInterstitial, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    admobInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobInterstitialAd = null
                }
            })
    }

    fun showAdmobInterstitial(activity: Activity, intent: Intent?) {
        // Example with adsCount 3: a counter of 3 with an ad loaded shows the ad and resets the
        // counter to 1. A counter of 3 with no ad goes to the else branch, which also resets it,
        // so that turn passes without an ad. A counter of 2 navigates at once and leaves the
        // counter unchanged.
        if (AdsController.adCounter == UtilsData.adsCount && admobInterstitialAd != null) {
            AdsController.adCounter = 1
            // The callback is attached before show so that the dismissal and failure callbacks
            // reach it.
            admobInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The field is cleared before reloading so the dismissed ad cannot be shown
                    // again.
                    admobInterstitialAd = null
                    loadAdmobInterstitial(activity)
                    startActivity(activity, intent)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show takes the dismissal path, so the user still moves on and a new
                    // ad is requested.
                    onAdDismissedFullScreenContent()
                }
            }
            admobInterstitialAd!!.show(activity)
        } else {
            if (AdsController.adCounter == UtilsData.adsCount) AdsController.adCounter = 1
            loadAdmobInterstitial(activity)
            startActivity(activity, intent)
        }
    }

    /**
     * A null intent means the call only shows or skips the ad, without navigating.
     */
    private fun startActivity(activity: Activity, intent: Intent?) {
        intent?.let {
            activity.startActivity(intent)
        }
    }
}
