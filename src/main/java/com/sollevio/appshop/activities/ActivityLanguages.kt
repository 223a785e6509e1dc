/*
 * Lets the user pick English or French and stores the choice as a language code in the "MyPrefs"
 * preferences. onCreate reads the stored value, highlights the matching row and wires the row and
 * Next buttons. Tapping a row sets selectedLanguage and repaints the indicators. Next saves the
 * code, refreshes the app locale and continues to ActivityAgree through the interstitial ad call.
 * selectedLanguage is the only state the handlers share.
 */
package com.sollevio.appshop.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sollevio.appshop.R
import com.sollevio.appshop.advertisements.AdsController
import com.sollevio.flashlight.utils.App

class ActivityLanguages : AppCompatActivity() {

    /**
     * Holds "en", "fr" or whatever string was read from preferences, and is assigned in onCreate
     * before any listener can read it.
     */
    private lateinit var selectedLanguage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        AdsController.loadAds(this, true, true, false)


        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        selectedLanguage = sharedPreferences.getString("selectedLanguage", "English") ?: "English"
        // With nothing saved, the fallback "English" matches neither code, so no row starts
        // highlighted.
        when(selectedLanguage){
            "en" -> findViewById<View>(R.id.vEnglish).setBackgroundResource(R.color.main_color)
            "fr" -> findViewById<View>(R.id.vFrench).setBackgroundResource(R.color.main_color)
        }

        findViewById<Button>(R.id.btnNext).setOnClickListener{
            saveSelectedLanguage()
        }
        findViewById<LinearLayout>(R.id.btnEnglish).setOnClickListener{
            selectLanguage("en")
        }
        findViewById<LinearLayout>(R.id.btnFrench).setOnClickListener{
            selectLanguage("fr")
        }
    }

    private fun selectLanguage(lan:String){
        selectedLanguage = lan
        updateLanguageViews()
    }


    private fun updateLanguageViews() {
        // Both indicators are reset to gray first, so that at most one stays highlighted after a
        // switch.
        findViewById<View>(R.id.vEnglish).setBackgroundResource(R.color.gray)
        findViewById<View>(R.id.vFrench).setBackgroundResource(R.color.gray)

        when (selectedLanguage) {
            "en" -> {
                findViewById<View>(R.id.vEnglish).setBackgroundResource(R.color.main_color)
            }
            "fr" -> {
                findViewById<View>(R.id.vFrench).setBackgroundResource(R.color.main_color)
            }
        }
    }
    private fun saveSelectedLanguage(){
        if (selectedLanguage==""){

            Toast.makeText(this, getString(R.string.p1), Toast.LENGTH_SHORT).show()

        }else{
            val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("selectedLanguage", selectedLanguage)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            App.updateLocale(this)

            AdsController.setAdCounter(3)
            AdsController.showAdsInterstitial(this, Intent(this,ActivityAgree::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))

        }
    }
}
