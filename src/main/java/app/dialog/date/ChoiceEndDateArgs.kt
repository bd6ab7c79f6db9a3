package app.dialog.date

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The end-date picker's arguments: the start date below which it offers no day (2000-1-1 when
 * absent).
 */
data class ChoiceEndDateArgs(val startYear: Int = 2000, val startMonth: Int = 1, val startDay: Int = 1) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChoiceEndDateArgs {
      bundle.classLoader = ChoiceEndDateArgs::class.java.classLoader
      return ChoiceEndDateArgs(
        if (bundle.containsKey("startYear")) bundle.getInt("startYear") else 2000,
        if (bundle.containsKey("startMonth")) bundle.getInt("startMonth") else 1,
        if (bundle.containsKey("startDay")) bundle.getInt("startDay") else 1
      )
    }
  }
}
