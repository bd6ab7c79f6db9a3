/*
 * Shows one patient's check-in report together with the doctor's profile. Callers open it through
 * start, which puts the broker, user and doctor ids into the intent. initView inflates the layout
 * and reads those ids back. onStart asks the view model for the report each time the screen
 * starts. observeData collects the view model's state and writes each successful result into the
 * views.
 */
package com.selrero.msdoctorassistant.ui.register

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.hilt.android.AndroidEntryPoint
import app.inject.ActivityHiltBase
import app.binding.ActivityRegisterDetailBinding
import com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel
import app.util.ImageLoader
import app.login.LoginStorage
import status.ViewStatusHandler
import app.util.setNoFastClickListener
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterDetailActivity : ActivityHiltBase() {

    /**
     * Holds the inflated layout between initView and onDestroy; the binding getter throws if it is
     * read while this is null.
     */
    private var _binding: ActivityRegisterDetailBinding? = null
    private val binding: ActivityRegisterDetailBinding
        get() = _binding!!

    private val viewModel by viewModels<PatientReportViewModel>()

    private val disposables = CompositeDisposable()

    /**
     * Set only from intent extras in initView, where a missing extra becomes an empty string;
     * onStart reads these ids, so they must be set before it runs.
     */
    private lateinit var brokerId: String
    private lateinit var userId: String
    private lateinit var doctorId: String

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        val reportDetailState = viewModel.reportDetailState
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled once the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                reportDetailState.collect { state ->
                    ViewStatusHandler.handle(
                        status = state,
                        onLoading = { showLoading() },
                        onComplete = { hideLoading() },
                        onSuccess = { detail ->
                            binding.run {
                                tvReportTime.text =
                                    "报到时间：${detail.patient?.report_time}"
                                // Builds name, gender and age, for example sick_name "Li", gender
                                // 2, age "30" gives "Li 女 30"; a null or unknown gender adds
                                // nothing.
                                tvPatientInfo.text = "${detail.patient?.sick_name}${
                                    when (detail.patient?.gender ?: 0) {
                                        1 -> " 男"
                                        2 -> " 女"
                                        else -> ""
                                    }
                                } ${detail.patient?.age.orEmpty()}"
                                tvIp.text = detail.patient?.ip
                                // The avatar is loaded only when one is present, so a null avatar
                                // leaves the image view unchanged.
                                detail.doctor?.avatar?.let {
                                    ImageLoader.load(
                                        ivDoctorProfile,
                                        it
                                    )
                                }
                                tvDoctorBrokerName.text = detail.doctor?.broker_name
                                tvDoctorName.text = detail.doctor?.name
                                tvDoctorTitle.text = detail.doctor?.title
                                tvDoctorHospital.text = detail.doctor?.hospital
                                tvDoctorSkid.text = detail.doctor?.skid_text
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs on every start, so the report is fetched again each time the screen comes back into
     * view.
     */
    override fun onStart() {
        super.onStart()
        // Current role 5 queries without a broker id
        viewModel.getReportInfo(
            if (LoginStorage.getLoginBean()?.user_info?.current_role == 5) "" else brokerId,
            doctorId,
            userId
        )
    }

    override fun initView() {
        observeData()
        // The binding is set here after observeData has begun; the collector reads it only when a
        // success state arrives.
        _binding = ActivityRegisterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            layoutTitleBar.run {
                title.text = "报到详情"
                leftIcon.visibility = View.VISIBLE
                leftIcon.setNoFastClickListener {
                    finish()
                }
            }
        }
        // Uses the same keys that start writes, so the two must stay in step.
        brokerId = intent.getStringExtra(PARAMS_BROKER_ID).orEmpty()
        userId = intent.getStringExtra(PARAMS_USER_ID).orEmpty()
        doctorId = intent.getStringExtra(PARAMS_DOCTOR_ID).orEmpty()
    }

    companion object {
        const val PARAMS_BROKER_ID = "params_broker_id"
        const val PARAMS_USER_ID = "params_user_id"
        const val PARAMS_DOCTOR_ID = "params_doctor_id"

        /**
         * Static for Java callers; each id is stored under its matching key for initView to read.
         */
        @JvmStatic
        fun start(context: Context, brokerId: String, userId: String, doctorId: String) {
            val intent = Intent(context, RegisterDetailActivity::class.java)
            intent.putExtra(PARAMS_BROKER_ID, brokerId)
            intent.putExtra(PARAMS_USER_ID, userId)
            intent.putExtra(PARAMS_DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }
    }
}
