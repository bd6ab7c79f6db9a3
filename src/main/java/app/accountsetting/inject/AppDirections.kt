/*
 * Collects navigation factories for the account-setting flow in a companion object; the private
 * constructor leaves those functions as the only entry point. Each returns a NavDirections for a
 * NavController to follow.
 */
package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import app.web.WebFragmentDirections
import com.selrero.msdoctorassistant.R

class AppDirections private constructor() {

  companion object {
    /**
     * Only this action is built from a local action id; every other factory forwards to
     * AppNavDirections, or WebFragmentDirections for the doctor list.
     */
    fun actionBindingPhoneSuccessToAccountSetting(): NavDirections =
      ActionOnlyNavDirections(R.id.action_bindingPhoneSuccessFragment_to_accountSettingFragment)

    /**
     * Always passes the fixed argument 1; callers cannot choose another value.
     */
    fun actionToDoctorHome(): NavDirections = WebFragmentDirections.actionWebFragmentToNavBroker(1)

    fun actionToDoctorDetail(doctorId: String): NavDirections =
      AppNavDirections.brokerDoctorHomepageAction(doctorId)

    /**
     * Omitted fields default to 2000-1-1.
     */
    fun actionToDatePicker(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections =
      AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)

    /**
     * The start date given here is forwarded to choiceEndDateAction.
     */
    fun actionToDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections =
      AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)

    /**
     * dateType defaults to 1 when omitted.
     */
    fun actionToDateType(dateType: Int = 1): NavDirections = AppNavDirections.serviceDataFilterAction(dateType)

    fun actionToWebView(url: String): NavDirections = AppNavDirections.webAction(url)
  }
}
