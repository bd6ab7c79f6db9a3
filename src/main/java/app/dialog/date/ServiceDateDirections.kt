package app.dialog.date

import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections

/**
 * To the service-data filter, opened with dateType selected.
 */
object ServiceDateDirections {
  fun toServiceDataFilter(dateType: Int = 1): NavDirections =
    AppNavDirections.serviceDataFilterAction(dateType)
}
