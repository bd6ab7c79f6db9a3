/*
 * Runs the first login step: the user types a phone number, accepts the service and privacy
 * agreements, and asks for a verification code. A tap on the code button does one of two things.
 * If the agreement box is ticked, it sends the trimmed number to the activity-scoped
 * LoginViewModel. If not, it opens a consent dialog, and agreeing there ticks the box and sends
 * the same request. Two collectors tied to the view lifecycle react to the view model.
 * authCodeState drives the loading indicator, the error dialogs or toasts, and navigation to
 * verification. phoneNumState messages appear as toasts.
 */
package com.selrero.msdoctorassistant.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SpanUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.AuthCode
import app.binding.LoginInputPhoneNumBinding
import app.ext.handleViewStatus
import login.LoginDirections
import app.login.di.LoginInputPhoneNumFragmentBase
import app.util.DialogManager
import app.util.ToastUtils
import app.util.setNoFastClickListener
import app.config.WebUrls
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginInputPhoneNumFragment: LoginInputPhoneNumFragmentBase() {

    /**
     * Scoped to the host activity, so its auth-code state and messages are shared with that
     * activity's other fragments and are not reset with this fragment.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Written just before each getAuthCode call and read in the success callback, so navigation
     * carries the number that was requested even if the field changed afterwards.
     */
    private var phone = ""

    private var _binding: LoginInputPhoneNumBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: LoginInputPhoneNumBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginInputPhoneNumBinding.inflate(inflater, container, false)

        // Must run after inflation, because all three helpers read binding.
        setupAgreementSpans()
        setupInputListeners()
        observeData()
        return binding.root
    }

    private fun setupAgreementSpans() {
        // Builds the agreement line with two coloured click spans, each opening its document in
        // the in-app web page.
        SpanUtils.with(binding.tvPrivacyPolicyAndServiceProtocol)
            .append("已阅读并同意")
            .append(resources.getString(R.string.privacyServiceProtocol))
            .setClickSpan(resources.getColor(R.color.color_1E6FFF), false) { openServiceProtocol(it) }
            .append("及")
            .append(resources.getString(R.string.privacyPolicyProtocol))
            .setClickSpan(resources.getColor(R.color.color_1E6FFF), false) { openPrivacyPolicy(it) }
            .create()
    }

    private fun setupInputListeners() {
        binding.apply {
            etInputPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only changes how the button looks: exactly 11 characters gives full opacity,
                    // while 10 or 12 gives 0.6. The click handler does not check the length.
                    rtvGetCode.alpha = if (s?.length == 11) 1.0f else 0.6f
                }
            })

            rtvGetCode.setNoFastClickListener {
                // isLoading comes from the base class; taps are dropped while it is set.
                if(isLoading) {
                    return@setNoFastClickListener
                }
                lifecycleScope.launch {
                    // With the box unticked, no request is made and the consent dialog is shown
                    // instead.
                    if (binding.loginCheckBox.isChecked) {
                        phone = binding.etInputPhone.text.toString().trim()
                        viewModel.getAuthCode(phone)
                    } else {
                        showPrivacyDialog()
                    }
                }
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, restarts each time it
            // returns there, and ends with the view lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authCodeState.collect {
                    handleViewStatus(it,
                        onLoading = { showLoading() },
                        onFail = {
                            if (it.code == 400) {
                                // A code of 400 with sub_code 10001 or 10002 offers to dial a
                                // number taken from the error payload. Other 400 sub-codes get a
                                // one-button dialog, and any other code gets a toast.
                                if (it.sub_code == 10001 || it.sub_code == 10002) {
                                    DialogManager.showDialog(
                                        requireActivity(),
                                        "",
                                        it.msg,
                                        null,
                                        okText = "拨打",
                                        cancelText = "取消",
                                        onOkClick = {
                                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                                // The payload is cast to AuthCode and dashes are
                                                // stripped, so "400-123-4567" dials "4001234567".
                                                data = Uri.parse("tel:" + (it.data as AuthCode).phone.replace("-", ""))
                                            }
                                            startActivity(intent)
                                        }
                                    )
                                } else {
                                    DialogManager.showDialog(
                                        requireActivity(),
                                        "",
                                        it.msg,
                                        null,
                                        okText = "确定"
                                    )
                                }
                            } else {
                                ToastUtils.showShortUpdating(it.msg)
                            }
                        },
                        onFinish = { hideLoading() },
                        success = {
                            findNavController().navigate(LoginDirections.toVerify(phoneNumber = phone))
                        }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.phoneNumState.collect {
                    // Each emitted message is shown as a short toast.
                    ToastUtils.showShortUpdating(it)
                }
            }
        }
    }

    private fun fillPhoneNumber(binding: LoginInputPhoneNumBinding, number: String, view: View) {
        binding.etInputPhone.setText(number)
    }

    private fun showPrivacyDialog() {
        DialogManager.showDialog(activity = requireActivity(),
            configureMessage = { textView ->
                SpanUtils.with(textView)
                    .append("为了更好的保障您的合法权益，请您阅读并同意")
                    .append(resources.getString(R.string.privacyServiceProtocol))
                    .setClickSpan(resources.getColor(R.color.color_1E6FFF), false) { openServiceProtocol(it) }
                    .append("及")
                    .append(resources.getString(R.string.privacyPolicyProtocol))
                    .setClickSpan(resources.getColor(R.color.color_1E6FFF), false) { openPrivacyPolicy(it) }
                    .create()
            },
            okText = "同意",
            cancelText = "拒绝",
            onOkClick = {
                lifecycleScope.launch {
                    // Ticking the box first lets later taps go straight to the request; the next
                    // two steps repeat the ticked path.
                    binding.loginCheckBox.isChecked = true
                    phone = binding.etInputPhone.text.toString().trim()
                    viewModel.getAuthCode(phone)
                }
            })
    }

    private fun openPrivacyPolicy(view: View) {
        // Reached from spans both in the inline text and in the consent dialog. Dismissing after
        // navigating closes that dialog when the web page opens.
        findNavController().navigate(LoginDirections.toWeb(WebUrls.privacyPolicy()))
        DialogManager.dismissDialog()
    }

    private fun openServiceProtocol(view: View) {
        findNavController().navigate(LoginDirections.toWeb(WebUrls.serviceProtocol()))
        DialogManager.dismissDialog()
    }
}
