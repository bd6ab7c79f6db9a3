package com.selrero.msdoctorassistant.entity

import androidx.annotation.Keep
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean

/** One page of a store's drugs whose stock warning is on, and the number of pages. */
@Keep
data class WarningBean(val list: List<DrugInfoBean>? = emptyList(), val totalpage: String? = "0")
