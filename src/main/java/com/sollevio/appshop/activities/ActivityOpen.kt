/*
 * Sets the activity_open layout as content before handing this activity to AdsController.getData,
 * so the layout is in place first.
 */
package com.sollevio.appshop.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollevio.appshop.R
import com.sollevio.appshop.advertisements.AdsController

class ActivityOpen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open)
        AdsController.getData(this)
    }
}
