package app.accountsetting.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * Holds only navigation factories. The private constructor means it is never instantiated.
 */
class AccountSettingFragmentDirections private constructor() {

  companion object Actions {

    fun toPhoneBind(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_phoneBindFragment)
    }
  }
}
