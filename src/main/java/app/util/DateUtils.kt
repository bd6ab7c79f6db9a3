package app.util

import java.util.Calendar

/**
 * Today's calendar fields in the device's time zone; months are 1-based.
 */
object DateUtils {

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun currentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    fun currentDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** The number of days in the current month. */
    fun currentMonthDays(): Int = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
}
