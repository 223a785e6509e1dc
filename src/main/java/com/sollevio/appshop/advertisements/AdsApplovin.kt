/*
 * Shows AppLovin banner and MREC ads in frame layouts of the given activity, and preloads and
 * shows interstitials gated by the shared AdsController.adCounter. loadApplovinInterstitial
 * creates the dialog and requests an ad, which its listener stores in currentAd.
 * showApplovinInterstitial shows that ad only when the counter matches UtilsData.adsCount and an
 * ad is stored; after the ad closes it preloads the next one and opens the intent. Zone ids are
 * read from UtilsData at call time, and AdsController.getData overwrites them.
 */
package com.sollevio.appshop.advertisements

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.sollevio.appshop.R
import com.sollevio.appshop.advertisements.UtilsData.adsApplovinBanner
import com.sollevio.appshop.advertisements.UtilsData.adsApplovinInterstitial

object AdsApplovin {
    /**
     * The dialog used for showing; each loadApplovinInterstitial call replaces it.
     */
    private var interstitialAdApplovin: AppLovinInterstitialAdDialog? = null
    /**
     * The last loaded interstitial; it stays null until a load succeeds and is set back to null by
     * a failed load, which makes showApplovinInterstitial skip the ad.
     */
    private var currentAd: AppLovinAd? = null

    /** Initialized Applovin Banner Ads */
    fun loadApplovinBanner(activity: Activity) {
        val adView = AppLovinAdView(AppLovinAdSize.BANNER, adsApplovinBanner, activity)
        val widthPx = FrameLayout.LayoutParams.MATCH_PARENT
        // Full width, with the 50 dp height converted to pixels for the device density, e.g. 150
        // px at density 3.
        val heightPx = AppLovinSdkUtils.dpToPx(activity, 50)
        adView.id = ViewCompat.generateViewId()
        // The activity's layout must contain R.id.frameBanner, otherwise addView below is called
        // on null and throws.
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameBanner)
        frameLayout.addView(adView, FrameLayout.LayoutParams(widthPx, heightPx))

        adView.setAdLoadListener(object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {

            }

            override fun failedToReceiveAd(errorCode: Int) {

            }
        })
        adView.setAdDisplayListener(object : AppLovinAdDisplayListener {
            override fun adHidden(ad: AppLovinAd) {

            }

            override fun adDisplayed(ad: AppLovinAd) {

            }

        })
        // The view is already attached, so it stays in the frame whether or not an ad arrives; the
        // listeners above do nothing.
        adView.loadNextAd();
    }

    /** Initialized Applovin Native Ads */
    fun loadApplovinNative(activity: Activity) {
        // The MREC view uses the banner zone id, adsApplovinBanner.
        val nativeAdView = AppLovinAdView(AppLovinAdSize.MREC, adsApplovinBanner, activity)
        val widthPx = AppLovinSdkUtils.dpToPx(activity, 300)
        val heightPx = AppLovinSdkUtils.dpToPx(activity, 250)
        nativeAdView.id = ViewCompat.generateViewId()
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameNative)
        frameLayout.addView(nativeAdView, FrameLayout.LayoutParams(widthPx, heightPx))

        nativeAdView.setAdLoadListener(object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                // The frame is made visible only here, so after a failed load it keeps the
                // visibility the layout gave it.
                frameLayout.visibility = View.VISIBLE
            }

            override fun failedToReceiveAd(errorCode: Int) {

            }
        })
        nativeAdView.setAdDisplayListener(object : AppLovinAdDisplayListener {
            override fun adHidden(ad: AppLovinAd) {

            }

            override fun adDisplayed(ad: AppLovinAd) {

            }

        })
        nativeAdView.loadNextAd();
    }

    /** Initialized Applovin Interstitial Ads */
    fun loadApplovinInterstitial(activity: Activity) {
        val listener = object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                currentAd = ad
            }

            override fun failedToReceiveAd(errorCode: Int) {
                currentAd = null
            }
        }

        interstitialAdApplovin = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity)
        // Loading is asynchronous: currentAd is filled only when adReceived runs, so a show call
        // made before that skips the ad.
        AppLovinSdk.getInstance(activity).adService.loadNextAdForZoneId(adsApplovinInterstitial, listener)
    }

    fun showApplovinInterstitial(activity: Activity, intent: Intent?) {
        // The ad shows only on exact equality, e.g. adsCount 3 and adCounter 3. This method never
        // advances the counter and only resets it to 1 after showing.
        if (AdsController.adCounter == UtilsData.adsCount && currentAd != null) {
            AdsController.adCounter = 1
            // This non-cancelable dialog stays up until adDisplayed dismisses it.
            val progressDialog = ProgressDialog(activity)
            progressDialog.setMessage("Loading ads...")
            progressDialog.setCancelable(false)
            progressDialog.show()

            interstitialAdApplovin?.showAndRender(currentAd)
            interstitialAdApplovin?.setAdDisplayListener(object : AppLovinAdDisplayListener {
                override fun adDisplayed(ad: AppLovinAd) {
                    progressDialog.dismiss()
                }

                // The next screen opens only after the ad is closed, and a new interstitial is
                // requested first.
                override fun adHidden(ad: AppLovinAd) {
                    loadApplovinInterstitial(activity)
                    startActivity(activity, intent)
                }
            })

        } else {
            // If the ad is not due or none is loaded, the intent opens at once.
            startActivity(activity, intent)
        }
    }

    private fun startActivity(activity: Activity, intent: Intent?) {
        // A null intent opens nothing.
        intent?.let { activity.startActivity(it) }
    }
}
