/*
 * Shows the details of one medicine application record. initData reads apply_id from the intent,
 * requests the detail, then registers the observer. showStatus shows a loading indicator and, on
 * success, fills in the patient line, the advice, the diagnosis tags and the medicine list. It
 * hides loading on completion. Both binding and mMedicineInfoAdapter are lateinit and assigned in
 * initView, so that must run before any status reaches showStatus.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.entity.ApplyUseMedicineDetailBean
import com.selrero.msdoctorassistant.entity.ViewStatus

import status.ViewStatusHandler

import adapter.MedicineAdapter
import app.inject.ActivityHiltBase
import app.binding.ActivityApplyUseMedicineRecordDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.MedicineViewModel

import app.util.setNoFastClickListener

/**
 * 领药历史记录详情
 */
@AndroidEntryPoint
class ApplyUseMedicineRecordDetailActivity : ActivityHiltBase() {
    private val viewModel by viewModels<MedicineViewModel>()
    lateinit var binding: ActivityApplyUseMedicineRecordDetailBinding

    /**
     * Empty until initData reads the extra; a missing extra leaves it empty, and it is still sent
     * to requestApplyDetail.
     */
    private var applyId = ""
    private lateinit var mMedicineInfoAdapter: MedicineAdapter

    companion object {

        @JvmStatic
        fun start(context: Context, applyId: String) {
            val intent = Intent(context, ApplyUseMedicineRecordDetailActivity::class.java)
            intent.putExtra("apply_id", applyId)
            context.startActivity(intent)
        }
    }

    /**
     * On success the content container is made visible. The patient line joins user_name,
     * genderTxt and ageTxt with two spaces.
     */
    fun showStatus(status: ViewStatus<ApplyUseMedicineDetailBean>){
        ViewStatusHandler.handle(
            status,
            onLoading = {
                showLoading()
            },
            onSuccess = {
                binding.clContent.visibility = View.VISIBLE
                binding.tvUserInfo.text = "${it.user_name}  ${it.genderTxt}  ${it.ageTxt}"
                binding.tvAdvise.text = it.advise

                val arrDiseaseInfoStr: List<String?>? = it.initial_diagnosis_array
                if (!arrDiseaseInfoStr.isNullOrEmpty()){
                    // A new adapter is built on each success. It gets both the bean and the list,
                    // and reads the tag text from the bean.
                    val diagnosisAdapter = DiagnosisTagAdapter(this,it, arrDiseaseInfoStr)
                    binding.flowDiagnosis.adapter = diagnosisAdapter
                }

                if (!it.medicinesArray.isNullOrEmpty()){
                    // A null or empty medicine list skips submitList, so any list shown earlier
                    // stays on screen.
                    mMedicineInfoAdapter.submitList(it.medicinesArray)
                }
            },
            onComplete = {hideLoading()}
        )
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Registered after requestApplyDetail has been called in initData.
        viewModel.applyDetailStatus().observe(this, Observer { status ->
            showStatus(status)
        })
    }

    override fun initView() {
        binding = ActivityApplyUseMedicineRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds a top margin equal to the status bar height, so the title bar sits below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout)
        binding.ivBack.setNoFastClickListener { finish() }
        applyLightStatusBar()

        // Created here rather than in showStatus, so the same adapter stays attached to rvMedicine
        // and later results only replace its list.
        mMedicineInfoAdapter = MedicineAdapter()
        binding.rvMedicine.adapter = mMedicineInfoAdapter
    }

    override fun initData(bundle: Bundle?) {
        applyId = intent.getStringExtra("apply_id").orEmpty()
        viewModel.requestApplyDetail(applyId)
        observeViewModel()
    }

}
