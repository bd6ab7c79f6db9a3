/*
 * ListAdapter compares each submitted list with diffCallback: rows are matched by productId and
 * rebound only when their contents differ. Each bind fills the name and info lines and shows or
 * hides the recommended mark. It then sets three listeners through setNoFastClickListener. Each
 * listener passes its own view, the item of that bind and the holder's position read at tap time.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.myoptimization.bean.MyOptimizationSearchDrugBean.SearchDrug

/**
 * The products a preferred-pharmacy search found: name, format, maker and price. A product the
 * doctor already recommends is marked, and a tap on the mark runs onRefreshClick; the button runs
 * onShareClick; a tap on the row onItemClick. Each gets the view, the product and its position.
 */
class MyOptimizationSearchItemAdapter(
    private val onItemClick: (View, SearchDrug, Int) -> Unit,
    private val onRefreshClick: (View, SearchDrug, Int) -> Unit,
    private val onShareClick: (View, SearchDrug, Int) -> Unit
) : ListAdapter<SearchDrug, MyOptimizationSearchItemAdapter.SearchViewHolder>(diffCallback) {

    companion object {
        /**
         * Two entries with the same productId are the same row, even if other fields differ. Their
         * contents are then compared with equals, and a difference rebinds the row in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SearchDrug>() {
            override fun areItemsTheSame(oldItem: SearchDrug, newItem: SearchDrug) = oldItem.productId == newItem.productId

            override fun areContentsTheSame(oldItem: SearchDrug, newItem: SearchDrug) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_youxuan_search, parent, false)
    )

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.productName
        // Null parts are dropped, then empty ones, and the rest are joined with two spaces. For
        // example, format "10mg*20", no maker and price "12.5" give "10mg*20  ¥12.5".
        holder.info.text = listOfNotNull(item.format, item.businessName, item.price?.let { "¥$it" })
            .filter { it.isNotEmpty() }.joinToString("  ")
        // Only the exact string "1" shows the mark; null or any other value hides it. Because
        // every bind sets the visibility, a recycled holder does not keep a mark from an earlier
        // product.
        holder.recommended.visibility = if (item.youxuan == "1") View.VISIBLE else View.GONE
        // Listeners are set again on each bind so that they capture this bind's item rather than
        // the one a recycled holder showed before.
        holder.itemView.setNoFastClickListener { onItemClick(holder.itemView, item, holder.bindingAdapterPosition) }
        holder.recommended.setNoFastClickListener { onRefreshClick(holder.recommended, item, holder.bindingAdapterPosition) }
        holder.share.setNoFastClickListener { onShareClick(holder.share, item, holder.bindingAdapterPosition) }
    }

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_search_name)
        val info: TextView = view.findViewById(R.id.tv_search_info)
        val recommended: TextView = view.findViewById(R.id.tv_search_recommended)
        val share: TextView = view.findViewById(R.id.tv_search_share)
    }
}
