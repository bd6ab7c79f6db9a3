package util

/** The value, or fallback where it is null. */
fun <T> defaultIfNull(value: T?, fallback: T): T = value ?: fallback
