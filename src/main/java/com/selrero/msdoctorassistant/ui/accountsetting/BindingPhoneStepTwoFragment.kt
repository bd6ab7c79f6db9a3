/*
 * Handles the second step of changing the bound phone number: the user enters a new number,
 * requests a verification code and confirms. Tapping get-code checks the length, asks the view
 * model whether the number is registered, and only requests a code for an unregistered one. A
 * successful code request starts a countdown that drives the get-code button. A successful update
 * masks and saves the stored login's mobile, then navigates on with the full number.
 */
package com.selrero.msdoctorassistant.ui.accountsetting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.binding.FragmentBindingPhoneStepTwoBinding
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ext.handleException
import app.ext.handleViewStatus
import app.ext.setTextBackgroundColor
import app.accountsetting.inject.BindingPhoneStepTwoFragmentBase
import app.accountsetting.inject.BindingPhoneStepTwoFragmentDirections
import kotlinx.coroutines.launch
import app.login.LoginStorage
import app.util.ToastUtils

@AndroidEntryPoint
class BindingPhoneStepTwoFragment : BindingPhoneStepTwoFragmentBase() {
    private var _binding: FragmentBindingPhoneStepTwoBinding? = null
    /**
     * Throws if read while `_binding` is null, so it is only used once onCreateView has assigned
     * it.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountSettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built only on the first call and then reused, so the title and listeners
        // are set once, while observeData registers its collectors again for each new view
        // lifecycle.
        if (_binding == null) {
            _binding = FragmentBindingPhoneStepTwoBinding.inflate(inflater, container, false)
            setupTitle()
            setListener()
        }
        observeData()
        return binding.root
    }

    private fun setupTitle() {
        setTitle("手机绑定")
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the flow when the view is started
            // again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getMobileExistingState().collect {
                    handleViewStatus(it, onFinish = { hideLoading() }, success = {
                        if ("0" == it.is_register) {
                            // The number is read again from the field at response time and
                            // trimmed, whereas the get-code click sent it untrimmed.
                            lifecycleScope.launch {
                                val mobile = binding.etPhone.text.toString()
                                    .trim()
                                viewModel.getUpdateAuthCode(mobile)
                            }
                        } else {
                            ToastUtils.showShort("该手机号已注册，换绑失败")
                        }
                    }, onError = {
                        handleException(it)
                    })
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUpdateAuthCodeState().collect {
                    handleViewStatus(it, onFinish = { hideLoading() }, success = {
                        lifecycleScope.launch {
                            viewModel.startCountTime()
                        }
                    }, onError = {
                        handleException(it)
                    })
                }
            }
        }

        // Unlike the two flows above, this one is collected for the whole view lifecycle, not only
        // while STARTED. A value of 0 re-enables the button with a resend label; for example, 45
        // shows a grey "45秒后重试" and the button cannot be clicked.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCountDown().collect {
                binding.tvGetCode.run {
                    if (it == 0) {
                        setTextBackgroundColor(R.color.color_1E6FFF)
                        text = "重新发送"
                        isClickable = true
                        isFocusable = true
                    } else {
                        setTextBackgroundColor(R.color.color_D8D8D8)
                        text = "${it}秒后重试"
                        isClickable = false
                        isFocusable = false
                    }
                }
            }
        }
        //修改手机号成功
        viewModel.getUpdateMobileResult().observe(viewLifecycleOwner) {
            handleViewStatus(
                data = it,
                onFinish = { hideLoading() },
                onError = { handleException(it) },
                success = { bindPhoneStatusBean ->
                    LoginStorage.loginBean!!.let {
                        // Keeps characters 0–2 and 7–10, so "13812345678" becomes "138****5678". A
                        // mobile shorter than 11 characters makes subSequence throw.
                        it.user_info.mobile = bindPhoneStatusBean.mobile.subSequence(
                            0,
                            3
                        ).toString() + "****" + bindPhoneStatusBean.mobile.subSequence(
                            7,
                            11
                        ).toString()

                        // The masked value is saved to the stored login, while the navigation
                        // below passes the full number.
                        LoginStorage.saveLogin(it)
                    }
                    findNavController().navigate(
                        BindingPhoneStepTwoFragmentDirections.toBindingPhoneSuccess(
                            bindPhoneStatusBean.mobile
                        )
                    )
                },
            )

        }

    }

    private fun setListener() {
        binding.tvGetCode.setOnClickListener {
            //获取验证码
            val mobile = binding.etPhone.text.toString()
            // Only emptiness and length are checked, so any 11 characters, digits or not, go on to
            // the registration check.
            if (TextUtils.isEmpty(mobile) || mobile.length != 11) {
                ToastUtils.showShortUpdating("请输入正确的手机号")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                viewModel.getMobileExisting(mobile)
            }
        }
        binding.tvSure.setOnClickListener {
            //确定绑定手机号
            val mobile = binding.etPhone.text.toString()
            val authCode = binding.etCode.text.toString()
            // Sends the raw, untrimmed text; the only gate is the watcher below, which checks
            // trimmed lengths.
            viewModel.getUpdateMobile(mobile, authCode)

        }
        // setOnClickListener made it clickable; the watcher below enables it.
        binding.tvSure.isClickable = false
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val name = binding.etPhone.text.toString()
                    .trim()
                val code = binding.etCode.text.toString()
                    .trim()
                // For example, an 11-character phone with a 3-character code leaves the button
                // grey and unclickable; adding a fourth code character turns it blue and
                // clickable.
                if (!TextUtils.isEmpty(name) && name.length == 11 && !TextUtils.isEmpty(code) && code.length == 4) {
                    binding.tvSure.isClickable = true
                    binding.tvSure.setTextBackgroundColor(R.color.color_1E6FFF)
                } else {
                    binding.tvSure.isClickable = false
                    binding.tvSure.setTextBackgroundColor(R.color.color_D8D8D8)
                }
            }
        }
        // The same watcher is on both fields, so editing either one re-checks both values.
        binding.etCode.addTextChangedListener(textWatcher)
        binding.etPhone.addTextChangedListener(textWatcher)
    }

}
