package com.selrero.msdoctorassistant.entity

/**
 * Answer to an SMS code request. On a refusal (sub_code 10001/10002) phone is the number to call.
 */
data class AuthCode(
    val phone: String = ""
)
