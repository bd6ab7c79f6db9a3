package com.selrero.msdoctorassistant.ui.mydrugs.bean

import androidx.annotation.Keep

/**
 * A drug class of the pharmacy with its child classes; ids "-1", "-2" and "-3" are the screen's own
 * tabs (common, preferred, stock warning).
 */
@Keep
data class DrugsClassBean(
    val id: String? = null,
    val name: String? = null,
    val children: List<ChildrenBean>? = ArrayList()
) {
    var isSelected: Boolean = false
}

@Keep
data class ChildrenBean(
    val id: String? = null,
    val name: String? = null,
    var isSelected: Boolean = false
)

/** The doctor's preferred pharmacy page, where one is open. */
@Keep
data class ExpertBean(val youxuan_url: String? = null)
