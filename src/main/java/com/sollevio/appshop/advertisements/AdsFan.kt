/*
 * Serves Facebook Audience Network ads: a 50dp banner in frameBanner, a native ad bound into an
 * inflated ui_fan layout in frameNative, and an interstitial shown only when
 * AdsController.adCounter equals UtilsData.adsCount. loadFanInterstitial must run before
 * showFanInterstitial, because the show path dereferences fbInterstitialAd with !!. When the
 * interstitial is actually shown, the activity and intent are stored in fields so the dismiss
 * callback can start the intent later; in every other case the intent is started at once and a new
 * ad is requested.
 */
package com.sollevio.appshop.advertisements

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.sollevio.appshop.R

object AdsFan {
    /**
     * Shared by the load and show paths; it stays null until loadFanInterstitial runs.
     */
    var fbInterstitialAd: InterstitialAd? = null
    /**
     * Set by showFanInterstitial just before show() and read later in onInterstitialDismissed;
     * together with interstitialIntent it holds only the most recent shown pair.
     */
    private var interstitialActivity: Activity? = null
    private var interstitialIntent: Intent? = null

    fun initializedFan(activity: Activity) {
        AudienceNetworkAds.initialize(activity)
    }

    fun loadFanBanner(activity: Activity) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameBanner)
        // Each call adds another AdView to the frame without removing earlier ones.
        val adView = AdView(activity, UtilsData.adsFanBanner, AdSize.BANNER_HEIGHT_50)
        frameLayout.addView(adView)
        adView.loadAd()
    }


    fun loadFanNative(activity: Activity) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.frameNative)
        val nativeAd = NativeAd(activity, UtilsData.adsFanNative)
        // The native frame is made visible only inside onAdLoaded, so a failed load leaves it as
        // it was.
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                        if (nativeAd.isAdLoaded) {
                            // Clears any earlier view registration on this ad before
                            // registerViewForInteraction binds the new layout.
                            nativeAd.unregisterView()
                            frameLayout.setVisibility(View.VISIBLE);
                            // Inflated with attachToRoot false so it gets the frame's layout
                            // params, then added explicitly on the next line.
                            val nativeAdLayout = LayoutInflater.from(activity).inflate(R.layout.ui_fan, frameLayout, false) as LinearLayout
                            frameLayout.addView(nativeAdLayout)

                            val adChoicesContainer: LinearLayout =
                                nativeAdLayout.findViewById(R.id.ad_choices_container)
                            // The options view needs a NativeAdLayout; a new, unattached one is
                            // created here for that purpose only.
                            val mNativeAdLayout = NativeAdLayout(activity)
                            val adOptionsView = AdOptionsView(activity, nativeAd, mNativeAdLayout)
                            // Emptying the container first keeps exactly one options view at index
                            // 0.
                            adChoicesContainer.removeAllViews()
                            adChoicesContainer.addView(adOptionsView, 0)
                            val nativeAdIcon: MediaView = nativeAdLayout.findViewById(R.id.native_ad_icon)
                            val nativeAdTitle: TextView = nativeAdLayout.findViewById(R.id.native_ad_title)
                            val nativeAdMedia: MediaView = nativeAdLayout.findViewById(R.id.native_ad_media)
                            val nativeAdSocialContext: TextView =
                                nativeAdLayout.findViewById(R.id.native_ad_social_context)
                            val nativeAdBody: TextView = nativeAdLayout.findViewById(R.id.native_ad_body)
                            val sponsoredLabel: TextView =
                                nativeAdLayout.findViewById(R.id.native_ad_sponsored_label)
                            val nativeAdCallToAction: Button = nativeAdLayout.findViewById(R.id.native_ad_call_to_action)
                            nativeAdTitle.text = nativeAd.advertiserName
                            nativeAdBody.text = nativeAd.adBodyText
                            nativeAdSocialContext.text = nativeAd.adSocialContext
                            nativeAdCallToAction.visibility =
                                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                            nativeAdCallToAction.text = nativeAd.adCallToAction
                            sponsoredLabel.text = nativeAd.sponsoredTranslation

                            // Only the title and the call-to-action button react to clicks; body,
                            // social context and sponsored label do not.
                            val clickableViews: MutableList<View> = ArrayList()
                            clickableViews.add(nativeAdTitle)
                            clickableViews.add(nativeAdCallToAction)

                            // The media view and icon are handed to the SDK, which fills them
                            // itself; they are not set above.
                            nativeAd.registerViewForInteraction(
                                nativeAdLayout,
                                nativeAdMedia,
                                nativeAdIcon,
                                clickableViews
                            )
                        }
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                    }
                })
                .build()
        )
    }



    fun loadFanInterstitial(activity: Activity) {
        // Each call replaces the stored ad with a new instance for UtilsData.adsFanInterstitial.
        fbInterstitialAd = InterstitialAd(activity, UtilsData.adsFanInterstitial)
        fbInterstitialAd!!.loadAd(
            fbInterstitialAd!!
                .buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        // Interstitial displayed callback
                    }

                    // Requests the next ad first, then starts the intent saved by
                    // showFanInterstitial.
                    override fun onInterstitialDismissed(ad: Ad) {
                        // Interstitial dismissed callback
                        fbInterstitialAd!!.loadAd()
                        startActivity(interstitialActivity!!, interstitialIntent)
                    }

                    // Any load or display error immediately requests a new ad, so a later show may
                    // find one ready.
                    override fun onError(ad: Ad, adError: AdError) {
                        // Ad error callback
                        fbInterstitialAd!!.loadAd()
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    override fun onAdClicked(ad: Ad) {
                        // Ad clicked callback
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Ad impression logged callback
                    }
                })
                .build()
        )
    }

    fun showFanInterstitial(activity: Activity, intent: Intent?) {
        // Example with adsCount 3: counter 3 and ad loaded shows the ad, resets the counter to 1
        // and defers the intent until dismissal; counter 3 but not loaded resets to 1, reloads and
        // starts the intent now; counter 2 changes nothing and starts the intent now.
        if (AdsController.adCounter == UtilsData.adsCount && fbInterstitialAd!!.isAdLoaded) {
            AdsController.adCounter = 1
            interstitialActivity = activity
            interstitialIntent = intent
            fbInterstitialAd!!.show()
        } else {
            // The counter is reset here even when no ad is shown, so a missed turn is not carried
            // over; this method never increments it.
            if (AdsController.adCounter == UtilsData.adsCount) AdsController.adCounter = 1
            fbInterstitialAd!!.loadAd()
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
