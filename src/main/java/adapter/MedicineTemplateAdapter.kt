/*
 * Shows prescription templates from a list the adapter owns. setData copies the caller's list into
 * it and redraws every row. Each bind turns the diagnosis JSON into one line and the drugs into
 * one line each. The edit and use buttons call the same onClick with the bean and the holder's
 * current position, so the caller tells them apart by the view it gets.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeBean
import org.json.JSONArray

/**
 * A doctor's prescription templates: name, diagnoses and drugs, with an edit button and, where the
 * screen picks a template (showSelect), a use button (R.id.item_confirm_tv).
 */
class MedicineTemplateAdapter(
    private val showSelect: Boolean,
    private val onClick: (View, CommonPrescribeBean, Int) -> Unit
) : RecyclerView.Adapter<MedicineTemplateAdapter.Holder>() {

    /**
     * The adapter's own copy. Only setData writes it; getItemCount and onBindViewHolder read it.
     */
    private val list = ArrayList<CommonPrescribeBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_template_name_tv)
        val diagnosis: TextView = view.findViewById(R.id.item_template_diagnosis_tv)
        val drugs: TextView = view.findViewById(R.id.item_template_drugs_tv)
        val edit: TextView = view.findViewById(R.id.item_edit_tv)
        val confirm: TextView = view.findViewById(R.id.item_confirm_tv)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CommonPrescribeBean>) {
        // If this same list were passed in, clear() would empty it before addAll copied it, which
        // would leave zero rows.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_medicine_template, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.template_name
        // The JSON is parsed again on each bind. ["高血压","糖尿病"] shows "诊断：高血压、糖尿病"; a null, empty
        // or unparsable value shows "诊断：" alone.
        holder.diagnosis.text = "诊断：" + diagnoses(bean.diagnosis_json).joinToString("、")
        // A missing title gives an empty name, and a missing number counts as 1: title "A" with a
        // null number shows "A x1". Null medicines give empty text.
        holder.drugs.text = bean.medicines.orEmpty().joinToString("\n") { (it.product_title ?: "") + " x" + (it.number ?: "1") }
        holder.confirm.visibility = if (showSelect) View.VISIBLE else View.GONE
        // The position is read at tap time, so it follows moves after the bind; it is
        // RecyclerView.NO_POSITION (-1) if the row has been removed.
        holder.edit.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
        holder.confirm.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
    }

    /**
     * A null value parses as "[]" and gives an empty list. Any parse exception also gives an empty
     * list, and elements that are not strings come back as text through optString.
     */
    private fun diagnoses(json: String?): List<String> = try {
        JSONArray(json ?: "[]").let { array -> (0 until array.length()).map { array.optString(it) } }
    } catch (e: Exception) {
        emptyList()
    }
}
