/*
 * Carries the required mobile number shown on the binding-success screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "mobile". Both read paths throw
 * IllegalArgumentException for an absent key or a null value, so an instance built from them never
 * holds null.
 */
package app.accountsetting.inject

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BindingPhoneSuccessFragmentArgs(val mobile: String) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mobile", this.mobile)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mobile", this.mobile)
    return result
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): BindingPhoneSuccessFragmentArgs {
      // The class loader is set before reading, so unparcelling uses this class's loader.
      bundle.classLoader = BindingPhoneSuccessFragmentArgs::class.java.classLoader
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return BindingPhoneSuccessFragmentArgs(__mobile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindingPhoneSuccessFragmentArgs {
      val __mobile : String?
      if (savedStateHandle.contains("mobile")) {
        __mobile = savedStateHandle["mobile"]
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return BindingPhoneSuccessFragmentArgs(__mobile)
    }
  }
}
