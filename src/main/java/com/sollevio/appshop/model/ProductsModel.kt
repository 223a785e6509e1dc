/*
 * Container whose single field, jeans, holds a list of products.
 */
package com.sollevio.appshop.model

data class ProductsModel(val jeans: List<Product>)
