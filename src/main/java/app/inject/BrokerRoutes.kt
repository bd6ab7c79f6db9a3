package app.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import app.devmanager.args.DevManagerBindDoctorFragmentArgs
import app.devmanager.args.DevManagerBindPharmacyFragmentArgs
import com.selrero.msdoctorassistant.R

/**
 * The routes from the manager's broker list to one broker's bound doctors and bound pharmacies.
 * Both carry the broker's id and name under the keys the screens' Args read.
 */
object BrokerRoutes {

  fun toDoctor(brokerId: String, brokerName: String): NavDirections =
    ActionDevManagerMainToDevManagerBindDoctorFragment(brokerId, brokerName)

  fun toPharmacy(brokerId: String, brokerName: String): NavDirections =
    ActionDevManagerMainToDevManagerBindPharmacyFragment(brokerId, brokerName)

  data class ActionDevManagerMainToDevManagerBindDoctorFragment(
    val brokerId: String,
    val brokerName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dev_manager_main_to_devManagerBindDoctorFragment

    override fun getArguments(): Bundle = DevManagerBindDoctorFragmentArgs(brokerId, brokerName).toBundle()
  }

  data class ActionDevManagerMainToDevManagerBindPharmacyFragment(
    val brokerId: String,
    val brokerName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dev_manager_main_to_devManagerBindPharmacyFragment

    override fun getArguments(): Bundle = DevManagerBindPharmacyFragmentArgs(brokerId, brokerName).toBundle()
  }
}
