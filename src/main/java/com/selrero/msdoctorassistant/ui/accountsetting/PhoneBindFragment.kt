/*
 * First step of phone binding: it shows the number already bound, asks the view model whether the
 * number may be changed, lets the user request an SMS code, and checks the entered code before
 * moving to step two. onCreateView inflates the layout once and runs the listener and initial
 * request setup only then, while observeData registers its observers on every view creation. The
 * `mobile` field is filled in by the update-status result, and both the code request and the code
 * check read it afterwards. Until that result arrives with a status other than 1, `mobile` stays
 * empty.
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
import app.accountsetting.inject.PhoneBindFragmentBase
import app.accountsetting.inject.PhoneBindFragmentDirections
import app.binding.FragmentBindingPhoneStepOneBinding
import app.ext.handleViewStatus
import app.ext.setTextBackgroundColor
import app.login.LoginStorage
import app.util.ToastUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.UpdateMobileStatusBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 手机绑定
 */
@AndroidEntryPoint
class PhoneBindFragment : PhoneBindFragmentBase() {

    /**
     * Kept across view recreation, so a returning view reuses this layout instead of inflating a
     * new one.
     */
    private var binding: FragmentBindingPhoneStepOneBinding? = null

    private val viewModel by viewModels<AccountSettingViewModel>()

    private var mobile = "" //绑定或者换绑时的手机号

    /**
     * Holds the status object last acted on, so a value redelivered by LiveData to a new view's
     * observer does not navigate or set `mobile` a second time.
     */
    private var handledUpdateMobileStatus: ViewStatus<UpdateMobileStatusBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (binding == null) {
            binding =
                FragmentBindingPhoneStepOneBinding.inflate(inflater, container, false)
            setListener()
            // Runs after setListener because setOnClickListener makes a view clickable, and
            // initView must then switch tvNext back to non-clickable.
            initView()
        }
        // Called on every view creation because each new viewLifecycleOwner needs its own
        // observers and collectors.
        observeData()
        return binding!!.root
    }

    private fun initView() {
        applyLightStatusBar()
        setTitleAndBack("手机绑定")
        // Stays disabled until the text watcher sees a code of exactly four characters.
        binding!!.tvNext.isClickable = false
        val loginBean = LoginStorage.loginBean
        // Throws if no login bean is stored.
        var originPhone = loginBean!!.user_info.mobile
        binding!!.tvTips.text = "本账号已绑定手机号码：$originPhone"
        // The answer comes back through the observer in observeData, which passes it to
        // handleUpdateMobileStatus.
        viewModel.getUpdateMobileStatus()
    }

    private fun observeData() {
        viewModel.getUpdateMobileStatusResult().observe(viewLifecycleOwner) {
            if (it === handledUpdateMobileStatus) return@observe
            handledUpdateMobileStatus = it
            handleUpdateMobileStatus(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getMobileCodePassState().collect {
                    handleViewStatus(
                        it,
                        onLoading = {
                            showLoading()
                        },
                        onFinish = {
                            hideLoading()
                        },
                    ) {
                        // Only is_pass == 1 opens step two; any other value keeps the user here
                        // with a toast.
                        if (it.is_pass == 1) {
                            //跳转到第二步页面
                            findNavController().navigate(R.id.action_phoneBindFragment_to_bindingPhoneStepTwoFragment)
                        } else {
                            ToastUtils.showShort("验证码不正确")
                        }

                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getAuthCodeState().collect {
                    handleViewStatus(
                        it,
                        onLoading = {
                            showLoading()
                        },
                        onFinish = {
                            hideLoading()
                        },
                        success = {
                            lifecycleScope.launch {
                                // Launched in the fragment's scope rather than the view's, so
                                // starting the countdown is not tied to this collector's STARTED
                                // window.
                                viewModel.startCountTime()
                            }
                        },
                    )
                }
            }
        }

        // Collected without repeatOnLifecycle, so countdown updates keep reaching the views until
        // the view is destroyed, even while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCountDown().collect {
                val time = it
                val tvGetCode = binding!!.tvGetCode
                // A value of 0 ends the countdown and re-enables the button. Any other value, for
                // example 5, shows "5秒后重试" on a grey, unclickable button.
                if (time == 0) {
                    tvGetCode.apply {
                        setTextBackgroundColor(R.color.color_1E6FFF)
                        text = "重新发送"
                        this.isClickable = true
                        this.isFocusable = true
                    }
                } else {
                    // Shows the number from the login data, not the `mobile` field used for the
                    // request.
                    binding!!.tvTips.text =
                        "已经向${LoginStorage.loginBean!!.user_info.mobile}发送了短信验证码"
                    tvGetCode.text = "${time}秒后重试"
                    tvGetCode.apply {
                        setTextBackgroundColor(R.color.color_D8D8D8)
                        this.isClickable = false
                        this.isFocusable = false
                    }
                }
            }
        }
    }

    private fun handleUpdateMobileStatus(viewStatus: ViewStatus<UpdateMobileStatusBean>) {
        handleViewStatus(
            viewStatus,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
        ) {
            // Status 1 sends the user to the refuse page with the server's alert. Any other status
            // stores the number used later for sending and checking the code.
            if (it.status == 1) {
                //跳转到alter页面
                val args = it.alert
                findNavController().navigate(PhoneBindFragmentDirections.toBindingPhoneRefuse(args))
            } else {
                //可以下一步操作
                mobile = it.mobile
            }

        }
    }


    private fun setListener() {
        binding!!.tvGetCode.setOnClickListener {
            //先向接口发送手机号码，然后开始计时
            lifecycleScope.launch {
                // Sends whatever `mobile` holds at tap time, which is still empty if the status
                // result has not arrived yet.
                viewModel.getAuthCode(mobile)
            }
        }
        binding!!.tvNext.setOnClickListener {
            val authCode = binding!!.etCode.text.toString().trim()
            viewModel.getMobileCodePass(mobile, authCode)

        }
        binding!!.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val trim = binding!!.etCode.text.toString().trim()
                // Only the trimmed length counts. For example, "1234 " trims to "1234" and enables
                // Next, while "123" or "12345" disables it.
                if (!TextUtils.isEmpty(trim) && trim.length == 4) {
                    binding!!.tvNext.isClickable = true
                    binding!!.tvNext.setTextBackgroundColor(R.color.color_1E6FFF)
                } else {
                    binding!!.tvNext.isClickable = false
                    binding!!.tvNext.setTextBackgroundColor(R.color.color_D8D8D8)
                }
            }
        })
    }
}
