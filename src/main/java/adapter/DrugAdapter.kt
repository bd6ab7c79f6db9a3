package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean

/**
 * The drugs found by the drug search. The listener gets type 0 for the row (open the leaflet),
 * type 2 for the stock warning, and type 1 with an action: 0 set as common, 1 cancel common; in the
 * doctor's pharmacy (source "1") 2 add to and 3 remove from the preferred pharmacy, elsewhere 2 add
 * to and 3 remove from the prescription.
 */
class DrugAdapter(
    private val activity: Activity,
    private val list: List<DrugInfoBean>,
    private val source: String?,
    private val isPriceVisible: Boolean,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<DrugRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DrugRowHolder(LayoutInflater.from(activity).inflate(R.layout.item_pharmacy_drug, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DrugRowHolder, position: Int) {
        val drug = list[position]
        holder.bind(drug, isPriceVisible || source != "1", false)
        val pharmacy = source == "1"
        holder.commonButton.visibility = if (pharmacy) View.VISIBLE else View.GONE
        holder.youxuanButton.visibility = if (pharmacy) View.VISIBLE else View.GONE
        holder.warningButton.visibility = if (pharmacy) View.VISIBLE else View.GONE
        holder.prescribeButton.visibility = if (pharmacy) View.GONE else View.VISIBLE
        fun click(view: View, action: Int) = listener.onItemClick(view, 1, holder.bindingAdapterPosition, action)
        holder.commonButton.setOnClickListener { click(it, if (drug.mine_medicine == 1) 1 else 0) }
        holder.youxuanButton.setOnClickListener { click(it, if (drug.is_youxuan == "1") 3 else 2) }
        holder.prescribeButton.setOnClickListener { click(it, if (drug.addType == 1) 3 else 2) }
        holder.warningButton.setOnClickListener { listener.onItemClick(it, 2, holder.bindingAdapterPosition, 0) }
        holder.itemView.setOnClickListener { listener.onItemClick(it, 0, holder.bindingAdapterPosition, 0) }
    }
}
