/*
 * Tip text for doctor teams: a title, a list of lines and an optional introduction.
 */
package com.selrero.msdoctorassistant.entity

data class TeamDoctorTipText(
    val title: String = "",
    val access: List<String> = emptyList(),
    val introduce: Introduce? = null
) {
    data class Introduce(
        val title: String = "",
        val detail: List<String> = emptyList()
    )
}
