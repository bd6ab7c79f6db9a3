/*
 * Keeps the state of a single header row in fields. Each setter changes its field and then calls
 * notifyItemChanged(0), so onBindViewHolder always redraws the whole header from that state. The
 * share and QR-code callbacks are fixed at construction; the others are optional and set later,
 * and a tap does nothing until its callback is set. The selected tab is kept here in type, and
 * select both redraws the header and reports the new choice to onTypeChange.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.StoreInfo

/**
 * The head of the preferred pharmacy (view type 1, one row): the doctor, the drugstore it sells
 * from, the switch-store, share and QR code buttons, the search box and the two product tabs
 * (type "2" the preferred products, "1" the pinned ones). The tabs are hidden while the list is
 * empty.
 */
class HeaderAdapter(
    private val onShare: () -> Unit,
    private val onQrCode: () -> Unit
) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    /**
     * The URL and name stay empty until the screen sets them. While storeInfo is null, the store
     * lines show empty, because a null text displays as nothing.
     */
    private var doctorUrl = ""
    private var doctorName = ""
    private var storeInfo: StoreInfo? = null
    private var loading = false
    private var empty = false
    /**
     * type starts at "2", so the first bind selects the all tab without calling onTypeChange.
     */
    private var type = "2"
    private var onClose: (() -> Unit)? = null
    private var onSwitchStore: (() -> Unit)? = null
    private var onTypeChange: ((String) -> Unit)? = null
    private var onSearch: (() -> Unit)? = null

    fun setDoctorUrl(url: String) {
        doctorUrl = url
        notifyItemChanged(0)
    }

    fun setDoctorName(name: String) {
        doctorName = name
        notifyItemChanged(0)
    }

    fun setStoreInfo(info: StoreInfo) {
        storeInfo = info
        notifyItemChanged(0)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyItemChanged(0)
    }

    fun setEmpty(empty: Boolean) {
        this.empty = empty
        notifyItemChanged(0)
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnSwitchStoreListener(listener: () -> Unit) {
        onSwitchStore = listener
    }

    fun setOnTypeChangeListener(listener: (String) -> Unit) {
        onTypeChange = listener
    }

    fun setOnSearchListener(listener: () -> Unit) {
        onSearch = listener
    }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_youxuan_header, parent, false)
    )

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        ImageLoader.loadAvatar(holder.avatar, doctorUrl)
        holder.doctor.text = doctorName
        // While loading, the store lines are blank whatever storeInfo holds, so no stale store
        // shows until loading ends.
        holder.store.text = if (loading) "" else storeInfo?.name
        holder.address.text = if (loading) "" else storeInfo?.address
        // Listeners are set on every bind and read the optional callbacks at click time. A setter
        // called after binding therefore takes effect without a rebind.
        holder.close.setNoFastClickListener { onClose?.invoke() }
        holder.switchStore.setNoFastClickListener { onSwitchStore?.invoke() }
        holder.share.setNoFastClickListener { onShare() }
        holder.qrCode.setNoFastClickListener { onQrCode() }
        holder.search.setNoFastClickListener { onSearch?.invoke() }
        // Tabs hide only when the list is empty and tab "2" is selected. Example: empty is true
        // and type is "1", so the tabs stay visible and the user can switch back.
        holder.tabs.visibility = if (empty && type == "2") View.GONE else View.VISIBLE
        holder.tabAll.isSelected = type == "2"
        holder.tabTop.isSelected = type == "1"
        holder.tabAll.setOnClickListener { select("2") }
        holder.tabTop.setOnClickListener { select("1") }
    }

    private fun select(type: String) {
        // Tapping the tab that is already selected returns here, so onTypeChange fires only on a
        // real change.
        if (this.type == type) return
        this.type = type
        // type is already updated and a redraw is queued before onTypeChange runs, so a callback
        // that reads or changes the header state sees the new tab.
        notifyItemChanged(0)
        onTypeChange?.invoke(type)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_youxuan_doctor)
        val doctor: TextView = view.findViewById(R.id.tv_youxuan_doctor)
        val close: View = view.findViewById(R.id.tv_youxuan_close)
        val store: TextView = view.findViewById(R.id.tv_youxuan_store)
        val address: TextView = view.findViewById(R.id.tv_youxuan_address)
        val switchStore: View = view.findViewById(R.id.tv_youxuan_switch_store)
        val share: View = view.findViewById(R.id.tv_youxuan_share)
        val qrCode: View = view.findViewById(R.id.tv_youxuan_qr)
        val search: View = view.findViewById(R.id.tv_youxuan_search)
        val tabs: View = view.findViewById(R.id.ll_youxuan_tabs)
        val tabAll: TextView = view.findViewById(R.id.tv_youxuan_tab_all)
        val tabTop: TextView = view.findViewById(R.id.tv_youxuan_tab_top)
    }

    companion object {
        const val VIEW_TYPE = 1
    }
}
