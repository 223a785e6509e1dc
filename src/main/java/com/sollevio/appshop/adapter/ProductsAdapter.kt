/*
 * Shows Product items as RecyclerView rows of name, price and a downloaded picture, and reports a
 * tapped row's url to the listener. updateData replaces the list wholesale.
 */
package com.sollevio.appshop.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.Volley
import com.sollevio.appshop.R
import com.sollevio.appshop.model.Product

class ProductsAdapter(
    private val context: Context,
    private var products: List<Product>,
    private val listener: ProductClickListener
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    /**
     * One queue, made once per adapter, carries every row's image download.
     */
    private val requestQueue = Volley.newRequestQueue(context)

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImg: ImageView = itemView.findViewById(R.id.ivImg)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.tvName.text = product.name
        holder.tvPrice.text = product.price.toString()
        // Clears a recycled row's old picture so it never shows for the new product while the
        // download runs.
        holder.ivImg.setImageDrawable(null)
        holder.ivImg.tag = product.image
        // A late bitmap is set only if the tag still holds this image url, since the row may be
        // rebound; sizes 0 keep full size, and errors are ignored.
        requestQueue.add(ImageRequest(product.image, { bitmap -> if (holder.ivImg.tag == product.image) holder.ivImg.setImageBitmap(bitmap) },
            0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null))
        holder.itemView.setOnClickListener { listener.onProductClick(product.url) }
    }

    override fun getItemCount(): Int = products.size

    fun updateData(list: List<Product>) {
        products = list
        // Every row rebinds and requests its image again.
        notifyDataSetChanged()
    }
}
