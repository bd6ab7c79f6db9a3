/*
 * Lets the user edit one automatic reply text and submit it. The companion's start puts three
 * string extras on the intent, and initView reads them, fills the text field and wires the title
 * bar. initData starts collecting the view model's add-report state. Pressing confirm sends num,
 * the current text and doctorId to addPatientReportDetail; the states that come back show or hide
 * the loading dialog and close the screen on success. Both initView and the text watcher keep the
 * confirm button enabled only while the text has at least two characters.
 */
package com.selrero.msdoctorassistant.ui.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import status.ViewStatusHandler
import com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel
import app.binding.ActivityPatientReportEditBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.inject.ActivityHiltBase
import app.util.setNoFastClickListener

@AndroidEntryPoint
class PatientReportEditActivity: ActivityHiltBase() {
    /**
     * The view model is scoped to this activity through the viewModels delegate, so it and its
     * state flow outlive configuration changes.
     */
    private val viewModel by viewModels<PatientReportViewModel>()

    /**
     * These are assigned only in initView, and the confirm handler reads num and doctorId, so
     * reading them before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var num: String
    private lateinit var reply: String
    private lateinit var doctorId: String

    /**
     * The same keys are written by start and read back in initView, so renaming one side alone
     * makes the read fall back to its default.
     */
    companion object {
        const val EXTRA_NUM = "params_num"
        const val EXTRA_REPLY = "params_reply"
        const val EXTRA_DOCTOR_ID = "params_doctor_id"

        @JvmStatic
        fun start(context: Context, num: String, reply: String, doctorId: String) {
            // For example, start(ctx, "3", "hi", "d1") opens this screen with num "3" and "hi"
            // already in the text field.
            val intent = Intent(context, PatientReportEditActivity::class.java)
                .putExtra(EXTRA_NUM, num)
                .putExtra(EXTRA_REPLY, reply)
                .putExtra(EXTRA_DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first initView, and that null check keeps the layout from being inflated
     * twice; every later !! assumes initView has already run.
     */
    private var binding: ActivityPatientReportEditBinding? = null

    private fun observeData() {
        val lifecycleOwner = this
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns, so state is not handled while the screen is in the background.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addReportState.collect {
                    // Every state first hides the progress dialog; loading shows it again and
                    // success closes the screen.
                    hideLoading()
                    ViewStatusHandler.handle(it, onLoading = {
                        showLoading()
                    }, onSuccess = {
                        finish()
                    }, onEmpty = {
                        hideLoading()
                    })
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) = observeData()

    override fun initView() {
        if (binding == null) {
            applyLightStatusBar()
            binding = ActivityPatientReportEditBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
        }

        // A missing extra falls back to a default rather than failing: "5" for num and empty
        // strings for the others.
        num = intent.getStringExtra(EXTRA_NUM) ?: "5"
        reply = intent.getStringExtra(EXTRA_REPLY) ?: ""
        doctorId = intent.getStringExtra(EXTRA_DOCTOR_ID) ?: ""

        binding!!.titleBarContainer.tvTitleBarTitle.text = "自动回复语编辑"
        binding!!.titleBarContainer.ivTitleBarLeftIcon.visibility = View.VISIBLE
        binding!!.titleBarContainer.tvTitleBarRight.text = "确定"
        binding!!.titleBarContainer.tvTitleBarRight.visibility = View.VISIBLE
        // This first sets the disabled colour; the length check below then decides the real
        // starting state.
        binding!!.titleBarContainer.tvTitleBarRight.setTextColor(Color.parseColor("#ffcccccc"))
        binding!!.titleBarContainer.ivTitleBarLeftIcon.setNoFastClickListener {
            finish()
        }
        binding!!.titleBarContainer.tvTitleBarRight.setNoFastClickListener {
            // The text is read when the button is clicked, so the submission carries the edited
            // text rather than the reply passed in.
            viewModel.addPatientReportDetail(num, binding!!.etReply.text.toString(), doctorId)
        }
        binding!!.etReply.setText(reply)
        // The confirm button is only enabled once the reply has at least 2 characters
        if (reply.length >= 2) {
            binding!!.titleBarContainer.tvTitleBarRight.setTextColor(Color.parseColor("#ff1e6fff"))
            binding!!.titleBarContainer.tvTitleBarRight.isEnabled = true
        } else {
            binding!!.titleBarContainer.tvTitleBarRight.setTextColor(Color.parseColor("#ffcccccc"))
            binding!!.titleBarContainer.tvTitleBarRight.isEnabled = false
        }

        binding!!.etReply.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // charSequence is the whole current text, so the check runs again after every
                // edit: a one-character text disables confirm, and typing a second character
                // enables it.
                if (charSequence.length >= 2) {
                    binding!!.titleBarContainer.tvTitleBarRight.setTextColor(Color.parseColor("#ff1e6fff"))
                    binding!!.titleBarContainer.tvTitleBarRight.isEnabled = true
                } else {
                    binding!!.titleBarContainer.tvTitleBarRight.setTextColor(Color.parseColor("#ffcccccc"))
                    binding!!.titleBarContainer.tvTitleBarRight.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }
}
