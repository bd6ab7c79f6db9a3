package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.MedicineApplyBean

/**
 * A doctor's medicine applications: type 0 those waiting for an answer (shown with the time they
 * were made), 1 the answered ones (with the time of the answer). The listener gets the clicked view
 * (R.id.content_lay for the row, R.id.tv_delete for its delete button), the application and its
 * position.
 */
class MedicineApplyAdapter(
    private val type: Int,
    private val listener: (View, MedicineApplyBean, Int) -> Unit
) : RecyclerView.Adapter<MedicineApplyAdapter.Holder>() {

    private val list = ArrayList<MedicineApplyBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: View = view.findViewById(R.id.content_lay)
        val user: TextView = view.findViewById(R.id.item_apply_user_tv)
        val diagnosis: TextView = view.findViewById(R.id.item_apply_diagnosis_tv)
        val time: TextView = view.findViewById(R.id.item_apply_time_tv)
        val delete: View = view.findViewById(R.id.tv_delete)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<MedicineApplyBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_medicine_apply, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.user.text = listOf(item.user_name, item.genderTxt, item.ageTxt).filter { it.isNotEmpty() }.joinToString("  ")
        holder.diagnosis.text = item.initial_diagnosis
        holder.time.text = if (type == 0) item.create_time else item.handle_time
        holder.content.setOnClickListener { listener(it, list[holder.bindingAdapterPosition], holder.bindingAdapterPosition) }
        holder.delete.setOnClickListener { listener(it, list[holder.bindingAdapterPosition], holder.bindingAdapterPosition) }
    }
}
