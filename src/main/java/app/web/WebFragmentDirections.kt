package app.web

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * Private constructor; the actions are reached only through the companion.
 */
class WebFragmentDirections private constructor() {
  data class ActionWebFragmentToNavBroker(
    val index: Int = 0
  ) : NavDirections {
    /**
     * Fixed destination id; only the arguments vary with index.
     */
    override val actionId: Int = R.id.action_webFragment_to_nav_broker

    /**
     * Built again on each read, so every caller gets its own Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        return result
      }
  }

  companion object {
    /**
     * These actions forward to AppNavDirections, keeping the same defaults.
     */
    fun actionToDefault(): NavDirections = AppNavDirections.actionToDefault()

    fun actionToDoctor(doctorId: String): NavDirections = AppNavDirections.actionToDoctor(doctorId)

    fun actionToList(): NavDirections = AppNavDirections.actionToList()

    fun actionToStartDate(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ): NavDirections = AppNavDirections.actionToStartDate(startYear, startMonth, startDay)

    fun actionToEndDate(
      startYear: Int = 2000,
      startMonth: Int = 1,
      startDay: Int = 1
    ): NavDirections = AppNavDirections.actionToEndDate(startYear, startMonth, startDay)

    fun actionToDateType(dateType: Int = 1): NavDirections = AppNavDirections.actionToDateType(dateType)

    fun actionToUrl(url: String): NavDirections = AppNavDirections.actionToUrl(url)

    /**
     * When no index is given, it defaults to 0 and is written under "index".
     */
    fun actionWebFragmentToNavBroker(index: Int = 0): NavDirections =
        ActionWebFragmentToNavBroker(index)
  }
}
