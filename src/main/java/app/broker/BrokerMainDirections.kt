/*
 * Builds the navigation actions that leave the broker main screen. Only the drugstore-binding
 * action carries an argument, so it has its own NavDirections class. The other two are
 * ActionOnlyNavDirections with no arguments.
 */
package app.broker

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

class BrokerMainDirections private constructor() {

  data class ActionBrokerMainToBrokerBindDrugstoreFragment(
    val bindNum: Int
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_broker_main_to_brokerBindDrugstoreFragment

    /**
     * Builds a new Bundle on each call and stores bindNum under the key "bindNum", which the
     * destination must read with that same key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bindNum", this.bindNum)
        return result
      }
  }

  companion object {
    fun actionToAddDoctor(): NavDirections =
      ActionOnlyNavDirections(R.id.action_broker_main_to_broker_add_doctor)

    fun actionToBindDrugstore(bindNum: Int): NavDirections =
      ActionBrokerMainToBrokerBindDrugstoreFragment(bindNum)

    fun actionToMyBusinessCard(): NavDirections =
      ActionOnlyNavDirections(R.id.action_broker_main_to_brokerMyBusinessCard)
  }
}
