/*
 * Callback that receives the url of a product row the user tapped.
 */
package com.sollevio.appshop.adapter

interface ProductClickListener {
    fun onProductClick(url: String)
}
