// Stand-in for SafeDK's logger (not served by any registry): writes to android.util.Log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
