package com.selrero.msdoctorassistant.ui.mydrugs.bean

import androidx.annotation.Keep

/** The diagnoses a doctor uses often. */
@Keep
data class DiagnosisUsedBean(val list: List<DiagnosisUsedListBean> = emptyList())

/**
 * One of a doctor's diagnoses; viewType 1 is the list's add tile, 0 a diagnosis. isEdit marks the
 * entries of the list's edit mode.
 */
@Keep
data class DiagnosisUsedListBean(
    val id: String? = null,
    val disease_id: String? = null,
    val disease_name: String? = null,
    val doctor_id: String? = null,
    val add_type: String? = null,
    var isEdit: Boolean = false,
    val viewType: Int = 0
)

/** The answer to adding diagnoses: its message. */
@Keep
data class DiagnosisUsedAdd(val info: String? = null, val num: Int = 0)

/** The answer to deleting diagnoses: its message. */
@Keep
data class DiagnosisUsedDelete(val info: String? = null, val num: Int = 0)

/** ICD diagnoses whose name matches a keyword. */
@Keep
data class IcdSearchBean(val list: List<IcdSearchColorBean>? = emptyList())

@Keep
data class IcdSearchColorBean(val id: String? = null, val disease_name: String? = null, val icd_code: String? = null)

/** A diagnosis as sent to be added to a doctor's list. */
@Keep
class IcdSearchAddBean {
    var disease_id: String? = null
    var disease_name: String? = null
}
