/*
 * Drives the app from the language screen through the agreement screen to the gender screen, once
 * for each ad network that Switch names. For every screen it checks which banner or native view
 * fills each frame, and that each move waits for the interstitial to close. goThrough holds the
 * shared path and takes the expected banner class and a native-view check as parameters. The admob
 * failure test uses up the held ad first, so the move's own show fails and must still navigate.
 * The last test checks that Switch "stop" leaves both frames empty.
 */
package com.sollevio.appshop

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.sollevio.appshop.activities.ActivityAgree
import com.sollevio.appshop.activities.ActivityGender
import com.sollevio.appshop.advertisements.AdsAdmob
import com.sollevio.appshop.advertisements.AdsController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ads of each network that the config's Switch names, from the language screen to the gender screen. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * getChildAt(0) gives null for an empty frame, which the "stop" test relies on.
     */
    private fun Activity.ad(frame: Int): View? = findViewById<FrameLayout>(frame).getChildAt(0)

    /** With AdsCount 3 each move shows the interstitial and goes on once it is closed; with another, at once. */
    private fun goThrough(network: String, banner: Class<out View>, isNative: (View?) -> Boolean) {
        val languages = startApp(StubServer.config(network))
        assertTrue(banner.isInstance(languages.ad(R.id.frameBanner)))
        languages.click(R.id.btnNext)
        assertEquals(1, AdsController.adCounter)
        // The move waits for the interstitial's closing callback, which is posted to the main
        // looper. Nothing has started until idleFor below runs it.
        assertNull(shadowOf(languages).peekNextStartedActivity())
        idleFor(1)
        val agreement = languages.opened(ActivityAgree::class.java)
        assertTrue(isNative(agreement.ad(R.id.frameNative)))
        agreement.click(R.id.btnAgree)
        assertNull(shadowOf(agreement).peekNextStartedActivity())
        idleFor(1)
        val gender = agreement.opened(ActivityGender::class.java)
        assertTrue(banner.isInstance(gender.ad(R.id.frameBanner)))

        val other = startApp(StubServer.config(network, adsCount = 2))
        other.click(R.id.btnNext)
        assertEquals(3, AdsController.adCounter)
        other.opened(ActivityAgree::class.java).click(R.id.btnAgree)
    }

    @Test
    fun admob() = goThrough("admob", com.google.android.gms.ads.AdView::class.java) {
        it is NativeAdView && it.findViewById<View>(R.id.ad_headline) != null
    }

    @Test
    fun admobAdThatFailsToShowStillMovesOn() {
        val languages = startApp(StubServer.config("admob"))
        // This show spends the ad's only successful show. The show triggered by btnNext then posts
        // the failure callback, and that callback must open ActivityAgree.
        AdsAdmob.admobInterstitialAd!!.show(languages)
        idleFor(1)
        languages.click(R.id.btnNext)
        idleFor(1)
        languages.opened(ActivityAgree::class.java)
    }

    @Test
    fun fan() = goThrough("fan", com.facebook.ads.AdView::class.java) { it?.findViewById<View>(R.id.native_ad_title) != null }

    @Test
    fun applovin() = goThrough("applovin", AppLovinAdView::class.java) { it is AppLovinAdView }

    @Test
    fun max() = goThrough("max", MaxAdView::class.java) { it is MaxNativeAdView }

    @Test
    fun stopShowsNoAdAndGoesOnAtOnce() {
        val languages = startApp()
        assertNull(languages.ad(R.id.frameBanner))
        languages.click(R.id.btnNext)
        val agreement = languages.opened(ActivityAgree::class.java)
        assertNull(agreement.ad(R.id.frameNative))
    }
}
