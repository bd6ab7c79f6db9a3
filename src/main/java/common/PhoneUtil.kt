package common

import com.blankj.utilcode.util.PhoneUtils

object PhoneUtil {

    /** Opens the dialer with [phoneNumber] filled in; the user places the call. */
    fun dial(phoneNumber: String) {
        PhoneUtils.dial(phoneNumber)
    }
}
