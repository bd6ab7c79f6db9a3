/*
 * Shows a doctor's patient-report settings, a message count and a reply text, and lets the user
 * change them. Each resume asks the view model for the current detail, and its success result
 * overwrites the count and reply shown on screen. Picking a count in the number dialog updates the
 * label and saves at once. Editing the reply opens a separate edit screen. Two lifecycle-bound
 * collectors turn both view-model states into loading indicators.
 */
package com.selrero.msdoctorassistant.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.inject.ActivityHiltBase
import base.NumberSelectDialog
import com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel
import app.binding.ActivityPatientReportBinding
import app.util.setNoFastClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ext.handleViewStatus

@AndroidEntryPoint
class PatientReportActivity : ActivityHiltBase() {

    companion object {
        const val PARAMS_DOCTOR_ID = "params_doctor_id"

        /**
         * Starting the screen this way puts in the doctor id extra that initView reads.
         */
        @JvmStatic
        fun launch(context: Context, doctorId: String) {
            val intent = Intent(context, PatientReportActivity::class.java)
                .putExtra(PARAMS_DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityPatientReportBinding? = null
    /**
     * Throws if read before initView has inflated the layout.
     */
    private val getBinding get() = binding!!

    private lateinit var doctorId: String

    private val viewModel by viewModels<PatientReportViewModel>()

    /**
     * Stored as a string because it goes straight into labels, the dialog, the edit screen and the
     * save request; "5" is shown only until the detail response replaces it.
     */
    private var reportCount = "5"

    private fun observeData() {
        // 报到详情
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and resumes when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.patientReportDetailState.collect {
                    handleViewStatus(it, onLoading = {
                        showLoading()
                    }, onFinish = {
                        hideLoading()
                    }, success = { detail ->
                        reportCount = detail.msg_num
                        getBinding.tvReportNum.text = "${reportCount}条"
                        getBinding.tvReplyContent.text = "${detail.reply}"
                    })
                }
            }
        }
        // 增加报到
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Success does nothing here; this collector only shows and hides the loading
                // indicator around a save.
                viewModel.addReportState.collect {
                    handleViewStatus(it, onLoading = {
                        showLoading()
                    }, onFinish = {
                        hideLoading()
                    }, success = {})
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume refreshes the count and reply after returning from the edit
        // screen; doctorId must already be set by initView, or the lateinit read throws.
        viewModel.getPatientReportDetail(doctorId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        observeData()
    }

    override fun initView() {
        // This guard keeps a repeated initView from inflating and setting a second layout.
        if (binding == null) {
            applyLightStatusBar()
            binding = ActivityPatientReportBinding.inflate(layoutInflater)
            setContentView(getBinding.root)
        }

        // A missing extra becomes an empty id instead of a crash.
        doctorId = intent.getStringExtra(PARAMS_DOCTOR_ID) ?: ""

        getBinding.titleBarContainer.apply {
            title.text = "报到设置"
            leftIcon.visibility = View.VISIBLE
            leftIcon.setNoFastClickListener {
                finish()
            }
        }

        // 报到条数
        getBinding.tvReportNum.text = "${reportCount}条"

        // 自定义回复内容
        getBinding.tvEdit.setNoFastClickListener {
            // The edit screen starts from the current count and the reply text on screen.
            PatientReportEditActivity.start(this, reportCount, getBinding.tvReplyContent.text.toString(), doctorId)
        }

        // 赠送数量
        getBinding.llReportNum.setNoFastClickListener {
            NumberSelectDialog("赠送消息", reportCount, true).apply {
                setOnNumSelectedListener {
                    reportCount = "$it"
                    getBinding.tvReportNum.text = "${reportCount}条"
                    // A pick saves right away, paired with the reply text on screen; choosing 8
                    // shows "8条" before the request finishes.
                    viewModel.addPatientReportDetail(reportCount, getBinding.tvReplyContent.text.toString(), doctorId)
                }
            }.show(supportFragmentManager, "PatientReportNumDialog")
        }
    }
}
