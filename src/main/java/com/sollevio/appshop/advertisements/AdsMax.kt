/*
 * Serves AppLovin MAX ads with the same layout slots as AdsFan: a 50dp banner in frameBanner, a
 * native ad view in frameNative and a counter-gated interstitial. initializedMax selects the "max"
 * mediation provider and starts SDK initialization without waiting for it. nativeAd persists
 * across calls so each new native load destroys the previous ad before replacing it. The
 * interstitial listener is attached in showMaxInterstitial, capturing that call's activity and
 * intent so navigation happens when the ad closes or fails to display.
 */
package com.sollevio.appshop.advertisements

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.sollevio.appshop.R

object AdsMax {

    var interstitialAd: MaxInterstitialAd? = null
    /**
     * Holds the last loaded native ad so the next onNativeAdLoaded can destroy it before storing
     * the new one.
     */
    var nativeAd: MaxAd? = null

    fun initializedMax(activity: Activity) {
        val appLovinSdk = AppLovinSdk.getInstance(activity)
        appLovinSdk.setMediationProvider("max")
        // The completion callback is empty, so load calls made afterwards do not wait for
        // initialization.
        AppLovinSdk.initializeSdk(activity) { }
    }

    fun loadMaxBanner(activity: Activity) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameBanner)
        val adView = MaxAdView(UtilsData.adsMaxBanner, activity)
        adView.id = ViewCompat.generateViewId()
        // Width matches the parent; the MATCH_CONSTRAINT height is overridden in apply with 50dp
        // converted to pixels for this device.
        adView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply { height = AppLovinSdkUtils.dpToPx(activity, 50) }
        frameLayout.addView(adView, adView.layoutParams)
        adView.loadAd()

        // All callbacks are empty, so a failed banner load just leaves the frame without a visible
        // ad.
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdClicked(ad: MaxAd) {}
        })
    }

    fun loadMaxNative(activity: Activity) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameNative)
        val nativeAdLoader = MaxNativeAdLoader(UtilsData.adsMaxNative, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                frameLayout.setVisibility(View.VISIBLE);
                // Frees the previous native ad before its reference is overwritten.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd)
                }
                nativeAd = ad
                // Clearing the frame keeps only the newest native view shown.
                frameLayout.removeAllViews()
                frameLayout.addView(nativeAdView)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }

            override fun onNativeAdLoadFailed(adUnitId: String, maxError: MaxError) {
            }
        })
        nativeAdLoader.loadAd()
    }

    fun loadMaxInterstitial(activity: Activity) {
        interstitialAd = MaxInterstitialAd(UtilsData.adsMaxInterstitial, activity)
        // Each call replaces the stored interstitial with a new instance for
        // UtilsData.adsMaxInterstitial.
        interstitialAd?.loadAd()
    }

    fun showMaxInterstitial(activity: Activity, intent: Intent?) {
        // Unlike AdsFan, a null interstitialAd falls to the else branch instead of throwing. With
        // adsCount 3 and counter 3 and a ready ad, the ad is shown, the counter resets to 1 and
        // the intent waits for onAdHidden.
        if (AdsController.adCounter == UtilsData.adsCount && interstitialAd != null && interstitialAd!!.isReady) {
            AdsController.adCounter = 1
            interstitialAd?.showAd()
            // The listener is replaced on every show, so its callbacks use the activity and intent
            // of the latest call.
            interstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {

                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {
                    // Requests the next ad before navigating, so one can be ready for the next
                    // eligible show.
                    interstitialAd?.loadAd()
                    startActivity(activity, intent)
                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                    interstitialAd?.loadAd()
                }

                override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
                    // A display failure is handled like closing the ad, so the intent is still
                    // started.
                    onAdHidden(ad)
                }
            })
        } else {
            // Resets a counter that reached adsCount even though nothing was shown, then navigates
            // immediately.
            if (AdsController.adCounter == UtilsData.adsCount) AdsController.adCounter = 1
            interstitialAd?.loadAd()
            startActivity(activity, intent)
        }
    }

    /**
     * A null intent means no navigation; only the ad logic runs.
     */
    private fun startActivity(activity: Activity, intent: Intent?){
        intent?.let {
            activity.startActivity(intent)
        }
    }
}
