package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class BindingPhoneRefuseFragmentDirections private constructor() {

  companion object Actions {

    /**
     * Returns to account settings through this screen's own action id. Every other target goes
     * through AppNavDirections.
     */
    fun toAccountSetting(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_bindingPhoneRefuseFragment_to_accountSettingFragment)
    }

    fun toPhoneBindDefault(): NavDirections = AppNavDirections.toPhoneBind()

    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.toDoctorDetail(doctorId)

    fun toDoctorList(): NavDirections = AppNavDirections.toDoctorList()

    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateSchedule(startYear, startMonth, startDay)

    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateRange(startYear, startMonth, startDay)

    /**
     * When omitted, dateType is forwarded as 1.
     */
    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.toDateType(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.toWebView(url)
  }
}
