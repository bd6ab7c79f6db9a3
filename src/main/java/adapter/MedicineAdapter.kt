/*
 * Renders MedicineBean items as two text lines, a numbered name line and a price-and-quantity
 * line. ListAdapter diffs submitted lists through diffCallback, and each bind formats both lines
 * from the item's fields. The leading number comes from the row position, not from the item.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMedicineInfoBinding
import app.ext.formatStringTwoDecimals
import app.ext.toCircledNumber
import app.ext.trimOrEmpty
import com.selrero.msdoctorassistant.entity.MedicineBean

class MedicineAdapter : ListAdapter<MedicineBean, MedicineAdapter.MedicineViewHolder>(diffCallback) {
    companion object {
        /**
         * Whole-object equality for both checks means any changed field makes the row a removal
         * plus an insertion, not a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<MedicineBean>() {
            override fun areItemsTheSame(oldItem: MedicineBean, newItem: MedicineBean): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MedicineBean, newItem: MedicineBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MedicineViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The zero-based position is shifted by one before toCircledNumber, so the first row is
        // numbered from 1. Name, format and business name each go through trimOrEmpty and are
        // joined by single spaces.
        binding.tvMedicineInfo.text =
            "${(position + 1).toCircledNumber()}${item.productName.trimOrEmpty()} ${
                item.productFormat.trimOrEmpty()
            } ${
                item.businessName.trimOrEmpty()
            }"
        // cover is the unit for both price and count: with cover "box" and productSum 3 this reads
        // "¥ <formatted price>/box    *3box", keeping the four spaces.
        binding.tvMedicineSpecification.text = "¥ ${item.productPrice.formatStringTwoDecimals()}/${item.cover}    *${
            item.productSum
        }${item.cover}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicineViewHolder {
        return MedicineViewHolder.create(parent)
    }

    class MedicineViewHolder private constructor(val binding: ItemMedicineInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): MedicineViewHolder {
                val binding =
                    ItemMedicineInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return MedicineViewHolder(binding)
            }
        }
    }
}
