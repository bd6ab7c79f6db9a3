package app.dialog.date

import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections

/**
 * From a filter to the end-date picker; the start date bounds the dates it offers.
 */
object ChoiceStartDateDirections {
  fun toDate(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections =
    AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)
}
