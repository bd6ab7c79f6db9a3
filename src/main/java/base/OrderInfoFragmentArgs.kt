package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the order detail: the order's number and its page type (1, 2, 6, 10-12
 * consultations, 23 and 24 outpatient appointments, others drug orders).
 */
data class OrderInfoFragmentArgs(val orderId: String, val orderType: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderInfoFragmentArgs {
      bundle.classLoader = OrderInfoFragmentArgs::class.java.classLoader
      return OrderInfoFragmentArgs(
        bundle.getString("orderId") ?: throw IllegalArgumentException("Required argument \"orderId\" is missing"),
        bundle.getString("orderType") ?: ""
      )
    }
  }
}
