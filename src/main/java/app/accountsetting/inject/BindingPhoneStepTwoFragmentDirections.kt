package app.accountsetting.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

class BindingPhoneStepTwoFragmentDirections private constructor() {

  companion object Actions {
    /**
     * Sends the number under the key "mobile". BindingPhoneSuccessFragmentArgs requires that key
     * and throws if it is missing or null.
     */
    fun toBindingPhoneSuccess(mobile: String): NavDirections = ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(mobile)
  }

  /**
   * This is a data class, so two directions carrying the same mobile compare equal.
   */
  data class ActionBindingPhoneStepTwoFragmentToBindingPhoneSuccessFragment(val mobile: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_bindingPhoneStepTwoFragment_to_bindingPhoneSuccessFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("mobile", this.mobile)
      return result
    }
  }
}
