package app.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.PersonalCenterBinding
import app.config.WebUrls
import app.login.LoginStorage
import app.navigation.actions.AppNavDirections
import app.util.ImageLoader
import com.selrero.msdoctorassistant.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The development manager's personal centre, the third tab of DevManagerMainFragment: name, role
 * and avatar from the stored login; the service, privacy and about pages; account settings.
 */
@AndroidEntryPoint
class PersonalCenterFragment : DevManagerPersonalCenterFragmentBase() {

  private var _binding: PersonalCenterBinding? = null

  private val binding get() = _binding!!

  private fun bindUserInfo() {
    binding.run {
      nameText.text = LoginStorage.getLoginBean()?.user_info?.name ?: ""
      typeText.text = "拓展经理"
      ImageLoader.loadAvatar(headImage, LoginStorage.getLoginBean()?.user_info?.avatar)
    }
  }

  private fun bindClickListeners() {
    binding.run {
      serviceLayout.setOnClickListener { openWeb(WebUrls.serviceProtocol()) }
      privacyLayout.setOnClickListener { openWeb(WebUrls.privacyPolicy()) }
      aboutLayout.setOnClickListener { openWeb(WebUrls.buildUrl("about_us")) }
      settingLayout.setOnClickListener {
        findNavController().navigate(R.id.action_global_accountSettingFragment)
      }
    }
  }

  /** Opens a page in the graph's web screen. */
  private fun openWeb(url: String) {
    findNavController().navigate(AppNavDirections.webAction(url))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    if (_binding == null) {
      _binding = PersonalCenterBinding.inflate(inflater, container, false)
      bindClickListeners()
    }
    // Read on every view creation, so a name or avatar the workbench stored later shows here.
    bindUserInfo()
    return binding.root
  }

  companion object {

    fun newInstance(): PersonalCenterFragment = PersonalCenterFragment()
  }
}
