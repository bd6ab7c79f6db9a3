package com.selrero.msdoctorassistant.ui.myoptimization.bean

/**
 * One page of a preferred-pharmacy product search. youxuan is "1" for a product the doctor
 * already recommends.
 */
data class MyOptimizationSearchDrugBean(
    val list: List<SearchDrug>? = null,
    val total: Int = 0
) {
    data class SearchDrug(
        val productId: String? = null,
        val productName: String? = null,
        val format: String? = null,
        val businessName: String? = null,
        val price: String? = null,
        var youxuan: String? = "0"
    )
}
