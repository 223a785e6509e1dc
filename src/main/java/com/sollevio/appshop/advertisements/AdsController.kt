/*
 * Fetches ad configuration as JSON with Volley, stores it in UtilsData and routes ad loading and
 * interstitial display to one network chosen by adsSwitch. loadAds and showAdsInterstitial read
 * adsSwitch at call time, so they act on the config only after getData's response has arrived.
 * When ActiveApp is "yes", getData replaces the calling activity with ActivityLanguages after 3
 * seconds. adCounter is shared state that the network show methods compare against adsCount.
 */
package com.sollevio.appshop.advertisements

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.Toast

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.sollevio.appshop.activities.ActivityLanguages
import com.sollevio.appshop.advertisements.UtilsData.activeApp
import com.sollevio.appshop.advertisements.UtilsData.adsAdmobBanner
import com.sollevio.appshop.advertisements.UtilsData.adsAdmobInterstitial
import com.sollevio.appshop.advertisements.UtilsData.adsAdmobNative
import com.sollevio.appshop.advertisements.UtilsData.adsApplovinBanner
import com.sollevio.appshop.advertisements.UtilsData.adsApplovinInterstitial
import com.sollevio.appshop.advertisements.UtilsData.adsCount
import com.sollevio.appshop.advertisements.UtilsData.adsFanBanner
import com.sollevio.appshop.advertisements.UtilsData.adsFanInterstitial
import com.sollevio.appshop.advertisements.UtilsData.adsFanNative
import com.sollevio.appshop.advertisements.UtilsData.adsMaxBanner
import com.sollevio.appshop.advertisements.UtilsData.adsMaxInterstitial
import com.sollevio.appshop.advertisements.UtilsData.adsMaxNative
import com.sollevio.appshop.advertisements.UtilsData.adsSwitch
import com.sollevio.appshop.advertisements.UtilsData.url

object AdsController {
    /**
     * AdsApplovin shows an interstitial only when this equals adsCount, and it resets the value to
     * 1 afterwards.
     */
    var adCounter = 1

    /**
     * The property's own setter already has the JVM signature setAdCounter(int), so this method is
     * renamed on the JVM to avoid a clash; Kotlin callers still use setAdCounter.
     */
    @JvmName("updateAdCounter")
    fun setAdCounter(count: Int) {
        adCounter = count
    }

    /** Remote Config Data */
    fun getData(activity: Activity) {
        // Each call creates a new request queue.
        val queue = Volley.newRequestQueue(activity)
        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                try {
                    // A missing "data" key throws JSONException, which is handled by the catch
                    // below.
                    val dataArray = response.getJSONArray("data")
                    // Every element overwrites the same fields, so the last object's values win.
                    // An empty array leaves all values, including activeApp, unchanged.
                    for (i in 0 until dataArray.length()) {
                        val config = dataArray.getJSONObject(i)
                        adsAdmobInterstitial = config.getString("AdmobInterstitial")
                        adsAdmobNative = config.getString("AdmobNative")
                        adsAdmobBanner = config.getString("AdmobBanner")

                        adsFanInterstitial = config.getString("FanInterstitial")
                        adsFanNative = config.getString("FanNative")
                        adsFanBanner = config.getString("FanBanner")

                        adsApplovinInterstitial = config.getString("ApplovinInterstitial")
                        adsApplovinBanner = config.getString("ApplovinBanner")

                        adsMaxInterstitial = config.getString("MaxInterstitial")
                        adsMaxBanner = config.getString("MaxBanner")
                        adsMaxNative = config.getString("MaxNative")


                        adsCount = config.getInt("AdsCount")
                        activeApp = config.getString("ActiveApp")
                        adsSwitch = config.getString("Switch")
                    }

                    // Only the exact string "yes" navigates; for any other value the calling
                    // activity stays open with no message.
                    if (activeApp == "yes") {
                        // Volley delivers responses on the main thread, so Handler() uses the main
                        // looper and the 3000 ms delay runs there.
                        Handler().postDelayed({
                            val intent = Intent(activity, ActivityLanguages::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            activity.startActivity(intent)
                            // finish removes the calling activity, so Back does not return to it.
                            activity.finish()
                        }, 3000)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "There is something wrong with the server", Toast.LENGTH_LONG).show()
                }
            }
        ) { Log.e("VOLLEY", "ERROR") }
        // Caching is disabled, so every call fetches the current config from the server.
        jsonObjectRequest.setShouldCache(false)
        queue.add(jsonObjectRequest)
    }

    /** Load all the ads in the categories */
    fun loadAds(activity: Activity, interstitialAd: Boolean, bannerAd: Boolean, nativeAd: Boolean) {
        /** Interstitial Ads */
        if (interstitialAd) {
            // Values other than the four network names load nothing. Each network is initialized
            // before loading, except AppLovin, which has no initializer call here.
            when (adsSwitch) {
                "fan" -> {
                    AdsFan.initializedFan(activity)
                    AdsFan.loadFanInterstitial(activity)
                }
                "admob" -> {
                    AdsAdmob.initializedAdmob(activity)
                    AdsAdmob.loadAdmobInterstitial(activity)
                }
                "applovin" -> {
                    AdsApplovin.loadApplovinInterstitial(activity)
                }
                "max" -> {
                    AdsMax.initializedMax(activity)
                    AdsMax.loadMaxInterstitial(activity)
                }
                "stop" -> adsSwitch == "stop"
            }

        }
        /** Banner Ads */
        if (bannerAd) {
            // Banner loading uses the same switch. For AppLovin, the layout must contain
            // R.id.frameBanner.
            when (adsSwitch) {
                "admob" -> {
                    AdsAdmob.initializedAdmob(activity)
                    AdsAdmob.loadAdmobBanner(activity)
                }
                "fan" -> {
                    AdsFan.initializedFan(activity)
                    AdsFan.loadFanBanner(activity)
                }
                "applovin" -> {
                    AdsApplovin.loadApplovinBanner(activity)
                }
                "max" -> {
                    AdsMax.initializedMax(activity)
                    AdsMax.loadMaxBanner(activity)
                }
                "stop" -> adsSwitch == "stop"
            }
        }
        /** Native Ads */
        if (nativeAd) {
            // Native loading uses the same switch. For AppLovin, the layout must contain
            // R.id.frameNative.
            when (adsSwitch) {
                "admob" -> {
                    AdsAdmob.initializedAdmob(activity)
                    AdsAdmob.loadAdmobNative(activity)
                }
                "fan" -> {
                    AdsFan.initializedFan(activity)
                    AdsFan.loadFanNative(activity)
                }
                "applovin" -> {
                    AdsApplovin.loadApplovinNative(activity)
                }
                "max" -> {
                    AdsMax.initializedMax(activity)
                    AdsMax.loadMaxNative(activity)
                }
                "stop" -> adsSwitch == "stop"
            }
        }
    }

    /** Show the interstitial ad of the selected network */
    fun showAdsInterstitial(activity: Activity, intent: Intent?) {
        // For "stop" the intent opens directly. For an unmatched value nothing happens and the
        // intent is never started.
        when (adsSwitch) {
            "admob" -> AdsAdmob.showAdmobInterstitial(activity, intent)
            "fan" -> AdsFan.showFanInterstitial(activity, intent)
            "applovin" -> AdsApplovin.showApplovinInterstitial(activity, intent)
            "max" -> AdsMax.showMaxInterstitial(activity, intent)
            "stop" -> intent?.let { activity.startActivity(it) }
        }
    }
}
