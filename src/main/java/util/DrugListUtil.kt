package util

import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean

/**
 * Rules between a drug list and the prescription cart. A drug in the cart is marked by addType 1
 * on its row; chufang_type "3" (goods) and "0" are non-drug items, which a prescription may not mix
 * with drugs.
 */
object DrugListUtil {

    /** Marks the rows whose product is in the cart; returns the same list. */
    @JvmStatic
    fun markSelected(list: List<DrugInfoBean>, cart: List<MedicinesBean>?): List<DrugInfoBean> {
        val ids = cart.orEmpty().map { it.product_id }.toSet()
        list.forEach { if (it.product_id in ids) it.addType = 1 }
        return list
    }

    /** Clears every row's cart mark; returns the same list. */
    @JvmStatic
    fun clearSelected(list: List<DrugInfoBean>): List<DrugInfoBean> {
        list.forEach { it.addType = 0 }
        return list
    }

    /** Whether the cart holds non-drug items. */
    @JvmStatic
    fun isNonDrugList(cart: List<MedicinesBean>?): Boolean = cart.orEmpty().any { it.drug_type == 1 }

    @JvmStatic
    fun isNonDrug(chufangType: String?) = chufangType == "3" || chufangType == "0"

    /** The cart entry of a drug row: one box at the store's price. */
    @JvmStatic
    fun toMedicinesBean(drug: DrugInfoBean): MedicinesBean = MedicinesBean().apply {
        medicine_id = drug.product_id
        product_id = drug.product_id
        product_title = drug.product_title
        cn_comm_name = drug.cn_comm_name
        format = drug.format
        head_pic = drug.head_pic
        price = drug.store_price ?: drug.real_price
        number = "1"
        quantity = drug.quantity
        chufang_type = drug.chufang_type
        is_chufang = drug.is_chufang
        usage_way = drug.usage_way
        usage_frequency = drug.usage_frequency
        usage_dosage = drug.usage_dosage
        usage_unit = drug.usage_unit
        usage_time = drug.usage_time
        drug_type = if (isNonDrug(drug.chufang_type)) 1 else 0
    }

    /** Whether a template holds a prescription drug. */
    @JvmStatic
    fun containsPrescriptionDrug(bean: CommonPrescribeBean): Boolean =
        bean.medicines.orEmpty().any { it.is_chufang == "1" || it.chufang_type == "4" }
}
