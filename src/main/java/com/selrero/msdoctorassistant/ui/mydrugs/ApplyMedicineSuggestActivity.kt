/*
 * Runs the assisted medicine application screen, where a doctor picks diagnoses and medicines for
 * a patient's application and submits it. initData requests the application detail; once it loads,
 * bindDetail fills in the patient info, the advice text, the diagnosis tags and the medicine list.
 * diagnosisList holds the chosen diagnoses plus a trailing "添加诊断" placeholder tag, and
 * refreshDiagnosisTags keeps that placeholder in line after every change. The medicine list is
 * mirrored in the shared MedicineCart instance, and a registered listener reloads it from the
 * cart. refreshApplyButton is re-run after each change to enable or disable submission.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ApplyMedicineDetailBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchAddBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchColorBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean
import adapter.TemplateDrugAdapter
import app.inject.ActivityHiltBase
import app.binding.ActivityApplyMedicineSuggestBinding
import dialog.IcdSearchDialog
import dialog.PrescriptionDialog
import viewmodel.DrugDetailViewModel
import viewmodel.DrugViewModel
import util.DialogHelper
import util.MedicineCart
import util.MedicineCartListener
import util.ToastUtil
import app.util.setNoFastClickListener
import app.ext.handleViewStatus
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException

/**
 * 协助申请用药页：选择诊断与药品后提交申请。
 */
@AndroidEntryPoint
class ApplyMedicineSuggestActivity : ActivityHiltBase() {

    private lateinit var binding: ActivityApplyMedicineSuggestBinding
    private val drugViewModel: DrugViewModel by viewModels()
    private val diagnosisViewModel: DrugDetailViewModel by viewModels()
    private var templateText: String = ""
    /**
     * Intent extras are read on first access, so they are only needed once the activity has its
     * intent.
     */
    private val applyIdLazy = kotlin.lazy { intent.getStringExtra(EXTRA_APPLY_ID).orEmpty() }
    private val doctorIdLazy = kotlin.lazy { intent.getStringExtra(EXTRA_DOCTOR_ID).orEmpty() }
    /**
     * The non-null cast requires the extra to be present; start always puts it.
     */
    private val doctorDetailLazy = kotlin.lazy { intent.getSerializableExtra(EXTRA_DOCTOR_DETAIL) as DoctorDetailBean }
    /**
     * Holds diagnosis names, usually ending with the "添加诊断" placeholder while fewer than five
     * diagnoses are chosen.
     */
    private var diagnosisList: ArrayList<String> = ArrayList()
    private var medicineList: List<MedicinesBean> = ArrayList()
    private var diagnoseDialog: IcdSearchDialog? = null
    private var medicineAdapter: TemplateDrugAdapter? = null
    private var detailBean: ApplyMedicineDetailBean? = null

    /**
     * Called by MedicineCart through its listener list, and pulls the cart's current medicines
     * back into the screen.
     */
    private val medicineCartListener = MedicineCartListener {
        loadDrugsList()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Request 100 returns a CommonPrescribeBean: its diagnoses replace the current
                // ones, and its medicines replace both medicineList and the cart.
                100 -> (data?.getSerializableExtra("comm_prescribe_bean") as CommonPrescribeBean?)?.let { bean ->
                    diagnosisList.clear()
                    addDiagnosisFromJson(bean.diagnosis_json!!)
                    refreshDiagnosisTags()
                    medicineList = (bean.medicines as MutableList<MedicinesBean>?)!!
                    MedicineCart.getInstance().setDrugs(medicineList)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the cart is cleared, so this finished screen no longer
        // takes cart callbacks, and no medicines are left in the cart afterwards.
        MedicineCart.getInstance().removeListener(medicineCartListener)
        MedicineCart.getInstance().clear()
    }

    override fun initData(savedInstanceState: Bundle?) {
        drugViewModel.loadApplyDetail(applyId)
        observeViewModels()
    }

    override fun initView() {
        setStatusBarColor(R.color.color_ffffff, true)
        binding = ActivityApplyMedicineSuggestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MedicineCart.getInstance().addListener(medicineCartListener)
        binding.titleBarContainer.leftIcon.setVisibility(View.VISIBLE)
        binding.titleBarContainer.title.setText("协助申请用药")
        binding.titleBarContainer.leftIcon.setNoFastClickListener {
            handleBack()
        }

        // The search dialog is scoped to this doctor, and its used-diagnosis list is kept on the
        // server through diagnosisViewModel.
        diagnoseDialog = IcdSearchDialog(this, doctorId).apply {
            setCallback(object : IcdSearchDialog.Callback {
                override fun onDelete(bean: IcdSearchColorBean?) {
                    val ctx = bean ?: return
                    // Only removes the entry from the doctor's used-diagnosis record;
                    // diagnosisList is not changed here.
                    diagnosisViewModel.deleteUsedDiagnoses(doctorId, ctx.id.toString())
                    refreshDiagnosisTags()
                }

                override fun onSelect(bean: IcdSearchColorBean?) {
                    val ctx = bean ?: return
                    if (!diagnosisList.contains(ctx.disease_name)) {
                        // New names go just before the trailing placeholder: with ["A","添加诊断"] the
                        // size is 2, so "B" goes in at index 1, giving ["A","B","添加诊断"]; with only
                        // the placeholder, the name goes in at index 0.
                        if (diagnosisList.size - 1 <= 0) {
                            ctx.disease_name?.let { diagnosisList.add(0, it) }
                        } else {
                            ctx.disease_name?.let { diagnosisList.add(diagnosisList.size - 1, it) }
                        }
                        val addData = ArrayList<IcdSearchAddBean>()
                        val item = IcdSearchAddBean().apply {
                            this.disease_id = ctx.id.toString()
                            this.disease_name = ctx.disease_name.toString()
                        }
                        addData.add(item)
                        // Records the pick as a used diagnosis for the doctor, sent as a JSON
                        // array holding one IcdSearchAddBean.
                        diagnosisViewModel.addUsedDiagnoses(doctorId, GsonUtils.toJson(addData))
                        refreshDiagnosisTags()
                    } else {
                        ToastUtil.show("您已经选择了该诊断")
                    }
                }
            })
        }

        // Tapping the add-tag view opens the search dialog; tapping any other tag removes that
        // diagnosis. Returning true marks the click as handled.
        binding.diagnoseFlowLayout.setOnTagClickListener { view, position, _ ->
            if (view != null && view.id == R.id.activity_send_prescribe_tv_add_diagnose) {
                diagnoseDialog?.showDialog()
            } else if (diagnosisList.size > position) {
                diagnosisList.removeAt(position)
                refreshDiagnosisTags()
            }
            true
        }

        medicineAdapter = TemplateDrugAdapter(this, medicineList) { view, position, type ->
            onMedicineAction(view, position, type)
        }
        binding.medicineRecyclerView.adapter = medicineAdapter

        binding.templateTv.setNoFastClickListener {
            // The store id falls back to an empty string when the doctor has none.
            val store_id: String = doctorDetail.basic.store_id ?:""
            MedicineTemplateActivity.launch(
                this@ApplyMedicineSuggestActivity,
                false,
                doctorId,
                "",
                "",
                store_id,
                doctorDetail,
                true
            )
        }

        binding.templateAddTv.setNoFastClickListener {
            val store_id: String = doctorDetail.basic.store_id ?:""
            MyPharmacyActivity.launch(this@ApplyMedicineSuggestActivity,"2",false,doctorId,"","",store_id,doctorDetail)
        }

        binding.applyTv.setNoFastClickListener {
            // 提交申请
            if (refreshApplyButton()) {
                if (detailBean != null && !detailBean!!.age.isNullOrEmpty()) {
                    val ageStr = detailBean!!.age
                    // Children under six are refused before anything is submitted. For example,
                    // "3月" converts to 0 years and "5岁" to 5, so both are blocked.
                    if (ageToYears(ageStr!!) < 6) {
                        DialogHelper.showNotice(
                            this@ApplyMedicineSuggestActivity,
                            "根据相关政策要求，不可为6周岁以下儿童开具处方",
                            "我知道了"
                        )
                        return@setNoFastClickListener
                    }
                }

                val remarkMessage = if (binding.templateEt.text.isNotEmpty()) {
                    binding.templateEt.text.toString().trim()
                } else {
                    ""
                }
                // The placeholder is taken out so that only real diagnosis names go into the
                // submitted JSON.
                diagnosisList.remove("添加诊断")
                drugViewModel.submitApply(
                    applyId,
                    remarkMessage,
                    GsonUtils.toJson(diagnosisList),
                    GsonUtils.toJson(medicineList)
                )
            }
        }

        refreshDiagnosisTags()
    }

    private fun onMedicineAction(
        view: View?,
        position: Int,
        action: Int
    ) {
        // Action codes come from TemplateDrugAdapter: 2 edits the medicine in a
        // PrescriptionDialog, while 1 and 5 both ask for confirmation before deleting.
        when (action) {
            2 -> {
                if (medicineList.size > position) {
                    val modifyMedicine =
                        medicineList[position]
                    val dialog = PrescriptionDialog(
                        this@ApplyMedicineSuggestActivity,
                        diagnosisViewModel,
                        doctorId,
                        templateText,
                        modifyMedicine,
                        "0",
                        1,
                        position
                    ) {
                    }
                    dialog.show()
                }
            }
            1 -> {
                if (medicineList.size > position) {
                    DialogHelper.showConfirm(
                        this@ApplyMedicineSuggestActivity,
                        "您确定删除该药品吗？",
                        "确定", "取消"
                    ) { view2: View ->
                        confirmRemoveMedicine(position, view2)
                    }
                }
            }
             5 -> {
                 if (medicineList.size > position) {
                     DialogHelper.showConfirm(
                         this@ApplyMedicineSuggestActivity,
                         "您确定删除该药品吗？",
                         "确定", "取消"
                     ) { view2: View ->
                         removeMedicineSilently(position, view2)
                     }
                     // The button state is recomputed as soon as the dialog is shown, from the
                     // list as it stands at that moment.
                     refreshApplyButton();
                 }
            }
        }
    }

    private fun confirmRemoveMedicine(
        position: Int,
        view: View
    ) {
        // Only the positive button of the confirm dialog deletes; any other view id leaves the
        // list unchanged.
        if (view.id == R.id.positive_btn_layout) {
            if (medicineList.size > position) {
                val medicineId =
                    medicineList[position].medicine_id
                // The cart removes by medicine_id and returns the new list, which becomes the
                // screen's list.
                medicineList = MedicineCart.getInstance().removeDrug(medicineId)
                medicineAdapter?.setData(medicineList)
            }
            // 药品达到5个时隐藏添加入口
            updateEmptyView()
            refreshApplyButton();
        }
    }

    /**
     * Replaces medicineList with the cart's result and does nothing else; the adapter, the add
     * entry and the button are not refreshed here.
     */
    private fun removeMedicineSilently(
        position: Int,
        view: View
    ) {
        if (view.id == R.id.positive_btn_layout) {
            val medicineId =
                medicineList[position].medicine_id
            medicineList = MedicineCart.getInstance().removeDrug(medicineId)
        }
    }

    private fun loadDrugsList() {
        try {
            // The cart is treated as the source of truth, so the adapter, the add entry and the
            // button are all rebuilt from its contents.
            medicineList = MedicineCart.getInstance().medicines
            medicineAdapter?.setData(medicineList)
            updateEmptyView()
            refreshApplyButton();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新申请按钮是否可用：诊断 + 药品同时具备时才能申请
     */
    private fun refreshApplyButton(): Boolean {
        //申请条件（至少1个诊断+1个药品）
        val isCanApply =
            (medicineList.isNotEmpty() && diagnosisList.size >= 1 && diagnosisList[0] != "添加诊断")
        // The button is dimmed to 35% opacity and disabled when submission is not allowed.
        if (isCanApply) {
            binding.applyTv.setAlpha(1f)
            binding.applyTv.setEnabled(true)
        } else {
            binding.applyTv.setAlpha(0.35f)
            binding.applyTv.setEnabled(false)
        }
        return isCanApply
    }

    private val applyId: String
        get() = applyIdLazy.value
    private val doctorDetail: DoctorDetailBean
        get() = doctorDetailLazy.value
    private val doctorId: String
        get() = doctorIdLazy.value

    private fun handleBack() {
        // Leaves at once when there are no medicines and diagnosisList holds at most one entry;
        // otherwise it asks first, and clears the cart on confirm.
        if (medicineList.isEmpty() && diagnosisList.size <= 1) {
            finish()
        } else {
            DialogHelper.showDialog(
                this,
                "确定放弃为患者协助申请用药？",
                "放弃后，将不保留订单记录",
                null, confirmText = "确定", cancelText = "取消"
            ) {
                MedicineCart.getInstance().clear()
                finish()
            }
        }
    }

    private fun observeViewModels() {
        // handleViewStatus passes only the loaded bean to the callback; a successful submit closes
        // the screen.
        drugViewModel.applyDetailStatus().observe(this) { status ->
            handleViewStatus(status) { bean: ApplyMedicineDetailBean ->
                bindDetail(bean)
            }
        }
        drugViewModel.submitStatus().observe(this) { status ->
            handleViewStatus(status) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(bean: ApplyMedicineDetailBean?) {
        if (bean == null) return
        detailBean = bean
        // Shows the name, gender and age as one line separated by spaces.
        binding.patientInfoTv.setText(bean.userName + " " + bean.genderTxt + " " + bean.ageTxt)
        if (bean.advise != null) {
            binding.templateEt.setText(bean.advise)
        }
        // The under-six tip is only updated when an age is present.
        if (!bean.age.isNullOrEmpty()) {
            val ageStr = bean.age
            if (ageToYears(ageStr!!) < 6) {
                binding.ageTipView.setVisibility(View.VISIBLE)
            } else {
                binding.ageTipView.setVisibility(View.GONE)
            }
        }

        // The initial diagnoses are added after any already in diagnosisList, and the placeholder
        // is then restored by refreshDiagnosisTags.
        addDiagnosisFromJson(bean.initialDiagnosis!!)
        refreshDiagnosisTags()
        // The loaded medicines replace medicineList and the cart contents.
        refreshMedicineList(bean.medicinesArray)
    }

    private fun refreshDiagnosisTags() {
        // 超过5个诊断时去掉“添加诊断”，为空或不足5个时在末尾补上。
        if (diagnosisList.size > 5) {
            diagnosisList.remove("添加诊断")
        } else if (diagnosisList.size == 0) {
            diagnosisList.add("添加诊断")
        } else if (diagnosisList.size in 1..4 && diagnosisList[diagnosisList.size - 1] != "添加诊断") {
            diagnosisList.add("添加诊断")
        }

        // 绑定诊断标签
        binding.diagnoseFlowLayout.adapter = DiagnoseTagAdapter(diagnosisList)
        // Both the diagnosis and medicine conditions change here, so the apply button is
        // rechecked.
        refreshApplyButton()
    }

    private fun addDiagnosisFromJson(json: String) {
        if (TextUtils.isEmpty(json)) return
        try {
            // The placeholder is removed only after the JSON parses, so malformed input leaves
            // diagnosisList as it was.
            val array = JSONArray(json)
            val len = array.length()
            diagnosisList.remove("添加诊断")
            for (i in 0 until len) {
                // optString gives the element as text and an empty string for null elements.
                diagnosisList.add(array.optString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun refreshMedicineList(list: List<MedicinesBean>?) {
        if (list != null) {
            // A null list leaves both the screen and the cart unchanged.
            medicineList = list
            MedicineCart.getInstance().setDrugs(medicineList)
            medicineAdapter?.setData(list)
            updateEmptyView()
            refreshApplyButton()
        }
    }

    private fun ageToYears(age: String): Int {
        // 月、天按整岁折算
        val value = if (age.contains("岁") || age.contains("月") || age.contains("天")) {
            age.substring(0, age.length - 1).toInt()
        } else {
            age.toInt()
        }
        return when {
            age.contains("月") -> value / 12
            age.contains("天") -> value / 365
            else -> value
        }
    }

    private fun updateEmptyView() {
        // The add-medicine entry is hidden once five or more medicines are listed.
        if (!medicineList.isEmpty() && medicineList.size >= 5) {
            binding.templateAddTv.setVisibility(View.GONE)
        } else {
            binding.templateAddTv.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        // 启动申请用药页所需的 Intent 参数。
        const val EXTRA_APPLY_ID = "apply_id"
        const val EXTRA_DOCTOR_ID = "doctor_id"
        const val EXTRA_DOCTOR_DETAIL = "doctor_detail"

        /**
         * 启动协助申请用药页。
         */
        @JvmStatic
        fun start(
            context: Context,
            applyId: String,
            doctorId: String,
            doctorDetailBean: DoctorDetailBean
        ) {
            // Supplies the three extras that the lazy fields read.
            val intent = Intent(context, ApplyMedicineSuggestActivity::class.java)
                .putExtra(EXTRA_APPLY_ID, applyId)
                .putExtra(EXTRA_DOCTOR_ID, doctorId)
                .putExtra(EXTRA_DOCTOR_DETAIL, doctorDetailBean)
            context.startActivity(intent)
        }
    }
}
