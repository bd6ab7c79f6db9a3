/*
 * Shows a list of city beans beneath one fixed header row: position 0 is always the header and
 * position p shows items[p - 1]. Taps on the header's five buttons and on city names reach one
 * optional listener, read at click time, so a listener set after binding still receives them.
 * setData replaces the list and refreshes the view, while setItemsNoNotify only swaps the
 * reference and leaves the refresh to the caller. City rows show their index label only where it
 * differs from the row above, so cities with the same index form one group.
 */
package drugstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean

class DrugstoreCityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<BrokerBindDrugstoreCityBean>? = null
    /**
     * These view-type values are returned by getItemViewType and matched again in
     * onCreateViewHolder to pick the layout.
     */
    val typeTop = 1
    val typeCity = 2
    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // The extra one makes room for the header, so with no list yet the count is 1 and only the
        // header shows.
        return items?.let { it.size + 1 } ?: 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) typeTop else typeCity
    }

    fun setData(list: List<BrokerBindDrugstoreCityBean>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItems(): List<BrokerBindDrugstoreCityBean>? {
        return items
    }

    /**
     * Nothing is notified here, so the RecyclerView keeps its old item count until the caller
     * makes a notify call.
     */
    fun setItemsNoNotify(items: List<BrokerBindDrugstoreCityBean>?) {
        this.items = items
    }

    fun setOnItemClickListener(myOnItemClickListener: OnItemClickListener) {
        listener = myOnItemClickListener
    }

    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textBj: TextView = itemView.findViewById(R.id.rtv_bj)
        val textNj: TextView = itemView.findViewById(R.id.rtv_nj)
        val textGz: TextView = itemView.findViewById(R.id.rtv_gz)
        val textSh: TextView = itemView.findViewById(R.id.rtv_sh)
        val textHf: TextView = itemView.findViewById(R.id.rtv_hf)
    }

    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexView: TextView = itemView.findViewById(R.id.tv_index)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            typeTop -> {
                if (viewHolder is TopViewHolder) {
                    bindClickListener(viewHolder.textBj)
                    bindClickListener(viewHolder.textNj)
                    bindClickListener(viewHolder.textGz)
                    bindClickListener(viewHolder.textSh)
                    bindClickListener(viewHolder.textHf)
                }
            }
            typeCity -> {
                if (viewHolder is CityViewHolder) {
                    // The header takes position 0, so the list is read one slot back; for example,
                    // position 3 shows items[2].
                    val city = items?.get(position - 1)
                    if (city != null) {
                        // Each row compares its index with items[position - 2], the city above it.
                        // For indexes A, A, B at positions 1, 2 and 3, the label shows at 1 and 3
                        // and is hidden at 2.
                        if (position == 1) {
                            // 第一项，显示索引
                            viewHolder.indexView.visibility = View.VISIBLE
                            viewHolder.indexView.text = city.index
                        } else if (items!![position - 2].index == city.index) {
                            // 与上一项索引相同，隐藏索引
                            viewHolder.indexView.visibility = View.GONE
                        } else {
                            // 索引不同，显示索引
                            viewHolder.indexView.visibility = View.VISIBLE
                            viewHolder.indexView.text = city.index
                        }
                        viewHolder.nameView.text = city.city_name
                    }
                    viewHolder.nameView.setOnClickListener {
                        onCityItemClick(this, city, it)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than typeTop gets a city row layout.
        return if (viewType == typeTop) {
            TopViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_broker_bind_drugstore_city_top, viewGroup, false)
            )
        } else {
            CityViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_broker_bind_drugstore_city, viewGroup, false)
            )
        }
    }

    /**
     * All five header views share this handler, and the listener tells them apart by the tapped
     * view's id.
     */
    private fun bindClickListener(view: View) {
        view.setOnClickListener {
            onTopItemClick(this, it)
        }
    }

    private fun onTopItemClick(adapter: DrugstoreCityAdapter, view: View?) {
        // A null view is reported as id 0.
        adapter.listener?.onViewClick(view?.id ?: 0)
    }

    private fun onCityItemClick(
        adapter: DrugstoreCityAdapter,
        city: BrokerBindDrugstoreCityBean?,
        view: View
    ) {
        if (adapter.listener != null) {
            adapter.listener!!.onItemSelected(city!!)
        }
    }

    /**
     * Header taps report a view id, and city taps report the bound bean.
     */
    interface OnItemClickListener {
        fun onViewClick(id: Int)
        fun onItemSelected(city: BrokerBindDrugstoreCityBean)
    }
}
