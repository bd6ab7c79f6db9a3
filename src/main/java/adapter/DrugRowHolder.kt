/*
 * Looks up the views of item_pharmacy_drug once per holder, and bind fills them from one
 * DrugInfoBean. DrugAdapter and DrugsListAdapter both use this holder. Each calls bind and then
 * sets the buttons' visibility and listeners itself, so bind sets only the texts, the icon and the
 * warning line.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean

/**
 * A drug row of the pharmacy and its search (item_pharmacy_drug): name, format, maker, price,
 * stock, stock warning, and the row's action buttons.
 */
class DrugRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val typeIcon: ImageView = view.findViewById(R.id.item_drug_type_iv)
    val name: TextView = view.findViewById(R.id.item_drug_name_tv)
    val format: TextView = view.findViewById(R.id.item_drug_format_tv)
    val business: TextView = view.findViewById(R.id.item_drug_business_tv)
    val price: TextView = view.findViewById(R.id.item_drug_price_tv)
    val stock: TextView = view.findViewById(R.id.item_drug_stock_tv)
    val warning: TextView = view.findViewById(R.id.item_drug_warning_tv)
    val warningButton: TextView = view.findViewById(R.id.item_drug_warning_btn)
    val youxuanButton: TextView = view.findViewById(R.id.item_drug_youxuan_tv)
    val commonButton: TextView = view.findViewById(R.id.item_drug_common_tv)
    val prescribeButton: TextView = view.findViewById(R.id.item_drug_prescribe_tv)

    /** Fills the texts; which buttons show is the adapter's choice. */
    fun bind(drug: DrugInfoBean, showPrice: Boolean, warningMode: Boolean) {
        // chufang_type "4" and "2" each have their own icon; any other value, null included, gets
        // the third icon.
        typeIcon.setImageResource(
            when (drug.chufang_type) {
                "4" -> R.drawable.ic_yl_drugs_list_chufang_icon
                "2" -> R.drawable.ic_yl_drugs_list_un_chufang_green_icon
                else -> R.drawable.ic_yl_drugs_list_un_chufang_icon
            }
        )
        name.text = drug.product_title
        format.text = drug.format
        business.text = drug.business_name
        // If showPrice is false or store_price is null or empty, the price is left blank rather
        // than showing a lone currency sign.
        price.text = if (showPrice && !drug.store_price.isNullOrEmpty()) "¥" + drug.store_price else ""
        stock.text = "库存：" + drug.quantity
        // The warning line shows in warning mode or when the drug's warning_switch is "1". In
        // warning mode, a drug whose warning is off still shows the line, with the closed-warning
        // text.
        warning.visibility = if (warningMode || drug.warning_switch == "1") View.VISIBLE else View.GONE
        warning.text = if (drug.warning_switch == "1") "预警值：" + drug.warning_number else "预警已关闭"
        // The button texts read the same flags (mine_medicine, is_youxuan, addType) that the
        // adapters use to choose a click's action code, so the action always matches the label
        // shown.
        commonButton.setText(if (drug.mine_medicine == 1) R.string.drug_cancel_common else R.string.drug_set_common)
        youxuanButton.setText(if (drug.is_youxuan == "1") R.string.drug_remove_youxuan else R.string.drug_add_youxuan)
        prescribeButton.setText(if (drug.addType == 1) R.string.drug_prescribed else R.string.drug_prescribe)
    }
}
