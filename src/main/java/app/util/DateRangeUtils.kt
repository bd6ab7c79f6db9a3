package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates of the report and dynamics filters, as "yyyy-MM-dd" text in the device's time zone:
 * today, the calendar week (Monday to Sunday), month and year around today, and the ranges that
 * reach back one month, three months or one year from today.
 */
object DateRangeUtils {

    private const val PATTERN = "yyyy-MM-dd"

    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    private fun format(calendar: Calendar): String =
        SimpleDateFormat(PATTERN, Locale.US).format(calendar.time)

    private fun todayCalendar(): Calendar = Calendar.getInstance()

    fun today(): String = format(todayCalendar())

    fun thisWeekStart(): String = format(todayCalendar().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    })

    fun thisWeekEnd(): String = format(todayCalendar().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    })

    fun thisMonthStart(): String = format(todayCalendar().apply {
        set(Calendar.DAY_OF_MONTH, 1)
    })

    fun thisMonthEnd(): String = format(todayCalendar().apply {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    })

    fun thisYearStart(): String = format(todayCalendar().apply {
        set(Calendar.DAY_OF_YEAR, 1)
    })

    fun thisYearEnd(): String = format(todayCalendar().apply {
        set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
    })

    fun oneMonthStart(): String = format(todayCalendar().apply { add(Calendar.MONTH, -1) })

    fun threeMonthsStart(): String = format(todayCalendar().apply { add(Calendar.MONTH, -3) })

    fun oneYearStart(): String = format(todayCalendar().apply { add(Calendar.YEAR, -1) })

    /**
     * Start of the filter's default range (type 3, the last year).
     */
    fun defaultStartTime(): String = oneYearStart()

    fun defaultEndTime(): String = today()

    /**
     * The weekday of a date that starts with "yyyy-MM-dd" (a time may follow), e.g. "星期一";
     * empty when the text does not start with such a date.
     */
    fun getWeekOfDate(date: String?): String {
        if (date == null || date.length < PATTERN.length) return ""
        val parser = SimpleDateFormat(PATTERN, Locale.US).apply { isLenient = false }
        return try {
            val parsed = parser.parse(date.substring(0, PATTERN.length)) ?: return ""
            val calendar = Calendar.getInstance().apply { time = parsed }
            WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        } catch (e: ParseException) {
            ""
        }
    }
}
