package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class BindingPhoneRefuseFragmentDirections private constructor() {

  companion object Actions {

    /**
     * Returns to account settings through this screen's own action id.
     */
    fun toAccountSetting(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_bindingPhoneRefuseFragment_to_accountSettingFragment)
    }
  }
}
