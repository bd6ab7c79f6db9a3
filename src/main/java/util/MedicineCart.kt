package util

import android.os.Bundle
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean

/**
 * The drugs picked for the prescription being written (at most 5), shared by the pharmacy, the
 * search, the template and the application screens. Readers get a copy of the list; listeners are
 * told of each change.
 */
class MedicineCart private constructor() {

    private val drugs = ArrayList<MedicinesBean>()
    private val listeners = ArrayList<MedicineCartListener>()

    /** A copy of the cart's drugs. */
    val medicines: ArrayList<MedicinesBean>
        get() = ArrayList(drugs)

    /** Adds a drug, or replaces the cart's drug of the same product. */
    fun addDrug(bean: MedicinesBean) {
        val index = drugs.indexOfFirst { it.product_id == bean.product_id }
        if (index >= 0) drugs[index] = bean else drugs.add(bean)
        changed()
    }

    /** Removes the drug of that medicine (or product) id and returns the cart's drugs. */
    fun removeDrug(id: String?): ArrayList<MedicinesBean> {
        drugs.removeAll { it.medicine_id == id || it.product_id == id }
        changed()
        return medicines
    }

    /** Puts a saved list back into the cart, replacing what it holds. */
    fun setDrugs(list: List<MedicinesBean>?) {
        drugs.clear()
        list?.let { drugs.addAll(it) }
        changed()
        ArrayList(listeners).forEach { it.onCartRestored(Bundle()) }
    }

    fun clear() {
        drugs.clear()
        changed()
        ArrayList(listeners).forEach { it.onCartCleared() }
    }

    fun addListener(listener: MedicineCartListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: MedicineCartListener) {
        listeners.remove(listener)
    }

    private fun changed() = ArrayList(listeners).forEach { it.onCartChanged() }

    companion object {
        private val instance = MedicineCart()

        @JvmStatic
        fun getInstance() = instance
    }
}
