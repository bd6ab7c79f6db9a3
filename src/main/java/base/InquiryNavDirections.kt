package base

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * The routes out of a consultation service's settings to its three pickers: the fee, the daily
 * order limit and the call-back hours. Each picker hands its choice back through the saved state.
 */
object InquiryNavDirections {
  private data class Action(private val id: Int, private val args: Bundle) : NavDirections {
    override fun getActionId(): Int = id

    override fun getArguments(): Bundle = Bundle(args)
  }

  /** The fee picker over priceRange, standing on inquiryFee. */
  fun actionFee(priceRange: Array<String>, inquiryFee: String, type: String): NavDirections =
    Action(R.id.action_inquirySettingsDetail_to_price, Bundle().apply {
      putStringArray("priceOptions", priceRange)
      putString("selectedPrice", inquiryFee)
      putString("priceType", type)
    })

  /** The daily order-limit picker over orderNums ("0" no limit), standing on selectedValue. */
  fun actionOrderNum(orderNums: Array<String>, selectedValue: String, type: String): NavDirections =
    Action(R.id.action_inquirySettingsDetail_to_orderNum, Bundle().apply {
      putStringArray("orderNums", orderNums)
      putString("selectedOrderNum", selectedValue)
      putString("type", type)
    })

  /** The call-back hours picker over the times of timeRange, with startTime to endTime chosen. */
  fun actionTimeSlot(timeRange: Array<String>, type: String, startTime: String, endTime: String): NavDirections =
    Action(R.id.action_inquirySettingsDetail_to_timeSlot, Bundle().apply {
      putStringArray("timeList", timeRange)
      putString("type", type)
      putString("start", startTime)
      putString("end", endTime)
    })
}
