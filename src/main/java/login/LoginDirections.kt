package login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R

/**
 * Global actions of the login graph (res/xml/nav_login.xml). Only the companion is used.
 */
class LoginDirections private constructor() {
  private data class ToVerify(
    val phone: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toVerify

    /**
     * The code page reads the number back under "phone" (LoginInputCodeFragmentArgs).
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phone", this.phone)
      return result
    }
  }

  private data class ToWeb(
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toWeb

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun toVerify(phoneNumber: String): NavDirections = ToVerify(phoneNumber)

    fun toWeb(url: String): NavDirections = ToWeb(url)
  }
}
