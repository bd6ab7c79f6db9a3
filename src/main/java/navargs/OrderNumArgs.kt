package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the daily order-limit picker (`inquirySettingOrderNumFragment`): the limits
 * offered ("0" is no limit), the limit now set and the service type.
 */
data class OrderNumArgs(val orderNums: Array<String>, val selectedOrderNum: String, val type: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderNumArgs {
      bundle.classLoader = OrderNumArgs::class.java.classLoader
      return OrderNumArgs(
        bundle.getStringArray("orderNums") ?: throw IllegalArgumentException("Required argument \"orderNums\" is missing"),
        bundle.getString("selectedOrderNum") ?: "",
        bundle.getString("type") ?: ""
      )
    }
  }
}
