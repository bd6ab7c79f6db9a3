/*
 * Holds one integer field, is_pass, as an immutable data value.
 */
package com.selrero.msdoctorassistant.entity

data class MobileCodePassBean(
        val is_pass: Int,
)
