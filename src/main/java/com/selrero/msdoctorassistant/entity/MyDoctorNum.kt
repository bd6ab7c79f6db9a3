/*
 * Groups five integer counts, total among them, into one immutable value.
 */
package com.selrero.msdoctorassistant.entity

data class MyDoctorNum(
        val applying: Int,
        val not_apply: Int,
        val not_pass: Int,
        val pass: Int,
        val total: Int
)
