package com.selrero.msdoctorassistant.entity

/**
 * What an academic relation list holds. value travels in intent extras and in RelationEvent, and
 * keys each kind's own search records.
 */
enum class RelationType(val value: String) {
    DRUGSTORE("1"),
    DRUG("2"),
    DOCTOR("3"),
    COMMISSIONER("4");

    companion object {
        /** An unknown or missing value reads as DRUGSTORE. */
        @JvmStatic
        fun fromValue(value: String?): RelationType = values().firstOrNull { it.value == value } ?: DRUGSTORE
    }
}
