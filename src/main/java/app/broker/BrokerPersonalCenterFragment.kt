/*
 * Shows the broker's personal center screen. The binding is inflated only on the first
 * onCreateView. At that point the name and avatar are filled from LoginStorage and click handlers
 * are attached to five rows. Three rows open WebFragment with URLs from WebUrls, one follows a
 * global action to account settings, and share shows only a toast.
 */
package app.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.FragmentBrokerPersonalCenterBinding
import app.login.LoginStorage
import app.util.ImageLoader
import app.util.ToastUtils
import app.config.WebUrls
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.web.WebFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrokerPersonalCenterFragment : SubjectFragmentHiltBase() {

  /**
   * Kept across onCreateView calls so that a later call reuses this binding instead of inflating
   * again.
   */
  private var _binding: FragmentBrokerPersonalCenterBinding? = null

  /**
   * Throws if read before onCreateView has set _binding.
   */
  private val binding get() = _binding!!


  private fun bindUserInfo() {
    binding.run {
      // If there is no login bean or user info, both name and avatar fall back to "".
      nameText.text = LoginStorage.getLoginBean()?.user_info?.name ?: ""
      ImageLoader.load(avatarImage, LoginStorage.getLoginBean()?.user_info?.avatar ?: "")
    }
  }

  private fun bindClickListeners() {
    binding.run {
      shareLayout.setOnClickListener { onShareClick(it) }
      serviceLayout.setOnClickListener { onServiceClick(it) }
      // The privacy row opens the feedback URL through onFeedbackClick.
      privacyLayout.setOnClickListener { onFeedbackClick(it) }
      aboutLayout.setOnClickListener { onAboutUsClick(it) }
      settingLayout.setOnClickListener { onAccountSettingClick(it) }
    }
  }

  private fun onShareClick(view: View) {
    ToastUtils.showShort("分享")
  }

  private fun onServiceClick(view: View) {
    WebFragment.start(this@BrokerPersonalCenterFragment, WebUrls.serviceUrl())
  }

  private fun onFeedbackClick(view: View) {
    WebFragment.start(this@BrokerPersonalCenterFragment, WebUrls.feedbackUrl())
  }

  private fun onAboutUsClick(view: View) {
    // The about page URL is the base URL with "about_us" appended directly.
    WebFragment.start(this@BrokerPersonalCenterFragment, WebUrls.baseUrl() + "about_us")
  }

  private fun onAccountSettingClick(view: View) {
    findNavController().navigate(R.id.action_global_accountSettingFragment)
  }

  companion object {

    fun newInstance(): BrokerPersonalCenterFragment = BrokerPersonalCenterFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Because of this guard, user info is read only when the binding is first created. A reused
    // binding keeps the name and avatar from that time.
    if (_binding == null) {
      _binding = FragmentBrokerPersonalCenterBinding.inflate(inflater, container, false)
      bindUserInfo()
      bindClickListeners()
    }
    return binding.root
  }

}
