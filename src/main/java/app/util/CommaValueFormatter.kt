/*
 * Chart value formatter with thousands separators and two decimals, e.g. 1234567.5 becomes
 * 1,234,567.50 in an English locale.
 */
package app.util

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * 数字添加千分位分隔符格式化类
 */
class CommaValueFormatter : ValueFormatter() {

    private val decimalFormat = DecimalFormat("###,###,###,##0.00")

    override fun getFormattedValue(value: Float): String {
        return decimalFormat.format(value)
    }
}
