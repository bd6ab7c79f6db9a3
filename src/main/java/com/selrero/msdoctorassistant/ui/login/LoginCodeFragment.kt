/*
 * Drives the second login step, where the user types the verification code sent to their phone. A
 * code is requested once when the fragment is created. The view then shows the formatted phone
 * number, reacts to code-request results from a flow, shows the resend countdown, and handles the
 * login status. On successful login the user and login time are saved, MainActivity is started and
 * the host activity finishes. The view model is shared at activity scope, so the phone number and
 * countdown it holds are the same ones the other login screens see.
 */
package com.selrero.msdoctorassistant.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.blankj.utilcode.util.g_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.ui.MainActivity
import common.BaseFragment
import common.LoginCodeFragmentArgs
import databinding.FragmentLoginCodeBinding
import kotlinx.coroutines.launch
import mh.b_2
import account.UserStore
import prefs.LoginTimeStore
import loading.hideLoading
import loading.showLoading
import utils.DialogUtils
import utils.ToastUtils
import utils.singleClick
import viewstatus.handleStatus

@b_2
class LoginCodeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentLoginCodeBinding? = null

    private val binding get() = _binding!!

    private val viewModel by activityViewModels<LoginViewModel>() //依附于同一期Activity的生命周期

    private val navArgs by navArgs<LoginCodeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's scope, not the view's, so it runs once per fragment instance
        // and not again when the view is rebuilt after a back-stack return.
        lifecycleScope.launch {
            viewModel.requestCode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setListener and observeData must run after inflation because both read binding.
        _binding = FragmentLoginCodeBinding.inflate(inflater, container, false)
        setListener()
        observeData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        //获取手机号码
        viewModel.phone().observe(viewLifecycleOwner) { phone ->
            with(binding) {
                // Needs a phone string of at least 11 characters, or substring throws; for example
                // "13812345678" is shown as "+86 138 1234 5678".
                tvPhone.text =
                    "+86 ${phone.substring(0, 3)} ${phone.substring(3, 7)} ${phone.substring(7, 11)}"
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.statusFlow().collect { response ->
                    handleStatus(
                        response,
                        onShowLoading = { showLoading() },
                        onError = { showResponseError(it) },
                        onHideLoading = { hideLoading() },
                        onSuccess = { resendAuthCode(it) })
                }
            }
        }

        //倒计时
        viewModel.countdown().observe(viewLifecycleOwner) { seconds ->
            with(binding) {
                // Zero means the countdown is over, so the label becomes tappable for a resend;
                // any other value, such as 45, shows "45S" and blocks taps.
                if (seconds == 0) {
                    tvCountDown.text = "重新获取"
                    tvCountDown.isClickable = true
                    tvCountDown.isFocusable = true
                } else {
                    tvCountDown.text = "${seconds}S"
                    tvCountDown.isClickable = false
                    tvCountDown.isFocusable = false
                }
            }
        }
        // 收集当前状态
        viewModel.status().observe(viewLifecycleOwner) { status ->
            handleStatus(
                status,
                onShowLoading = { showLoading() },
                onHideLoading = { hideLoading() },
                onSuccess = { loginBean ->
                    loginBean.local_phone = viewModel.phone().value
                    loginBean.user_info.current_role = loginBean.current_role
                    LoginTimeStore.saveLoginTime(System.currentTimeMillis())
                    UserStore.saveUser(loginBean)
                    MainActivity.start(requireActivity())
                    requireActivity().finish()
                }
            )
        }
    }

    private fun setListener() {
        g_2.a(binding.ivBack)
        binding.etCode.initInput()
        // Every keystroke re-evaluates the login button's look.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.ivBack.setOnClickListener {
            findNavController().m0()
        }

        // 重新发送验证码
        binding.tvCountDown.singleClick {
            // An extra guard from BaseFragment on top of singleClick; a tap it rejects does
            // nothing.
            if (isFastClick()) {
                return@singleClick
            }
            lifecycleScope.launch {
                // Sends to the phone passed in through navigation arguments, not the value held by
                // viewModel.phone().
                viewModel.sendCode(navArgs.phone)
            }
        }
        binding.tvLogin.singleClick {
            val code: String = binding.etCode.text.toString()
            // Codes shorter than 4 characters are dropped silently, even though the button stays
            // clickable.
            if (code.length < 4) {
                return@singleClick
            }
            // The outcome comes back through viewModel.status(), which observeData handles.
            viewModel.submitCode( code)
        }
    }

    private fun showResponseError(response: HttpResponse<*>) {
        // A 400 with sub_code 10001 or 10002 offers to dial a number; any other 400 shows a
        // one-button dialog; every other code shows only a toast.
        if (response.code == 400) {
            if (response.sub_code == 10001 || response.sub_code == 10002) {
                DialogUtils.showDialog(
                    requireActivity(), "", response.msg, null,
                    "拨打",
                    "取消"
                ) {
                    // Expects response.data to be an AuthCode, or the cast throws. ACTION_DIAL
                    // only fills in the dialer and places no call. Hyphens are removed, so
                    // "400-123-4567" becomes "4001234567".
                    startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse(
                            "tel:" + (response.data as AuthCode).phone.replace(
                                "-",
                                ""
                            )
                        )
                    })
                }
            } else {
                DialogUtils.showDialog(
                    requireActivity(),
                    "",
                    response.msg,
                    null,
                    "确定"
                )
            }
        } else {
            ToastUtils.show(response.msg)
        }
    }

    private fun resendAuthCode(authCode: AuthCode) {
        // Makes the same request as onCreate; its result reaches statusFlow again.
        lifecycleScope.launch {
            viewModel.requestCode()
        }
    }

    /**
     * 验证码文本发生变化监听器
     * 通过 [editText] 文本修改后的长度，决定弹起键盘和弹回键盘
     * @param nextView 指定请求焦点的EditText
     * @param lastView 文本清空时请求焦点的EditText
     */
    private fun createCodeTextWatcher(editText: EditText, nextView: EditText?, lastView: EditText?) =
        object : TextWatcher {
            // Text before and after the change, used below to work out what was just typed or
            // pasted.
            private var previousText: String? = null
            private var currentText: String? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentText = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable returns without refreshing the login button.
                s ?: return
                if (s.isNotEmpty()) {
                    // More than one character means a paste or a multi-character insert. The new
                    // part is found by deleting every occurrence of the previous text from the
                    // current text: previous "1" and current "1234" give "234". If nothing is
                    // left, the previous text is restored.
                    if (s.length > 1) {
                        //如果当前长度大于1，表示有复制粘贴的字符
                        if (previousText != null && currentText != null) {
                            var currentWord =
                                currentText?.replace(previousText!!, "")//获取到输入的字符
                            if (!TextUtils.isEmpty(currentWord)) {
                                editText.setText(currentWord)
                            } else {
                                editText.setText(previousText)
                            }
                        }
                    }
                    // Any non-empty result moves focus forward.
                    nextView?.requestFocus() //弹起键盘
                } else {
                    // Clearing the field sends focus back to lastView, unless lastView already has
                    // it.
                    if (lastView != null && !lastView.hasFocus()) {
                        lastView.requestFocus()
                    }
                }

                refreshLoginButton()
            }
        }

    private fun refreshLoginButton() {
        with(binding) {
            // Only a trimmed length of exactly 4 gets the solid background; every other length
            // gets the translucent one.
            if (etCode.text.toString().trim().length==4) {
                tvLogin.setBackgroundResource(R.drawable.bg_1e6fff_8)
                tvLogin.isFocusable = true
                tvLogin.isClickable = true
            } else {
                tvLogin.setBackgroundResource(R.drawable.bg_1e6fff_8_6alpha)
                tvLogin.isFocusable = true
                tvLogin.isClickable = true
            }
        }
    }


    /**
     * A focused field gets the highlighted border and its cursor moves to the end of the text; an
     * unfocused field gets the grey border.
     */
    private fun updateEditBackground(editText: EditText, focused: Boolean) {
        if (focused) {
            editText.setBackgroundResource(R.drawable.border_1e6fff_8)
            editText.setSelection(editText.length())
        } else {
            editText.setBackgroundResource(R.drawable.border_cfcfcf_8)
        }
    }

}
