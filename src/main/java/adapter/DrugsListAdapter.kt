package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean

/**
 * The drugs of the pharmacy screen. The listener gets the row's action: 0 set as common, 1 cancel
 * common, 2 add to and 3 remove from the preferred pharmacy, 4 the row itself (open the leaflet, or
 * prescribe where the screen writes a prescription), 5 the stock warning. Source "1" is the doctor's
 * pharmacy; sources "2" and "3" pick drugs for a prescription.
 */
class DrugsListAdapter(
    private val activity: Activity,
    private val source: String,
    private val isYouxuanSkip: Boolean,
    private val list: List<DrugInfoBean>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<DrugRowHolder>() {

    private var warningMode = false

    /** In warning mode each row shows its stock warning. */
    fun setWarningMode(warningMode: Boolean) {
        this.warningMode = warningMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DrugRowHolder(LayoutInflater.from(activity).inflate(R.layout.item_pharmacy_drug, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DrugRowHolder, position: Int) {
        val drug = list[position]
        holder.bind(drug, true, warningMode)
        val pharmacy = source == "1"
        holder.commonButton.visibility = if (pharmacy && !isYouxuanSkip) View.VISIBLE else View.GONE
        holder.youxuanButton.visibility = if (pharmacy) View.VISIBLE else View.GONE
        holder.warningButton.visibility = if (pharmacy) View.VISIBLE else View.GONE
        holder.prescribeButton.visibility = if (pharmacy) View.GONE else View.VISIBLE
        fun click(view: View, action: Int) = listener.onItemClick(view, 1, holder.bindingAdapterPosition, action)
        holder.commonButton.setOnClickListener { click(it, if (drug.mine_medicine == 1) 1 else 0) }
        holder.youxuanButton.setOnClickListener { click(it, if (drug.is_youxuan == "1") 3 else 2) }
        holder.warningButton.setOnClickListener { click(it, 5) }
        holder.prescribeButton.setOnClickListener { click(it, 4) }
        holder.itemView.setOnClickListener { listener.onItemClick(it, 0, holder.bindingAdapterPosition, 4) }
    }
}
