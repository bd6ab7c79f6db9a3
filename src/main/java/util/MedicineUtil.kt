package util

import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean

/**
 * Turns the drugs of a template, as the server sends them, into cart entries.
 */
object MedicineUtil {

    /** A copy of the list where each entry carries both ids, a count and its drug type. */
    @JvmStatic
    fun convert(list: List<MedicinesBean>): MutableList<MedicinesBean> = list.map { bean ->
        bean.apply {
            if (product_id.isNullOrEmpty()) product_id = medicine_id
            if (medicine_id.isNullOrEmpty()) medicine_id = product_id
            if (number.isNullOrEmpty()) number = "1"
            if (DrugListUtil.isNonDrug(chufang_type)) drug_type = 1
        }
    }.toMutableList()
}
