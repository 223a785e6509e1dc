/*
 * Checks the products grid and the product page reached from the category screen. It covers each
 * row's name, price and image, the URL opened by a tapped row, the empty grid and log for a
 * category the JSON lacks, and the page's link and back handling. products() walks the whole start
 * through to the categories and waits for the adapter to fill. rows() needs every row bound,
 * because findViewHolderForAdapterPosition gives null for a position without a bound holder.
 */
package com.sollevio.appshop

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollevio.appshop.activities.ActivityProducts
import com.sollevio.appshop.activities.ActivityView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The products grid and the product page, reached from the category screen against stubs/config.json. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    /** The grid of [category], once its products have loaded and been laid out. */
    private fun products(category: Int) =
        categories().apply { click(category); click(R.id.btnNext) }.opened(ActivityProducts::class.java).apply {
            // Products load asynchronously, so the looper runs until the adapter reports items.
            // idleFor(1) then lets layout bind the rows.
            idleUntil { findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
            idleFor(1)
        }

    /**
     * The !! throws for any row that is not bound, so this assumes every row of the category is
     * laid out.
     */
    private fun ActivityProducts.rows() = findViewById<RecyclerView>(R.id.recyclerView).let { grid ->
        (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * A minimal main-frame GET request with a gesture, just enough to ask the client's
     * shouldOverrideUrlLoading about one URL.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun gridShowsTheCategorysProductsAndOpensOne() {
        val products = products(R.id.btnJeans)
        val rows = products.rows()
        assertEquals(listOf("Slim Jeans", "Straight Jeans", "Wide Jeans"), rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        // Prices are compared as displayed text, so 44 must appear as "44.0".
        assertEquals(listOf("39.9", "44.0", "49.0"), rows.map { it.findViewById<TextView>(R.id.tvPrice).text.toString() })
        // Images load asynchronously, so the test waits until every row has a drawable before
        // tapping.
        idleUntil { rows.all { it.findViewById<ImageView>(R.id.ivImg).drawable != null } }
        rows[1].performClick()
        val page = products.opened(ActivityView::class.java)
        // Row 1 is the second product, so the page must load the straight jeans URL.
        assertEquals("https://shop.example/jeans/straight", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun categoryMissingFromTheJsonShowsNoneAndIsLogged() {
        // Builds ActivityProducts directly with KEY "shoes", skipping the category screen.
        // startApp still runs first, so UtilsData is filled and the Intent has a context.
        val intent = Intent(startApp(), ActivityProducts::class.java).putExtra("KEY", "shoes")
        val products = Robolectric.buildActivity(ActivityProducts::class.java, intent).setup().get()
        // The log under tag ActivityProducts marks that the lookup has run, so the empty count is
        // checked after it rather than before.
        idleUntil { ShadowLog.getLogsForTag("ActivityProducts").isNotEmpty() }
        assertEquals(0, products.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun pageFollowsWebLinksOnlyAndBackLeavesAtTheFirstPage() {
        val products = products(R.id.btnJacket)
        products.rows()[0].performClick()
        val page = products.opened(ActivityView::class.java)
        val webView = page.findViewById<WebView>(R.id.webView)
        assertEquals("https://shop.example/jacket/denim", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, link("https://shop.example/jacket/denim/sizes")))
        assertTrue(client.shouldOverrideUrlLoading(webView, link("intent://scan/#Intent;scheme=zxing;end")))
        // With two history entries, the first back stays inside the WebView. The second back, at
        // the first page, finishes the activity.
        shadowOf(webView).pushEntryToHistory("https://shop.example/jacket/denim")
        shadowOf(webView).pushEntryToHistory("https://shop.example/jacket/denim/sizes")
        page.onBackPressed()
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
