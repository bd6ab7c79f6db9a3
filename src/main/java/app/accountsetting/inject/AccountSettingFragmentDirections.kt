package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class AccountSettingFragmentDirections private constructor() {

  companion object Actions {

    /**
     * Uses this screen's own action id. By contrast, toPhoneBindDefault goes through the shared
     * AppNavDirections route.
     */
    fun toPhoneBind(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_phoneBindFragment)
    }

    fun toPhoneBindDefault(): NavDirections = AppNavDirections.toPhoneBind()

    fun toDoctorDetail(doctorId: String): NavDirections = AppNavDirections.toDoctorDetail(doctorId)

    fun toDoctorList(): NavDirections = AppNavDirections.toDoctorList()

    fun toDateSchedule(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateSchedule(startYear, startMonth, startDay)

    fun toDateRange(startYear: Int = 2000, startMonth: Int = 1, startDay: Int = 1): NavDirections = AppNavDirections.toDateRange(startYear, startMonth, startDay)

    fun toDateType(dateType: Int = 1): NavDirections = AppNavDirections.toDateType(dateType)

    fun toWebView(url: String): NavDirections = AppNavDirections.toWebView(url)
  }
}
