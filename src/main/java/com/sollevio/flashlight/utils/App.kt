/*
 * Sets up app-wide state when the process starts: it opens a private preferences file, applies any
 * saved language as the default locale, keeps the application context in a shared field, and
 * starts OneSignal push. The companion's language helpers read sharedPreferences, so onCreate must
 * assign it before they run.
 */
package com.sollevio.flashlight.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.support.multidex.MultiDex
import android.util.Log
import com.onesignal.OneSignal
import com.sollevio.appshop.advertisements.UtilsData
import java.util.Locale

class App : Application() {
    companion object {
        private const val PREFS_NAME = "MyPrefs"
        private const val SELECTED_LANGUAGE_KEY = "selectedLanguage"

        lateinit var sharedPreferences: SharedPreferences
            private set
        lateinit var appContext: Context

        fun updateLocale(context: Context) {
            val language = getSelectedLanguage()
            // An absent or empty saved language leaves the system locale untouched.
            if (language.isEmpty()) return
            Log.d("Language", "Updating locale to: $language")
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }

        private fun getSelectedLanguage(): String {
            return sharedPreferences.getString(SELECTED_LANGUAGE_KEY, "") ?: ""
        }

        private fun setSelectedLanguage(language: String) {
            sharedPreferences.edit().putString(SELECTED_LANGUAGE_KEY, language).apply()
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so the secondary dex files are loaded before onCreate or other
        // app code.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before updateLocale(this), which reads this lateinit field and would throw if
        // it were still unset.
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        updateLocale(this)
        appContext = this
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(UtilsData.ONESIGNAL_APP_ID)
    }
}
