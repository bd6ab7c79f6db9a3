/*
 * Holds the navigation factories for the account settings screen. Only toPhoneBind builds its
 * action from this screen's own id. Every other method forwards to a shared factory, so these
 * targets produce the same directions from any screen that uses them.
 */
package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import app.web.WebFragmentDirections
import com.selrero.msdoctorassistant.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class AccountSettingFragmentDirections private constructor() {

  companion object Actions {

    /**
     * Uses this screen's own action id; toPhoneBindDefault and the other screens' phone-bind
     * factories give the same action.
     */
    fun toPhoneBind(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_phoneBindFragment)
    }

    /**
     * This gives the same result as toPhoneBind.
     */
    fun toPhoneBindDefault(): NavDirections = AccountSettingFragmentDirections.toPhoneBind()

    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.brokerDoctorHomepageAction(doctorId)

    /**
     * The argument 1 is passed unchanged to the web fragment's broker action.
     */
    fun toDoctorList(): NavDirections = WebFragmentDirections.actionWebFragmentToNavBroker(1)

    /**
     * Any arguments the caller leaves out fall back to these defaults, and both date factories use
     * the same set.
     */
    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)

    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)

    /**
     * The dateType value is forwarded without any check.
     */
    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.serviceDataFilterAction(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.webAction(url)
  }
}
