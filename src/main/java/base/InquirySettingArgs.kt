package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the destination `doctorInquirySettingDetailFragment`: the doctor (doctorToken)
 * and the consultation service shown, type "1" picture and text, "2" phone, "4" video.
 */
data class InquirySettingArgs(val doctorToken: String, val type: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InquirySettingArgs {
      bundle.classLoader = InquirySettingArgs::class.java.classLoader
      return InquirySettingArgs(
        bundle.getString("doctorToken") ?: throw IllegalArgumentException("Required argument \"doctorToken\" is missing"),
        bundle.getString("type") ?: throw IllegalArgumentException("Required argument \"type\" is missing")
      )
    }
  }
}
