/*
 * Immutable value type for one listed item: its name, price, image and link.
 */
package com.sollevio.appshop.model

data class Product(
    val name: String,
    val price: Double,
    val image: String,
    val url: String
)
