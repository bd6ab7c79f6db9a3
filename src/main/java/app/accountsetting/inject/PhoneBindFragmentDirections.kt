package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class PhoneBindFragmentDirections private constructor() {

  companion object Actions {
    fun toPhoneBind(): NavDirections = AppNavDirections.toPhoneBind()
    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.toDoctorDetail(doctorId)
    fun toDoctorList(): NavDirections = AppNavDirections.toDoctorList()
    /**
     * Any start field the caller leaves out is forwarded with the default shown here.
     */
    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateSchedule(startYear, startMonth, startDay)
    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateRange(startYear, startMonth, startDay)
    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.toDateType(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.toWebView(url)

    /**
     * The key "alert" must match the key that BindingPhoneRefuseFragmentArgs reads, or the target
     * screen will throw.
     */
    fun toBindingPhoneRefuse(alert: String): NavDirections = ActionPhoneBindFragmentToBindingPhoneRefuseFragment(alert)

    /**
     * This action takes no arguments, so a bare action id is enough.
     */
    fun toBindingPhoneStepTwo(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneBindFragment_to_bindingPhoneStepTwoFragment)
  }

  data class ActionPhoneBindFragmentToBindingPhoneRefuseFragment(val alert: String) : NavDirections {
    override val actionId: Int = R.id.action_phoneBindFragment_to_bindingPhoneRefuseFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("alert", this.alert)
        return result
      }
  }
}
