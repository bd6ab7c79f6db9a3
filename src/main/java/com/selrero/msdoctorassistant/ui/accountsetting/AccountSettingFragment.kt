/*
 * Shows the signed-in user's masked mobile number and offers phone binding and a logout that asks
 * for confirmation first. The binding is inflated once and then reused, so the text and listeners
 * are set only on the first onCreateView call, while onViewSetup runs on every call.
 */
package com.selrero.msdoctorassistant.ui.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.accountsetting.inject.AccountSettingFragmentBase
import app.binding.FragmentAccountSettingBinding
import app.login.LoginStorage
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.DialogManager
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.MessageEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AccountSettingFragment : AccountSettingFragmentBase() {

    private var _binding: FragmentAccountSettingBinding? = null

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // This guard stops a second onCreateView call from inflating again and registering the
        // listeners twice; the cached root is returned instead.
        if (_binding == null) {
            _binding = FragmentAccountSettingBinding.inflate(inflater, container, false)
            showMobile()
            setTitle("账号设置")
            binding.phoneBind.setOnClickListener {
                navigateToPhoneBind(it)
            }
            binding.logout.setOnClickListener {
                showLogoutDialog(it)
            }
        }
        onViewSetup()
        return binding.root
    }

    private fun showMobile() {
        // Needs a stored login; if there is none, the !! throws.
        val loginBean = LoginStorage.getLoginBean()!!
        val phone = loginBean.user_info.mobile
        // Keeps characters 0–2 and 7–10 and masks the rest, so 13812345678 becomes 138****5678. A
        // non-null number shorter than 11 characters throws.
        binding.phone.text = StringBuilder()
            .append(phone?.subSequence(0, 3))
            .append("****")
            .append(phone?.subSequence(7, 11))
            .toString()
    }

    private fun navigateToPhoneBind(view: View) {
        findNavController(this@AccountSettingFragment).navigate(R.id.action_accountSettingFragment_to_phoneBindFragment)
    }

    private fun showLogoutDialog(view: View) {
        DialogManager.showDialog(requireActivity(), msg = "确定退出登录？", okText = "确定", cancelText = "取消") {
            // Storage is cleared before the event is posted, so any subscriber handling the event
            // already finds the login gone.
            LoginStorage.clearAll()
            EventBus.getDefault().post(MessageEvent("event_login_out"))
        }
    }


    private fun onViewSetup() {

    }
}
