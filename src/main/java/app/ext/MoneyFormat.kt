package app.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Yuan amounts as the consultation and order pages show them: two decimals, no grouping.
 */
object MoneyFormat {

    /** The amount a text holds; zero where the text is empty or no number. */
    fun toDecimal(text: String?): BigDecimal = text?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** 20 gives "20.00", 12.345 gives "12.35". */
    fun format(amount: BigDecimal): String = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The text, or fallback where it is null or empty. */
    fun textOrDefault(text: String?, fallback: String): String = if (text.isNullOrEmpty()) fallback else text
}

/** A price with two decimals ("12.5" gives "12.50"); a text that is no number stays as it is. */
fun String?.priceFormat(): String = this?.trim()?.toBigDecimalOrNull()?.let { MoneyFormat.format(it) } ?: this.orEmpty()

/** An amount for a "¥" label: two decimals, "0.00" where there is none. */
fun String?.toPriceStr(): String = MoneyFormat.format(MoneyFormat.toDecimal(this))

private val CHINESE_DIGITS = "零一二三四五六七八九"

/** A row number in Chinese with its mark: 1 gives "一、", 12 gives "十二、", 25 gives "二十五、"; past 99 the digits. */
fun Int.toChineseFormat(): String {
    val text = when {
        this in 0..9 -> CHINESE_DIGITS[this].toString()
        this in 10..99 -> (if (this >= 20) CHINESE_DIGITS[this / 10].toString() else "") + "十" +
            (if (this % 10 != 0) CHINESE_DIGITS[this % 10].toString() else "")
        else -> toString()
    }
    return "$text、"
}
