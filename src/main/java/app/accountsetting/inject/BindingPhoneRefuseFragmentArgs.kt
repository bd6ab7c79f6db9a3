/*
 * Carries the one required alert text for the refuse screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "alert". Both read paths throw IllegalArgumentException when
 * the key is absent or its value is null, so any instance built from them holds a non-null string.
 */
package app.accountsetting.inject

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BindingPhoneRefuseFragmentArgs(val alert: String) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("alert", this.alert)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("alert", this.alert)
    return result
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): BindingPhoneRefuseFragmentArgs {
      // The class loader is set on the bundle before it is read, so the bundle unparcels with this
      // class's loader.
      bundle.classLoader = BindingPhoneRefuseFragmentArgs::class.java.classLoader
      val __alert : String?
      if (bundle.containsKey("alert")) {
        __alert = bundle.getString("alert")
        if (__alert == null) {
          throw IllegalArgumentException("Argument \"alert\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alert\" is missing and does not have an android:defaultValue")
      }
      return BindingPhoneRefuseFragmentArgs(__alert)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindingPhoneRefuseFragmentArgs {
      val __alert : String?
      if (savedStateHandle.contains("alert")) {
        __alert = savedStateHandle["alert"]
        if (__alert == null) {
          throw IllegalArgumentException("Argument \"alert\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alert\" is missing and does not have an android:defaultValue")
      }
      return BindingPhoneRefuseFragmentArgs(__alert)
    }
  }
}
