/*
 * Holds process-wide mutable settings in one singleton: a source address, an app identifier, a
 * switch value, and ad unit strings for several ad networks.
 */
package com.sollevio.appshop.advertisements

object UtilsData {
    var url: String = "https://config.example/store/products.json"
    var ONESIGNAL_APP_ID: String = "YOUR_ONESIGNAL_APP_ID"
    /**
     * Every nullable field from here on starts as null, so any reader must handle the unset case.
     */
    var activeApp: String? = null
    var adsSwitch: String? = null
    var adsMaxBanner: String? = null
    var adsMaxInterstitial: String? = null
    var adsMaxNative: String? = null
    var adsAdmobBanner: String? = null
    var adsAdmobInterstitial: String? = null
    var adsAdmobNative: String? = null
    var adsFanBanner: String? = null
    var adsFanInterstitial: String? = null
    var adsFanNative: String? = null
    var adsApplovinBanner: String? = null
    var adsApplovinInterstitial: String? = null
    /**
     * Starts at zero.
     */
    var adsCount: Int = 0
}
