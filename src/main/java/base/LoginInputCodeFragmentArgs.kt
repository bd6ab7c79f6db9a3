package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the login graph's code page `loginInputCodeFragment`: the phone number the code
 * was sent to.
 */
data class LoginInputCodeFragmentArgs(
  val phone: String
) : NavArgs {
  companion object {
    /**
     * Throws IllegalArgumentException when "phone" is missing or null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginInputCodeFragmentArgs {
      bundle.classLoader = LoginInputCodeFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return LoginInputCodeFragmentArgs(__phone)
    }
  }
}
