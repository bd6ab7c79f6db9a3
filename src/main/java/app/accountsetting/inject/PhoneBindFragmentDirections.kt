/*
 * Holds the navigation factories for the phone-bind screen. It owns two actions: one to the refuse
 * screen that carries alert text, and one to step two with no arguments. Every other method
 * forwards to a shared factory, including toPhoneBind, which uses the account settings action id.
 */
package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import app.web.WebFragmentDirections
import com.selrero.msdoctorassistant.R

class PhoneBindFragmentDirections private constructor() {

  companion object Actions {
    fun toPhoneBind(): NavDirections = AccountSettingFragmentDirections.toPhoneBind()
    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.brokerDoctorHomepageAction(doctorId)
    fun toDoctorList(): NavDirections = WebFragmentDirections.actionWebFragmentToNavBroker(1)
    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceStartDateAction(startYear, startMonth, startDay)
    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.choiceEndDateAction(startYear, startMonth, startDay)
    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.serviceDataFilterAction(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.webAction(url)

    /**
     * The alert text travels under "alert", which is the key BindingPhoneRefuseFragmentArgs reads.
     * Renaming the key on only one side makes fromBundle throw because the argument is missing.
     */
    fun toBindingPhoneRefuse(alert: String): NavDirections = ActionPhoneBindFragmentToBindingPhoneRefuseFragment(alert)

    /**
     * Step two takes no arguments, so an action-only direction with an empty bundle is enough.
     */
    fun toBindingPhoneStepTwo(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneBindFragment_to_bindingPhoneStepTwoFragment)
  }

  /**
   * Equality between instances follows the alert string, and the action id is fixed.
   */
  data class ActionPhoneBindFragmentToBindingPhoneRefuseFragment(val alert: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneBindFragment_to_bindingPhoneRefuseFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("alert", this.alert)
      return result
    }
  }
}
