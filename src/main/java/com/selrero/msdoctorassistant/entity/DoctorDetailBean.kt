package com.selrero.msdoctorassistant.entity

/**
 * Equality and hashCode cover both sections, so two beans match only when every auth and basic
 * field matches.
 */
data class DoctorDetailBean(
    val auth: Auth,
    val basic: Basic
){
    data class Auth(
        val avatar: String,
        val id_card: String,
        val id_card2: String,
        val physician_qualification: String,
        val physician_qualification2: String,
        val practice1: String,
        val practice2: String,
        val practice3: String,
        val qualification: String,
        val qualification2: String
    )
    /**
     * Identifiers like hospital_id and title_id are kept as strings, not numbers.
     */
    data class Basic(
        val email: String,
        val good: String,
        val hospital: String,
        val hospital_id: String,
        val kid: String,
        val kid_text: String,
        val mobile: String,
        val name: String,
        val profile: String,
        val skid: String,
        val skid_text: String,
        val store_id: String,
        val title: String,
        val title_id: String
    )
}
