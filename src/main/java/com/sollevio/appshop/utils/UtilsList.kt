/*
 * Computes how many fixed-width grid columns fit across the current screen width.
 */
package com.sollevio.appshop.utils

import android.app.Activity

object UtilsList{

    fun calculateNoOfColumns(activity: Activity): Int {
        val displayMetrics = activity.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val columnWidthDp = 125
        // The fraction is truncated, so 360 dp / 125 = 2.88 gives 2 columns.
        return (screenWidthDp / columnWidthDp).toInt()
    }
}
