/*
 * Drives the screen where the user enters a four-digit SMS login code. The code is split across
 * four single-character boxes: text watchers move focus forward when a box fills and back when it
 * empties, and a key listener clears the current box on delete. An activity-scoped view model
 * supplies the phone number, the resend countdown, the code-request state and the login state,
 * which the fragment observes to update the UI. A successful login saves the user and replaces the
 * activity with the main screen.
 */
package com.selrero.msdoctorassistant.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.LoginInputCodeFragmentArgs
import app.login.di.LoginInputCodeFragmentBase
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginInputAuthCodeBinding
import app.ext.handleViewStatus
import helper.ViewClickHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.login.LoginStorage
import app.util.DialogManager
import app.util.ToastUtils
import app.util.setNoFastClickListener

@AndroidEntryPoint
class LoginInputCodeFragment : LoginInputCodeFragmentBase() {

    /**
     * Scoped to the host activity, so phone number, countdown and request states set up by other
     * screens in the same activity are visible here.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private val args: LoginInputCodeFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding asserts non-null, so a call
     * outside that window throws.
     */
    private var binding: LoginInputAuthCodeBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onCreateView, so it runs once per fragment instance and
        // not again when the view is rebuilt from the back stack.
        lifecycleScope.launch {
            // 倒计时
            viewModel.startCountTime()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginInputAuthCodeBinding.inflate(inflater, container, false)
        // Both calls go through getBinding, so they must come after the binding is assigned above.
        setListener()
        observeData()
        return getBinding().root
    }

    // 设置输入框获取焦点时的样式
    private fun setBoxFocusStyle(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            editText.setBackgroundResource(R.drawable.border_1e6fff_8)
            // Puts the cursor after any existing character, so a new keystroke appends and the
            // watcher can strip the old character out.
            editText.setSelection(editText.length())
        } else {
            editText.setBackgroundResource(R.drawable.border_cfcfcf_8)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Tied to the view lifecycle, so updates stop once the binding is cleared.
        viewModel.phoneNum.observe(viewLifecycleOwner) {
            showPhoneNumber(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 视图生命周期每次到达STARTED时收集验证码请求状态
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authCodeState.collect {
                    handleViewStatus(it,
                        onFinish = {
                            hideLoading()
                        },
                        onFail = { responseSerializable ->
                            if (responseSerializable.code == 400) {
                                // These two sub-codes expect the response data to be an AuthCode
                                // carrying a phone number to call.
                                when (responseSerializable.sub_code) {
                                    10001, 10002 -> {
                                        // 弹窗提示，可拨打返回的电话
                                        DialogManager.showDialog(
                                            requireActivity(),
                                            "",
                                            responseSerializable.msg,
                                            null,
                                            "拨打", "取消"
                                        ) {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // prefilled; the user still places the call. Hyphens
                                            // are removed first, e.g. "400-000-0000" becomes
                                            // "4000000000".
                                            val intent = Intent(Intent.ACTION_DIAL)
                                            val data = responseSerializable.data as AuthCode
                                            intent.data = Uri.parse(
                                                "tel:${
                                                    (responseSerializable.data as AuthCode).phone.replace(
                                                        "-",
                                                        ""
                                                    )
                                                }"
                                            )
                                            startActivity(intent)
                                        }
                                    }

                                    else -> {
                                        // 其他400错误码，根据错误提示内容提示用户
                                        DialogManager.showDialog(
                                            requireActivity(),
                                            "",
                                            responseSerializable.msg,
                                            null,
                                            "确定"
                                        )
                                    }
                                }
                            } else {
                                // 非400错误码，直接提示用户
                                ToastUtils.showShortUpdating(responseSerializable.msg)
                            }
                        },
                        onLoading = {
                            showLoading()
                        },
                        success = {
                            lifecycleScope.launch {
                                // 倒计时
                                viewModel.startCountTime()
                            }
                        }
                    )
                }
            }
        }

        // The value drives the resend label; 0 is the value that re-enables it.
        viewModel.countDown.observe(viewLifecycleOwner) {
            updateCountDown(it)
        }

        // Login is started by tvLogin and its result arrives here.
        viewModel.loginState.observe(viewLifecycleOwner) {
            handleLoginStatus(it)
        }
    }

    private fun showPhoneNumber(phoneNumber: String) {
        getBinding().apply {
            // Expects at least 11 characters, otherwise substring throws. Example: "13812345678"
            // is shown as "+86 138 1234 5678".
            tvPhoneNum.text = "+86 ${phoneNumber.substring(0, 3)} ${
                phoneNumber.substring(
                    3,
                    7
                )
            } ${phoneNumber.substring(7, 11)}"
        }
    }

    private fun updateCountDown(countDown: Int?) {
        val countDownText = getBinding().tvCountDown
        // Any value other than 0, e.g. 59, shows "59S" and disables the label. At 0 it switches to
        // the resend text and becomes clickable again.
        if (countDown == null || countDown != 0) {
            countDownText.text = "${countDown.toString()}S"
            countDownText.isClickable = false
            countDownText.isFocusable = false
        } else {
            countDownText.text = "重新获取"
            countDownText.isClickable = true
            countDownText.isFocusable = true
        }
    }

    /**
     * Loading and finish toggle the shared loading indicator; the success branch depends on
     * requireActivity, so it needs the fragment to still be attached.
     */
    private fun handleLoginStatus(response: ViewStatus<LoginBean>) {
        handleViewStatus(response,
            onFinish = {
                hideLoading()
            },
            success = {
                // 登录成功，存入用户信息
                it.user_info.current_role = it.current_role
                LoginStorage.saveLogin(it)
                // 跳转到首页并关闭当前页
                MainActivity.launch(requireActivity())
                requireActivity().finish()
            },
            onLoading = {
                showLoading()
            }
        )
    }

    /**
     * Called from onCreateView, so every listener is bound to the current view's widgets.
     */
    private fun setListener() {
        getBinding().apply {
            ViewClickHelper.setup(ivBack)
            // 输入内容变化时切换输入框焦点
            etAuthCode1.addTextChangedListener(
                createAuthCodeWatcher(
                    etAuthCode1,
                    etAuthCode2,
                    null
                )
            )
            // Each box gets its neighbours: the first has no previous box and the last has no next
            // box, so focus stops at both ends.
            etAuthCode2.addTextChangedListener(
                createAuthCodeWatcher(
                    etAuthCode2,
                    etAuthCode3,
                    etAuthCode1
                )
            )
            etAuthCode3.addTextChangedListener(
                createAuthCodeWatcher(
                    etAuthCode3,
                    etAuthCode4,
                    etAuthCode2
                )
            )
            etAuthCode4.addTextChangedListener(
                createAuthCodeWatcher(
                    etAuthCode4,
                    null,
                    etAuthCode3
                )
            )
            // The focus listeners only swap the border style through setBoxFocusStyle.
            etAuthCode1.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    view.onAuthCode1Focus(hasFocus)
                }
            etAuthCode2.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    view.onAuthCode2Focus(hasFocus)
                }
            etAuthCode3.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    view.onAuthCode3Focus(hasFocus)
                }
            etAuthCode4.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    view.onAuthCode4Focus(hasFocus)
                }
            // 设置BackSpace键监听
            etAuthCode4.setOnKeyListener { v, keyCode, event ->
                v.onAuthCode4Key(this, keyCode, event)
            }
            etAuthCode3.setOnKeyListener { v, keyCode, event ->
                v.onAuthCode3Key(this, keyCode, event)
            }
            etAuthCode2.setOnKeyListener { v, keyCode, event ->
                v.onAuthCode2Key(this, keyCode, event)
            }
            etAuthCode1.setOnKeyListener { v, keyCode, event ->
                v.onAuthCode1Key(this, keyCode, event)
            }
            // 设置光标不显示
            etAuthCode1.isCursorVisible = false
            etAuthCode2.isCursorVisible = false
            etAuthCode3.isCursorVisible = false
            etAuthCode4.isCursorVisible = false
            // 初始化焦点
            etAuthCode1.requestFocus()
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            // Taps while a request is loading are ignored. The new code is requested for the phone
            // passed in the navigation arguments, and its outcome arrives through authCodeState,
            // whose success branch restarts the countdown.
            tvCountDown.setNoFastClickListener {
                // 正在请求中不处理，否则重新获取验证码
                if (isLoading) return@setNoFastClickListener
                lifecycleScope.launch {
                    viewModel.getAuthCode(args.phone)
                }
            }
            tvLogin.setNoFastClickListener {
                // Joins whatever the boxes hold in order, e.g. "12" when only the first two are
                // filled. refreshLoginButton keeps tvLogin clickable only when all four are filled.
                val authCode =
                    etAuthCode1.text.toString().trim() + etAuthCode2.text.toString().trim() + etAuthCode3.text.toString().trim() + etAuthCode4.text.toString().trim()
                // Reaches the view model only when all four boxes are filled, because tvLogin is
                // otherwise not clickable.
                viewModel.login(authCode)
            }
            // The boxes start empty, so this first call shows the faded, non-clickable button.
            refreshLoginButton()
        }
    }

    /**
     * The four focus handlers are identical, and each casts its receiver to EditText.
     */
    private fun View.onAuthCode1Focus(hasFocus: Boolean) {
        setBoxFocusStyle(this as EditText, hasFocus)
    }

    private fun View.onAuthCode2Focus(hasFocus: Boolean) {
        setBoxFocusStyle(this as EditText, hasFocus)
    }


    private fun View.onAuthCode3Focus(hasFocus: Boolean) {
        setBoxFocusStyle(this as EditText, hasFocus)
    }

    private fun View.onAuthCode4Focus(hasFocus: Boolean) {
        setBoxFocusStyle(this as EditText, hasFocus)
    }

    /**
     * On key-down of delete the box is cleared and the event is consumed. Clearing fires the
     * watcher, whose empty-text branch moves focus to the previous box.
     */
    private fun View.onAuthCode4Key(
        binding: LoginInputAuthCodeBinding,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            binding.etAuthCode4.setText("")
            return true
        }
        return false
    }

    private fun View.onAuthCode3Key(
        binding: LoginInputAuthCodeBinding,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            binding.etAuthCode3.setText("")
            return true
        }
        return false
    }

    private fun View.onAuthCode2Key(
        binding: LoginInputAuthCodeBinding,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            binding.etAuthCode2.setText("")
            return true
        }
        return false
    }

    private fun View.onAuthCode1Key(
        binding: LoginInputAuthCodeBinding,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            binding.etAuthCode1.setText("")
            return true
        }
        return false
    }

    /**
     * Creates one watcher per box. beforeText and afterText keep the whole text from before and
     * after the last edit, so afterTextChanged can work out which character was just typed.
     */
    private fun createAuthCodeWatcher(
        currentView: EditText,
        nextView: EditText?,
        previousView: EditText?,
    ): TextWatcher {
        return object : TextWatcher {
            private var beforeText: String? = null
            private var afterText: String? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = s?.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterText = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.isNotEmpty()) {
                    // Example: the box holds "3" and the user types "7", giving "37". Removing "3"
                    // leaves "7", which is kept. For "33", removing "3" leaves nothing, so "3" is
                    // restored.
                    if (s.length > 1) {
                        // 输入多于一个字符时，去掉原有内容，只保留新输入的字符
                        if (beforeText != null && afterText != null) {
                            val newText = afterText?.replace(beforeText!!, "")
                            if (!TextUtils.isEmpty(newText)) {
                                // setText re-enters this watcher with one character, which
                                // requests the next box and refreshes the button before this outer
                                // call continues.
                                currentView.setText(newText)
                            } else {
                                currentView.setText(beforeText)
                            }
                        }
                    }
                    // Focus moves forward after any non-empty edit; the last box has no next box,
                    // so focus stays there.
                    nextView?.requestFocus()
                } else if (previousView != null && !previousView.hasFocus()) {
                    // 内容清空后，前一个框未获焦时让其获取焦点
                    previousView.requestFocus()
                }
                // Runs after every edit, so the button state always matches the current box
                // contents.
                refreshLoginButton()
            }
        }
    }

    // 根据四位验证码是否都已输入刷新登录按钮样式
    private fun refreshLoginButton() {
        // Example: boxes "1", "2", "3" and "" fail the check, so the button stays faded until the
        // fourth box is filled.
        getBinding().apply {
            // All four boxes must hold exactly one non-blank character for the active background.
            // Otherwise the faded background is set and the button is not clickable.
            if (etAuthCode1.text.toString().trim().length == 1 && etAuthCode2.text.toString()
                    .trim().length == 1 && etAuthCode3.text.toString().trim().length == 1 &&
                etAuthCode4.text.toString().trim().length == 1
            ) {
                tvLogin.setBackgroundResource(R.drawable.bg_1e6fff_8)
                tvLogin.isFocusable = true
                tvLogin.isClickable = true
            } else {
                tvLogin.setBackgroundResource(R.drawable.bg_1e6fff_8_6alpha)
                tvLogin.isFocusable = false
                tvLogin.isClickable = false
            }
        }
    }

    /**
     * Throws if the view is not created or was already destroyed.
     */
    private fun getBinding() = binding!!
}
