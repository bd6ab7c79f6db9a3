package com.selrero.msdoctorassistant.entity

import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean

/**
 * A patient's application for medicines to a doctor, as the lists show it: status "0" waits for the
 * doctor's answer, "1" has one (handle_time).
 */
data class MedicineApplyBean(
    val apply_id: String = "",
    val user_name: String = "",
    val genderTxt: String = "",
    val ageTxt: String = "",
    val initial_diagnosis: String = "",
    val create_time: String = "",
    val handle_time: String = "",
    val status: String = ""
)

/** A page of a doctor's applications, and how many there are in all. */
data class UseMedicineApplyRecordBean(
    val list: List<MedicineApplyBean> = emptyList(),
    val totalcount: Int = 0
)

/**
 * An application waiting for the doctor's answer: the patient, what they describe (advise), the
 * diagnoses they give (initialDiagnosis, a JSON array of names) and the medicines they ask for.
 */
data class ApplyMedicineDetailBean(
    val userName: String = "",
    val genderTxt: String = "",
    val ageTxt: String = "",
    val age: String? = null,
    val advise: String? = null,
    val initialDiagnosis: String? = null,
    val medicinesArray: List<MedicinesBean>? = null
)

/** An answered application: the patient, the doctor's advice, diagnoses and medicines. */
data class ApplyUseMedicineDetailBean(
    val user_name: String = "",
    val genderTxt: String = "",
    val ageTxt: String = "",
    val advise: String? = null,
    val initial_diagnosis_array: List<String?>? = null,
    val medicinesArray: List<MedicineBean>? = null
)
