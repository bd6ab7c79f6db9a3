package com.selrero.msdoctorassistant.ui.broker.workbench

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrero.msdoctorassistant.core.BaseFragment
import com.selrero.msdoctorassistant.ui.web.WebFragment
import app.config.WebUrls
import app.binding.AddDoctorFragmentBinding
import app.ext.handleViewStatus
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.PhoneUtils
import keyboard.KeyboardActionListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.DialogManager
import app.util.ToastUtils

@AndroidEntryPoint
class BrokerAddDoctorFragment : BaseFragment() {

    private val viewModel by viewModels<BrokerAddDoctorViewModel>()

    private lateinit var binding: AddDoctorFragmentBinding

    private var phone = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so setup runs only once; data collection below reruns
        // each time because viewLifecycleOwner is new for every view.
        if (!::binding.isInitialized) {
            binding = AddDoctorFragmentBinding.inflate(inflater, container, false)
            applyLightStatusBar()
            setTitleAndBack("添加医生")
            initEvent()
        }
        handlerData()
        return binding.root
    }

    private fun initEvent() = with(binding) {
        etPhone.requestFocus()
        systemKeyboard.apply {
            setEditText(etPhone)
            setOnKeyboardActionListener(object : KeyboardActionListener {
                override fun onTextChanged(value: Editable?) {
                    if (value != null) {
                        // A null edit keeps the previous value of phone.
                        phone = value.toString()
                    }
                }

                override fun onKeyboardShow() {
                }

                override fun onKeyboardHide() {
                }

                // Empty input and lengths below 11 are rejected; longer input is sent as is, and
                // only while no loading indicator shows, so repeated presses don't send duplicate
                // requests.
                override fun onComplete() {
                    when {
                        TextUtils.isEmpty(phone) -> ToastUtils.showShortUpdating("请输入手机号")
                        phone.length < 11 -> ToastUtils.showShortUpdating("请输入正确手机号")
                        else -> if (!isLoading) viewModel.addDoctor(phone)
                    }
                }

            })
        }
    }

    private fun handlerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so dialogs aren't shown to a
            // stopped fragment.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getStatusFlow().collect {
                    handleViewStatus(it, onFinish = {
                        hideLoading()
                    }, onLoading = {
                        showLoading()
                    }, success = {
                        when (it.status) {
                            0 -> {
                                // the phone number is passed to the page encoded
                                WebFragment.start(
                                    this@BrokerAddDoctorFragment,
                                    "${WebUrls.buildUrl("attestation/message")}?phone=${EncodeUtils.base64Encode2String(phone.toByteArray())}"
                                )
                            }
                            // Status codes not listed here get no reaction on success.
                            1, 11, 12, 21 -> {
                                DialogManager.showDialog(requireActivity(), msg = it.alert, okText = "我知道了")
                            }
                            2, 3 -> {
                                DialogManager.showDialog(
                                    requireActivity(),
                                    msg = it.alert,
                                    okText = "拨打",
                                    cancelText = "取消"
                                ) {
                                    // Uses the phone from the response, not the typed number.
                                    PhoneUtils.dial(it.phone)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

}
