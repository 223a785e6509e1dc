// Stand-in for the OneSignal push SDK, a push service that is not rebuilt here: it keeps what App gives it.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class LOG_LEVEL { NONE, VERBOSE }

    var logLevels: List<LOG_LEVEL> = emptyList()
        private set
    var context: Context? = null
        private set
    var oneSignalAppId: String? = null
        private set

    fun setLogLevel(logLevel: LOG_LEVEL, visualLogLevel: LOG_LEVEL) {
        logLevels = listOf(logLevel, visualLogLevel)
    }

    fun initWithContext(context: Context) {
        this.context = context
    }

    fun setAppId(appId: String) {
        oneSignalAppId = appId
    }
}
