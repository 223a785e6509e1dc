/*
 * Displays the product page whose address arrives in the "KEY" extra, inside an in-app WebView
 * with JavaScript and DOM storage on. A WebChromeClient drives the progress bar, and a
 * WebViewClient keeps http and https links inside the view. The back button walks the WebView
 * history before leaving through AdsController.
 */
package com.sollevio.appshop.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.sollevio.appshop.R
import com.sollevio.appshop.advertisements.AdsController

class ActivityView : AppCompatActivity() {

    private lateinit var productUrl: String
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view)
        AdsController.loadAds(this, true, true, false)

        // Initialize the WebView and ProgressBar
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)

        // Get the URL from the intent
        productUrl = intent.getStringExtra("KEY").toString()

        // Set a WebViewClient to avoid launching an external browser
        webView.webViewClient = WebViewClient()

        // Set a WebChromeClient to handle progress changes
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Only a full 100 hides the bar; any lower value, such as at the start of a new
                // navigation, makes it visible again.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }


        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Returning false lets the WebView load http and https itself. Any other scheme,
                // such as mailto:, returns true and is not loaded anywhere.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    false
                } else {
                    true
                }
            }

        }

        // Enable JavaScript in the WebView
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // Load the URL
        webView.loadUrl(productUrl)
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps through pages visited inside the WebView; only when there is no history
        // does the screen close.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            AdsController.setAdCounter(3)
            // The next line closes the screen itself, so no intent is given here.
            AdsController.showAdsInterstitial(this, null)
            super.onBackPressed()
        }
    }
}
