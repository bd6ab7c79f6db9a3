package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * The graph's global action to a doctor's homepage, from any list that shows doctors.
 */
class DoctorDetailDirections private constructor() {

  /**
   * doctorId travels in the arguments bundle under the key "doctorId".
   */
  data class ActionGlobalBrokerDoctorHomepageFragment2(
    val doctorId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_brokerDoctorHomepageFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("doctorId", this.doctorId)
      return result
    }
  }

  companion object {
    fun actionDetail(doctorId: String): NavDirections =
      ActionGlobalBrokerDoctorHomepageFragment2(doctorId)
  }
}
