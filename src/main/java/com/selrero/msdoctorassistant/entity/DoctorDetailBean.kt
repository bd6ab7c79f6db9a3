/*
 * Holds a doctor's detail record in three serializable parts: document fields in Auth, personal
 * and hospital fields in Basic, and certification statuses in Info. Info is the only part with a
 * default, so a record built from auth and basic alone gets empty status strings.
 */
package com.selrero.msdoctorassistant.entity

import java.io.Serializable

data class DoctorDetailBean(
    val auth: Auth,
    val basic: Basic,
    val info: Info = Info()
) : Serializable {
    /**
     * The doctor's certification: real-name ("2" passed), hospital ("2" passed), and scheme_status
     * "2" where the doctor may prescribe prescription drugs.
     */
    data class Info(
        val is_autonym_auth: String = "",
        val is_hospital_auth: String = "",
        val scheme_status: String = ""
    ) : Serializable {
        /**
         * Returns the real-name status string unchanged, the same value as is_autonym_auth.
         */
        fun isAutonymAuthAlias() = is_autonym_auth

        fun isHospitalAuthAlias() = is_hospital_auth
    }

    /**
     * No field has a default, so every value must be supplied when constructing.
     */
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
    ) : Serializable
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
    ) : Serializable
}
