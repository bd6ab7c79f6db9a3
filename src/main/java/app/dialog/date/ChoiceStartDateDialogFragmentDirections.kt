/*
 * Builds navigation directions for leaving the start-date dialog. The nested data class is the one
 * action local to this dialog: it pairs a fixed action id with a Bundle of the chosen start date.
 * The other factories in the companion return whatever AppNavDirections builds.
 */
package app.dialog.date

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ChoiceStartDateDialogFragmentDirections private constructor() {
  data class ActionChoiceStartDateDialogFragmentToChoiceEndDateDialogFragment(
    val startYear: Int = 2000,
    val startMonth: Int = 1,
    val startDay: Int = 1
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.action_choiceStartDateDialogFragment_to_choiceEndDateDialogFragment

    /**
     * A fresh Bundle is built on each call, using the same three keys that
     * ChoiceStartDateDialogFragmentArgs reads.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("startYear", this.startYear)
        result.putInt("startMonth", this.startMonth)
        result.putInt("startDay", this.startDay)
        return result
      }
  }

  companion object {
    /**
     * These global actions only forward to AppNavDirections. Only actionToChoiceEndDate is
     * specific to this dialog.
     */
    fun actionToDefault() = AppNavDirections.accountSettingAction()

    fun actionToDoctor(doctorId: String) = AppNavDirections.brokerDoctorHomepageAction(doctorId)

    fun actionToCurrentDate() = AppNavDirections.businessDynamicFilterAction()

    fun actionToDateRange(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ) = AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)

    fun actionToDateRangeSelect(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ) = AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)

    fun actionToDateType(
      dateType: Int = 1
    ) = AppNavDirections.serviceDataFilterAction(dateType)

    fun actionToWebUrl(
      url: String
    ) = AppNavDirections.webAction(url)

    /**
     * The return type is widened to NavDirections, so callers see only the action id and
     * arguments, not the three date fields.
     */
    fun actionToChoiceEndDate(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ): NavDirections = ActionChoiceStartDateDialogFragmentToChoiceEndDateDialogFragment(startYear, startMonth, startDay)
  }
}
