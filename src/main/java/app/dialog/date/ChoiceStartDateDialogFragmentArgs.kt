/*
 * Carries the start date as three Int navigation arguments and converts it to and from a Bundle or
 * a SavedStateHandle. Both writers use the keys "startYear", "startMonth" and "startDay", and both
 * readers look up those same keys, so a value written by either writer reads back unchanged
 * through its matching reader. A missing key falls back to 2000, 1 or 1, the same values as the
 * constructor defaults.
 */
package app.dialog.date

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChoiceStartDateDialogFragmentArgs(val startYear: Int = 2000, val startMonth: Int = 1, val startDay: Int = 1) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("startYear", this.startYear)
    result.putInt("startMonth", this.startMonth)
    result.putInt("startDay", this.startDay)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Writes the same keys as toBundle, so fromSavedStateHandle reads them back.
    result["startYear"] = this.startYear
    result["startMonth"] = this.startMonth
    result["startDay"] = this.startDay
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChoiceStartDateDialogFragmentArgs {
      bundle.classLoader = ChoiceStartDateDialogFragmentArgs::class.java.classLoader
      val __startYear : Int
      if (bundle.containsKey("startYear")) {
        __startYear = bundle.getInt("startYear")
      } else {
        // Each field is looked up on its own, so a bundle holding only "startMonth" = 5 gives
        // (2000, 5, 1).
        __startYear = 2000
      }
      val __startMonth : Int
      if (bundle.containsKey("startMonth")) {
        __startMonth = bundle.getInt("startMonth")
      } else {
        __startMonth = 1
      }
      val __startDay : Int
      if (bundle.containsKey("startDay")) {
        __startDay = bundle.getInt("startDay")
      } else {
        __startDay = 1
      }
      // No range check is made here, and any Int a caller stored, such as a month of 0, is passed
      // through as is.
      return ChoiceStartDateDialogFragmentArgs(__startYear, __startMonth, __startDay)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChoiceStartDateDialogFragmentArgs {
      val __startYear : Int?
      if (savedStateHandle.contains("startYear")) {
        // Unlike the Bundle path, a key that is present with a null value is rejected rather than
        // defaulted. Only a missing key takes the default.
        __startYear = savedStateHandle["startYear"]
        if (__startYear == null) {
          throw IllegalArgumentException("Argument \"startYear\" of type integer does not support null values")
        }
      } else {
        __startYear = 2000
      }
      val __startMonth : Int?
      if (savedStateHandle.contains("startMonth")) {
        __startMonth = savedStateHandle["startMonth"]
        if (__startMonth == null) {
          throw IllegalArgumentException("Argument \"startMonth\" of type integer does not support null values")
        }
      } else {
        __startMonth = 1
      }
      val __startDay : Int?
      if (savedStateHandle.contains("startDay")) {
        __startDay = savedStateHandle["startDay"]
        if (__startDay == null) {
          throw IllegalArgumentException("Argument \"startDay\" of type integer does not support null values")
        }
      } else {
        __startDay = 1
      }
      return ChoiceStartDateDialogFragmentArgs(__startYear, __startMonth, __startDay)
    }
  }
}
