/*
 * Lets the user pick one of two options before continuing to ActivityGenres. A tap on an option
 * stores its string in selectedGender and repaints both markers. Until a choice exists, the Next
 * button shows a toast instead of moving on; after that it hands the next intent to AdsController.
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

class ActivityGender : AppCompatActivity() {

    /**
     * Null until the first tap on either option, and afterwards only ever "man" or "woman".
     */
    private var selectedGender: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gender)
        AdsController.loadAds(this, true, true, false)
        val chooseGender = findViewById<Button>(R.id.btnNext)


        chooseGender.setOnClickListener {
            // isNullOrEmpty covers the untouched state, where the field is still null.
            if (selectedGender.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.p2), Toast.LENGTH_SHORT).show()
            } else {
                AdsController.setAdCounter(3)
                AdsController.showAdsInterstitial(this, Intent(this,ActivityGenres::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        }

        findViewById<LinearLayout>(R.id.btnMan).setOnClickListener { selectGender("man") }
        findViewById<LinearLayout>(R.id.btnWoman).setOnClickListener { selectGender("woman") }
    }


    private fun selectGender(gender: String) {
        selectedGender = gender
        updateViews()
    }

    private fun updateViews() {
        // Both markers are reset to gray first, so at most one shows main_color. For example,
        // tapping man then woman leaves only vWoman highlighted.
        findViewById<View>(R.id.vMan).setBackgroundResource(R.color.gray)
        findViewById<View>(R.id.vWoman).setBackgroundResource(R.color.gray)
        when (selectedGender) {
            "man" -> {
                findViewById<View>(R.id.vMan).setBackgroundResource(R.color.main_color)
            }
            "woman" -> {
                findViewById<View>(R.id.vWoman).setBackgroundResource(R.color.main_color)
            }
        }
    }
}
