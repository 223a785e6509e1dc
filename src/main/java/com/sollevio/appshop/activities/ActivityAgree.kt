/*
 * Shows the agreement screen. The agree button moves the user on to ActivityGender by way of
 * AdsController. The privacy link opens the address stored in R.string.privacy with an ACTION_VIEW
 * intent.
 */
package com.sollevio.appshop.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sollevio.appshop.R
import com.sollevio.appshop.advertisements.AdsController
import com.safedk.android.utils.Logger

class ActivityAgree : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun safedkStartActivity(activity: ActivityAgree, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/sollevio/appshop/activities/ActivityAgree;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped after the log line, so nothing is started.
            if (intent == null) return
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agree)
        AdsController.loadAds(this, true, false, true)
        val btnAgree = findViewById<Button>(R.id.btnAgree)
        val btnPrivacy = findViewById<TextView>(R.id.btnPrivacy)

        btnAgree.setOnClickListener {
            // The counter is set to 3 before every showAdsInterstitial call in these screens.
            AdsController.setAdCounter(3)
            AdsController.showAdsInterstitial(this, Intent(this,ActivityGender::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }

        btnPrivacy.setOnClickListener {
            // Goes through safedkStartActivity, so the call is logged and a null intent would be
            // ignored.
            safedkStartActivity(
                this,
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy)))
            )
        }
    }
}
