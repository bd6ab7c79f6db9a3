package com.selrero.msdoctorassistant.entity

/**
 * A broker's doctors with open items, and the counts of each kind.
 */
data class TodoListBean(
    val list: MutableList<TodoItemBean> = mutableListOf(),
    val total: Int = 0
) {
    data class TodoItemBean(
        val doctor_id: String = "",
        val doctor_name: String = "",
        val avatar: String = "",
        val prescription_num: Int? = null,
        val service_pack_num: Int? = null,
        val consult_num: Int? = null,
        val team_recipe_num: Int? = null,
        val team_invite_num: Int? = null
    )
}
