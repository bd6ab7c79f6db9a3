/*
 * Null-tolerant helpers for trimming text, formatting numbers to a fixed number of decimals and
 * turning small integers into circled digits.
 */
package app.ext

fun String?.trimOrEmpty(): String = this?.trim() ?: ""

fun Double?.formatOneDecimal(): String {
    // For example, 3.14159 gives "3.1". The decimal separator comes from the default locale.
    return if (this == null) "0.0" else String.format("%.1f", this)

}

fun Double?.formatTwoDecimals(): String {
    return if (this == null) "0.00" else String.format("%.2f", this)
}

fun Int?.formatIntegerTwoDecimals(): String = if (this == null) "0.00" else this.toDouble()
    .formatTwoDecimals()

fun String?.formatStringTwoDecimals(): String = if (this == null) "0.00" else this.toDouble()
    .formatTwoDecimals()


/**
 * Only 1 through 10 have circled forms. Values such as 0 or 11 fall back to plain digits.
 */
fun Int.toCircledNumber(): String {
    return when (this) {
        1 -> "①"
        2 -> "②"
        3 -> "③"
        4 -> "④"
        5 -> "⑤"
        6 -> "⑥"
        7 -> "⑦"
        8 -> "⑧"
        9 -> "⑨"
        10 -> "⑩"
        else -> this.toString()
    }
}
