package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class PhoneBindFragmentDirections private constructor() {

  companion object Actions {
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
    override fun getActionId(): Int = R.id.action_phoneBindFragment_to_bindingPhoneRefuseFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("alert", this.alert)
      return result
    }
  }
}
