/*
 * Builds the NavDirections that leave the web screen. One action is defined locally and carries an
 * index to the broker graph, while the companion's other helpers forward to AppNavDirections, so
 * their targets and arguments are set there.
 */
package app.web

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

class WebFragmentDirections private constructor() {
  /**
   * The default index 0 is used when the caller gives none, both here and through
   * actionWebFragmentToNavBroker.
   */
  data class ActionWebFragmentToNavBroker(
    val index: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_webFragment_to_nav_broker

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The index is stored under the key "index", so the receiving side must read that same
        // key.
        result.putInt("index", this.index)
        return result
      }
  }

  companion object {
    fun actionToDefault(): NavDirections = AppNavDirections.accountSettingAction()

    fun actionToDoctor(doctorId: String): NavDirections = AppNavDirections.brokerDoctorHomepageAction(doctorId)

    fun actionToList(): NavDirections = AppNavDirections.businessDynamicFilterAction()

    /**
     * The defaults 2000, 1 and 1 are passed to choiceStartDateAction unchanged when the caller
     * omits them.
     */
    fun actionToStartDate(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ): NavDirections = AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)

    fun actionToEndDate(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ): NavDirections = AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)

    fun actionToDateType(dateType: Int = 1): NavDirections = AppNavDirections.serviceDataFilterAction(dateType)

    fun actionToUrl(url: String): NavDirections = AppNavDirections.webAction(url)

    fun actionWebFragmentToNavBroker(index: Int = 0): NavDirections =
        ActionWebFragmentToNavBroker(index)
  }
}
