/*
 * Holds the broker main screen's single index argument and converts it to and from a Bundle or
 * SavedStateHandle, always under the key "index". Both readers give the default 0 when the key is
 * absent.
 */
package app.broker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A [NavArgs] to retrieve the arguments from a [Bundle] or [SavedStateHandle].
 */
data class BrokerMainFragmentArgs(
  val index: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("index", this.index)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("index", this.index)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrokerMainFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(BrokerMainFragmentArgs::class.java.classLoader)
      val __index : Int
      // An absent key falls back to 0, the same as the constructor default.
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      return BrokerMainFragmentArgs(__index)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BrokerMainFragmentArgs {
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        // A key that is present but holds null is rejected, while an absent key still yields 0.
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        __index = 0
      }
      return BrokerMainFragmentArgs(__index)
    }
  }
}
