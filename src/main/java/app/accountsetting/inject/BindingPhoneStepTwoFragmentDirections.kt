package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

class BindingPhoneStepTwoFragmentDirections private constructor() {

  companion object Actions {
    /**
     * Sends the number under the key "mobile". BindingPhoneSuccessFragmentArgs requires that key
     * and throws if it is missing or null.
     */
    fun toBindingPhoneSuccess(mobile: String): NavDirections = ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(mobile)

    fun toPhoneBind(): NavDirections = AppNavDirections.toPhoneBind()

    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.toDoctorDetail(doctorId)

    fun toDoctorList(): NavDirections = AppNavDirections.toDoctorList()

    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateSchedule(startYear, startMonth, startDay)

    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateRange(startYear, startMonth, startDay)

    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.toDateType(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.toWebView(url)
  }

  /**
   * This is a data class, so two directions carrying the same mobile compare equal.
   */
  data class ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(val mobile: String) : NavDirections {
    override val actionId: Int = R.id.action_bindingPhoneStepTwoFragment_to_bindingPhoneSuccessFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile", this.mobile)
        return result
      }
  }
}
