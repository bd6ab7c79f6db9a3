/*
 * Holds the navigation factories for step two of phone binding. The success target alone carries
 * an argument, the bound mobile number, which the nested data class packs into a Bundle. The other
 * methods forward to shared factories.
 */
package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import app.web.WebFragmentDirections
import com.selrero.msdoctorassistant.R

class BindingPhoneStepTwoFragmentDirections private constructor() {

  companion object Actions {
    /**
     * The mobile string is carried to the success screen, where BindingPhoneSuccessFragmentArgs
     * reads it back under the same key.
     */
    fun toBindingPhoneSuccess(mobile: String): NavDirections = ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(mobile)

    /**
     * This produces the same action as the account settings screen's toPhoneBind.
     */
    fun toPhoneBind(): NavDirections = AccountSettingFragmentDirections.toPhoneBind()

    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.brokerDoctorHomepageAction(doctorId)

    fun toDoctorList(): NavDirections = WebFragmentDirections.actionWebFragmentToNavBroker(1)

    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)

    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)

    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.serviceDataFilterAction(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.webAction(url)
  }

  /**
   * Because this is a data class, two directions with the same mobile compare equal. The action id
   * is fixed, and only the mobile travels as an argument.
   */
  data class ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(val mobile: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_bindingPhoneStepTwoFragment_to_bindingPhoneSuccessFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "mobile" must match the one BindingPhoneSuccessFragmentArgs.fromBundle checks. If
      // it does not, that call throws because the argument is missing.
      result.putString("mobile", this.mobile)
      return result
    }
  }
}
