// Stand-in for the AppLovin SDK (com.applovin.sdk), an ad service that is not rebuilt here: only the members
// that AdsApplovin and AdsMax call. A load gives a blank ad at once; dpToPx really converts.
package com.applovin.sdk

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

interface AppLovinAd

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}

interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd)
    fun adHidden(ad: AppLovinAd)
}

enum class AppLovinAdSize { BANNER, MREC }

object AppLovinSdkUtils {
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
}

class AppLovinAdService {
    fun loadNextAdForZoneId(zoneId: String?, listener: AppLovinAdLoadListener) {
        listener.adReceived(object : AppLovinAd {})
    }
}

class AppLovinSdk private constructor() {
    val adService = AppLovinAdService()

    fun setMediationProvider(mediationProvider: String) {}

    companion object {
        private val sdk = AppLovinSdk()

        fun getInstance(context: Context) = sdk

        fun initializeSdk(context: Context, listener: () -> Unit) = listener()
    }
}
