package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories; the private constructor means it is never instantiated.
 */
class AppDirections private constructor() {

  companion object {
    /**
     * Only this action is built from a local action id; every other factory forwards to
     * AppNavDirections.
     */
    fun actionBindingPhoneSuccessToAccountSetting(): NavDirections =
      ActionOnlyNavDirections(R.id.action_bindingPhoneSuccessFragment_to_accountSettingFragment)

    fun actionToDoctorHome(): NavDirections = AppNavDirections.actionToDoctorHome()

    fun actionToDoctorDetail(doctorId: String): NavDirections =
      AppNavDirections.actionToDoctorDetail(doctorId)

    fun actionToMyWallet(): NavDirections = AppNavDirections.actionToMyWallet()

    /**
     * With no arguments the picker starts from year 2000, month 1, day 1.
     */
    fun actionToDatePicker(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections =
      AppNavDirections.actionToDatePicker(startYear, startMonth, startDay)

    fun actionToDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections =
      AppNavDirections.actionToDateRange(startYear, startMonth, startDay)

    fun actionToDateType(dateType: Int = 1): NavDirections = AppNavDirections.actionToDateType(dateType)

    fun actionToWebView(url: String): NavDirections = AppNavDirections.actionToWebView(url)
  }
}
