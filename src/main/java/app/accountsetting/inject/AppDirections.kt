package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories; the private constructor means it is never instantiated.
 */
class AppDirections private constructor() {

  companion object {
    fun actionBindingPhoneSuccessToAccountSetting(): NavDirections =
      ActionOnlyNavDirections(R.id.action_bindingPhoneSuccessFragment_to_accountSettingFragment)
  }
}
