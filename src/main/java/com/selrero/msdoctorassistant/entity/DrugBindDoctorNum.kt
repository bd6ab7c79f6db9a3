/*
 * Wraps a single integer count, bind_num, as its own data type.
 */
package com.selrero.msdoctorassistant.entity

data class DrugBindDoctorNum(
        val bind_num: Int
)
