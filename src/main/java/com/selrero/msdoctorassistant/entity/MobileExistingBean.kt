/*
 * Holds one field, is_register, typed as a String, not a number.
 */
package com.selrero.msdoctorassistant.entity

data class MobileExistingBean(
        val is_register: String,
)
