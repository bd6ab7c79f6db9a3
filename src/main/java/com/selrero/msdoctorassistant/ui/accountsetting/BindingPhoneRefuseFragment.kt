/*
 * Shows why a phone binding was refused, using the alert text passed in as a navigation argument,
 * under a fixed title. The layout is inflated and wired only on the first onCreateView call; later
 * calls return the same root. The back icon and the confirm button both follow the same action
 * back to the account settings screen.
 */
package com.selrero.msdoctorassistant.ui.accountsetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.accountsetting.inject.BindingPhoneRefuseFragmentBase
import app.accountsetting.inject.BindingPhoneRefuseFragmentArgs
import app.binding.FragmentBindingPhoneRefuseBinding
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.selrero.msdoctorassistant.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindingPhoneRefuseFragment : BindingPhoneRefuseFragmentBase() {

    private val args: BindingPhoneRefuseFragmentArgs by navArgs()

    private var _binding: FragmentBindingPhoneRefuseBinding? = null

    /**
     * Valid only after the first onCreateView call has set the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentBindingPhoneRefuseBinding.inflate(inflater, container, false)
            bindView()
            bindClickListeners()
        }
        return binding.root
    }

    private fun bindView() {
        val alert = args.alert
        // A null or empty alert leaves the layout's own reason text unchanged.
        if (!TextUtils.isEmpty(alert)) {
            binding.tvReason.text = alert
        }
        binding.tvTitleBarTitle.text = "手机绑定"
    }

    private fun bindClickListeners() {
        binding.ivTitleBarLeftIcon.setOnClickListener(this::onBackClicked)
        binding.tvSure.setOnClickListener(this::onConfirmClicked)
    }

    private fun onBackClicked(view: View){
        findNavController(this).navigate(R.id.action_bindingPhoneRefuseFragment_to_accountSettingFragment)
    }

    /**
     * Uses the same action as onBackClicked, so confirming and going back end on the same screen.
     */
    private fun onConfirmClicked(view: View){
        findNavController(this).navigate(R.id.action_bindingPhoneRefuseFragment_to_accountSettingFragment)
    }
}
