/*
 * Shows a template's drugs from a list the adapter copies at construction and that setData
 * replaces. The callback gets a position, not a bean, so the caller must look the drug up in a
 * list kept in the same order. Rows are inflated with the activity's inflater instead of the
 * parent's context.
 */
package adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean

/**
 * The drugs of a template being edited. The listener gets the row and an action: 1 remove (the
 * R.id.tv_delete button), 2 edit its count and usage.
 */
class TemplateDrugAdapter(
    private val activity: Activity,
    list: List<MedicinesBean>,
    private val onClick: (View, Int, Int) -> Unit
) : RecyclerView.Adapter<TemplateDrugAdapter.Holder>() {

    /**
     * ArrayList(list) copies the entries, so later changes to the caller's list do not show until
     * setData is called.
     */
    private val list = ArrayList(list)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_template_drug_name_tv)
        val usage: TextView = view.findViewById(R.id.item_template_drug_usage_tv)
        val edit: TextView = view.findViewById(R.id.item_template_drug_edit_tv)
        val delete: TextView = view.findViewById(R.id.tv_delete)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<MedicinesBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_template_drug, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        // Title "A" with a null number shows "A x1"; a null title leaves only " x" and the count.
        holder.name.text = (bean.product_title ?: "") + " x" + (bean.number ?: "1")
        // The dosage is joined to its unit before filtering; null or empty parts are then dropped.
        // "口服", "每日3次", dosage "2" and unit "片" give "口服，每日3次，2片". A null dosage drops its unit
        // too.
        holder.usage.text = listOf(bean.usage_way, bean.usage_frequency, bean.usage_dosage?.let { it + (bean.usage_unit ?: "") })
            .filter { !it.isNullOrEmpty() }.joinToString("，")
        // The position is read at tap time and is NO_POSITION (-1) if the row has been removed, so
        // the caller's index must allow for that.
        holder.delete.setOnClickListener { onClick(it, holder.bindingAdapterPosition, 1) }
        holder.edit.setOnClickListener { onClick(it, holder.bindingAdapterPosition, 2) }
    }
}
