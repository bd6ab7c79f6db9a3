package fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * The routes out of the consultation-services list.
 */
object DoctorInquirySettingListFragmentDirections {
  /** To one service's settings: the doctor travels as doctorToken, the service type ("1", "2", "4") as type. */
  data class ActionToInquirySettingsDetail(val doctorToken: String, val type: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_doctorInquirySettingListFragment_to_inquirySettingsDetail

    override fun getArguments(): Bundle = Bundle().apply {
      putString("doctorToken", doctorToken)
      putString("type", type)
    }
  }

  fun actionToInquirySettingsDetail(doctorToken: String, type: String): NavDirections =
    ActionToInquirySettingsDetail(doctorToken, type)
}
