/*
 * Shows a grid of products for the category received in the "KEY" extra. onCreate builds the grid
 * with an empty ProductsAdapter, then sends one Volley GET to UtilsData.url. On success, parseJson
 * turns the array named after the category into Product objects, which are handed to the adapter.
 * Taps come back through onProductClick, which forwards the product's url to ActivityView via
 * AdsController.
 */
package com.sollevio.appshop.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.android.volley.Request
import com.sollevio.appshop.R
import com.sollevio.appshop.adapter.ProductClickListener
import com.sollevio.appshop.adapter.ProductsAdapter
import com.sollevio.appshop.advertisements.AdsController
import com.sollevio.appshop.advertisements.UtilsData
import com.sollevio.appshop.model.Product
import com.sollevio.appshop.utils.UtilsList
import org.json.JSONArray

class ActivityProducts : AppCompatActivity() ,ProductClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var productsAdapter: ProductsAdapter
    /**
     * Column count for the grid, taken from UtilsList.calculateNoOfColumns before the layout
     * manager is built.
     */
    private var mNoOfColumns = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products)
        val category = intent.getStringExtra("KEY")
        mNoOfColumns = UtilsList.calculateNoOfColumns(this)
        AdsController.loadAds(this, true, true, false)
        // Initialize RecyclerView and Adapter
        recyclerView = findViewById(R.id.recyclerView)
        // Starts with an empty list so the grid can be attached at once; real data arrives later
        // through updateData.
        productsAdapter = ProductsAdapter(this,emptyList(),this)
        recyclerView.apply {
            layoutManager = GridLayoutManager(this@ActivityProducts,mNoOfColumns)
            adapter = productsAdapter
        }

        // Volley delivers both the success and error callbacks on the main thread, which lets the
        // adapter be updated directly inside them.
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, UtilsData.url, null,
            { response ->
                if (response.has(category)) {
                    val productsArray = response.getJSONArray(category.toString())
                    val productsList = parseJson(productsArray)
                    productsAdapter.updateData(productsList)
                } else {
                    // When the category key is absent, only a log line is written and the grid
                    // stays empty.
                    Log.e("ActivityProducts", "JSON response is missing 'jeans' array")
                }
            },
            { error ->
                Log.e("ActivityProducts", "Error fetching data: ${error.message}")
            }
        )
        val requestQueue = Volley.newRequestQueue(this)
        requestQueue.add(jsonObjectRequest)
    }

    private fun parseJson(productsArray: JSONArray): List<Product> {
        val products = mutableListOf<Product>()
        // Keeps the array order: an array of three objects yields a list of three Products in the
        // same order.
        for (i in 0 until productsArray.length()) {
            val productObject = productsArray.getJSONObject(i)
            // Each object needs name, price, image and url; org.json's getters throw JSONException
            // when one is missing.
            val name = productObject.getString("name")
            val price = productObject.getDouble("price")
            val image = productObject.getString("image")
            val url = productObject.getString("url")
            products.add(Product(name, price, image, url))
        }
        return products
    }

    override fun onProductClick(url: String) {
        openProductPage(url)
    }
    private fun openProductPage(url: String) {
        AdsController.setAdCounter(3)
        AdsController.showAdsInterstitial(this, Intent(this,ActivityView::class.java).putExtra("KEY",url).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

}
