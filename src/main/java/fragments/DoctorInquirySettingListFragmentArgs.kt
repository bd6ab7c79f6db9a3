package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the destination `doctorInquirySettingListFragment`: the doctor whose
 * consultation services are listed.
 */
data class DoctorInquirySettingListFragmentArgs(val doctorId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DoctorInquirySettingListFragmentArgs {
      bundle.classLoader = DoctorInquirySettingListFragmentArgs::class.java.classLoader
      return DoctorInquirySettingListFragmentArgs(
        bundle.getString("doctorId") ?: throw IllegalArgumentException("Required argument \"doctorId\" is missing")
      )
    }
  }
}
