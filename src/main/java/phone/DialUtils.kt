package phone

import com.blankj.utilcode.util.PhoneUtils

/**
 * Opens the dialer with a number filled in; the user places the call.
 */
object DialUtils {
    fun dial(tel: String) {
        PhoneUtils.dial(tel)
    }
}
