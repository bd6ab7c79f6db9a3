package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the call-back hours picker (`inquirySettingTimeFragment`): the times offered
 * ("08:00", "08:30"...), the service type ("2" phone, "4" video) and the hours now set.
 */
data class SelectTimeArgs(val timeList: Array<String>, val type: String, val start: String, val end: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTimeArgs {
      bundle.classLoader = SelectTimeArgs::class.java.classLoader
      return SelectTimeArgs(
        bundle.getStringArray("timeList") ?: throw IllegalArgumentException("Required argument \"timeList\" is missing"),
        bundle.getString("type") ?: "",
        bundle.getString("start") ?: "",
        bundle.getString("end") ?: ""
      )
    }
  }
}
