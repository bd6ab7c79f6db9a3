/*
 * Holds a product list that setProducts either replaces or extends, and then redraws every row.
 * The five callbacks are stored by setListeners and looked up at tap time, so taps before
 * setListeners is called do nothing. Each bind loads the picture, formats the price, and derives
 * both the pin mark and the pin button's label from product_top.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationProduct

/**
 * The preferred pharmacy's products (view type 2), two a row: picture, title, format, price, and
 * the pin, share and try-to-buy buttons. A tap on the card (elsewhere than its picture) opens the
 * product.
 */
class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    /**
     * setProducts is the only writer; getItemCount and onBindViewHolder read it.
     */
    private val products = mutableListOf<OptimizationProduct>()
    private var type = "2"
    /**
     * Each callback stays null until setListeners runs. Binds call them with ?.invoke, so a tap on
     * a null callback is ignored.
     */
    private var onItemClick: ((OptimizationProduct) -> Unit)? = null
    private var onShareClick: ((OptimizationProduct) -> Unit)? = null
    private var onImageClick: ((OptimizationProduct) -> Unit)? = null
    private var onBuyClick: ((OptimizationProduct) -> Unit)? = null
    private var onTopClick: ((OptimizationProduct) -> Unit)? = null

    /** The card, its share button, its picture, its try-to-buy button and its pin button. */
    fun setListeners(
        onItem: (OptimizationProduct) -> Unit,
        onShare: (OptimizationProduct) -> Unit,
        onImage: (OptimizationProduct) -> Unit,
        onBuy: (OptimizationProduct) -> Unit,
        onTop: (OptimizationProduct) -> Unit
    ) {
        onItemClick = onItem
        onShareClick = onShare
        onImageClick = onImage
        onBuyClick = onBuy
        onTopClick = onTop
    }

    /** append adds a further page; otherwise the list starts again with these products. */
    @SuppressLint("NotifyDataSetChanged")
    fun setProducts(list: List<OptimizationProduct>, append: Boolean, type: String) {
        // The list is cleared before the add. Calling with append false and an empty list leaves
        // zero rows. Calling with append true and a page of 10 after 20 rows gives 30.
        if (!append) products.clear()
        products.addAll(list)
        this.type = type
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    /**
     * Every position reports the same type, 2, and onCreateViewHolder inflates one layout whatever
     * the type.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_youxuan_product, parent, false)
    )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // Only "1" counts as pinned. The same flag shows the pinned mark and switches the button
        // between "取消置顶" (unpin) and "置顶" (pin).
        val pinned = product.product_top == "1"
        ImageLoader.loadImage(holder.image, product.product_img)
        holder.title.text = product.product_title
        holder.format.text = product.format
        // A null or empty price shows nothing; otherwise "¥" is prefixed, so "9.9" shows "¥9.9".
        holder.price.text = if (product.price.isNullOrEmpty()) "" else "¥${product.price}"
        holder.pinned.visibility = if (pinned) View.VISIBLE else View.GONE
        holder.pin.text = if (pinned) "取消置顶" else "置顶"
        // Each listener captures the product of this bind, so a recycled holder calls back with
        // its new product. The picture has its own listener, and the other buttons have theirs.
        holder.itemView.setNoFastClickListener { onItemClick?.invoke(product) }
        holder.image.setNoFastClickListener { onImageClick?.invoke(product) }
        holder.share.setNoFastClickListener { onShareClick?.invoke(product) }
        holder.buy.setNoFastClickListener { onBuyClick?.invoke(product) }
        holder.pin.setNoFastClickListener { onTopClick?.invoke(product) }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_product)
        val pinned: TextView = view.findViewById(R.id.tv_product_top)
        val title: TextView = view.findViewById(R.id.tv_product_title)
        val format: TextView = view.findViewById(R.id.tv_product_format)
        val price: TextView = view.findViewById(R.id.tv_product_price)
        val pin: TextView = view.findViewById(R.id.tv_product_pin)
        val share: TextView = view.findViewById(R.id.tv_product_share)
        val buy: TextView = view.findViewById(R.id.tv_product_buy)
    }

    companion object {
        /**
         * The value getItemViewType returns for every row.
         */
        const val VIEW_TYPE = 2
    }
}
