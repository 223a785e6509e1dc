/*
 * Lets the user pick a product category, jacket or jeans, and passes it to ActivityProducts under
 * the "KEY" extra. A tap stores the choice and repaints the two markers. The Next button only
 * proceeds once a choice is set and shows a toast otherwise.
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

class ActivityGenres : AppCompatActivity() {

    /**
     * Holds the exact string that ActivityProducts uses as the name of the JSON array to read, so
     * these values must match keys in the fetched data.
     */
    private var selectedGenres: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genres)
        AdsController.loadAds(this, true, true, false)
        val chooseGenres = findViewById<Button>(R.id.btnNext)


        chooseGenres.setOnClickListener {
            if (selectedGenres.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.p3), Toast.LENGTH_SHORT).show()
            } else {
                AdsController.setAdCounter(3)
                // Only "jacket" or "jeans" can reach this point, since those are the only values
                // selectGenres receives.
                AdsController.showAdsInterstitial(this, Intent(this,ActivityProducts::class.java).putExtra("KEY",selectedGenres).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        }

        findViewById<LinearLayout>(R.id.btnJacket).setOnClickListener { selectGenres("jacket") }
        findViewById<LinearLayout>(R.id.btnJeans).setOnClickListener { selectGenres("jeans") }
    }


    private fun selectGenres(genres: String) {
        selectedGenres = genres
        updateViews()
    }

    private fun updateViews() {
        // The same reset-then-highlight order as the gender screen keeps a single category marked.
        findViewById<View>(R.id.vJacket).setBackgroundResource(R.color.gray)
        findViewById<View>(R.id.vJeans).setBackgroundResource(R.color.gray)
        when (selectedGenres) {
            "jacket" -> {
                findViewById<View>(R.id.vJacket).setBackgroundResource(R.color.main_color)
            }
            "jeans" -> {
                findViewById<View>(R.id.vJeans).setBackgroundResource(R.color.main_color)
            }

        }
    }
}
