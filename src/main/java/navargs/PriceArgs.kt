package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the fee picker (`inquirySettingPriceFragment`): the fees offered ("0" is free),
 * the fee now set and the service type.
 */
data class PriceArgs(val priceOptions: Array<String>, val selectedPrice: String, val priceType: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PriceArgs {
      bundle.classLoader = PriceArgs::class.java.classLoader
      return PriceArgs(
        bundle.getStringArray("priceOptions") ?: throw IllegalArgumentException("Required argument \"priceOptions\" is missing"),
        bundle.getString("selectedPrice") ?: "",
        bundle.getString("priceType") ?: ""
      )
    }
  }
}
