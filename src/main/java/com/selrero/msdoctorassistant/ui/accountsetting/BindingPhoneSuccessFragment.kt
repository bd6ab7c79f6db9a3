/*
 * Confirms a finished phone binding by showing the bound mobile number from the navigation
 * arguments under a fixed title. As in the refuse screen, the layout is inflated and wired once
 * and reused on later onCreateView calls. The title-bar icon and the back button both navigate
 * along the same action to account settings.
 */
package com.selrero.msdoctorassistant.ui.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.accountsetting.inject.BindingPhoneSuccessFragmentArgs
import app.accountsetting.inject.BindingPhoneSuccessFragmentBase
import app.binding.FragmentBindingPhoneSuccessBinding
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.selrero.msdoctorassistant.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindingPhoneSuccessFragment : BindingPhoneSuccessFragmentBase() {

    private val args: BindingPhoneSuccessFragmentArgs by navArgs()

    private var _binding: FragmentBindingPhoneSuccessBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentBindingPhoneSuccessBinding.inflate(inflater, container, false)
            bindView()
            bindClickListeners()
        }
        return binding.root
    }

    private fun bindView() {
        // Unlike on the account settings screen, the number here is shown in full, with no
        // masking.
        val phoneNumber = args.mobile
        binding.tvTitleBarTitle.text = "手机绑定"
        binding.tvContent.text = "本账号已绑定手机号码：$phoneNumber"
    }

    private fun bindClickListeners() {
        binding.ivTitleBarLeftIcon.setOnClickListener(this::onBackClicked)
        binding.tvBack.setOnClickListener(this::onConfirmClicked)
    }

    private fun onBackClicked(view: View){
        findNavController(this).navigate(R.id.action_bindingPhoneSuccessFragment_to_accountSettingFragment)
    }

    /**
     * Same destination as onBackClicked; the two handlers differ only in which view triggers them.
     */
    private fun onConfirmClicked(view: View){
        findNavController(this).navigate(R.id.action_bindingPhoneSuccessFragment_to_accountSettingFragment)
    }
}
