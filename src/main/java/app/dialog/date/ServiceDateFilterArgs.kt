package app.dialog.date

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The service-data filter's argument: the dateType shown as selected (1 when absent).
 */
data class ServiceDateFilterArgs(val dateType: Int = 1) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceDateFilterArgs {
      bundle.classLoader = ServiceDateFilterArgs::class.java.classLoader
      return ServiceDateFilterArgs(if (bundle.containsKey("dateType")) bundle.getInt("dateType") else 1)
    }
  }
}
