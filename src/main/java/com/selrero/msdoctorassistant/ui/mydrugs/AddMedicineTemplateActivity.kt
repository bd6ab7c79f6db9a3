/*
 * Edits or creates a medication template: a name, up to five drugs and up to five diagnosis tags.
 * Drugs live in the shared MedicineCart singleton, whose listener copies the cart back into
 * `drugs` and the list adapter. On open, the caller's cart is saved and cleared, and onDestroy
 * puts it back. Diagnoses are kept locally in `diagnoses` and shown as FlowLayout tags. Saving is
 * two-step: checkTemplate first, then saveTemplate, with an overwrite confirmation whenever the
 * server answers with cover_status "1". The activity then returns RESULT_OK.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import adapter.TemplateDrugAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.binding.ActivityAddMedicineTemplateBinding
import app.ext.handleViewStatus
import app.inject.ActivityHiltBase
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.core.BaseActivity
import com.blankj.utilcode.util.GsonUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.CommonDiagnoseBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedListBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchAddBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchColorBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter
import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout
import dialog.IcdSearchDialog
import dialog.PrescriptionDialog
import org.json.JSONArray
import org.json.JSONException
import util.DialogHelper
import util.KeyboardUtil
import util.MedicineCart
import util.MedicineCartListener
import util.ToastUtil
import viewmodel.DrugDetailViewModel

/**
 * Needs the "doctorDetail" extra, and expects MedicineCart to hold the caller's drugs when it
 * opens.
 */
class AddMedicineTemplateActivity : ActivityHiltBase() {

    companion object {
        const val INPUT_TYPE_EXTRA = "input_type"
        const val DIALOG_TYPE_EXTRA = "dialog_type"

        const val BEAN_EXTRA = "bean"

        /**
         * Launches for a result with request code 100. Passing a `bean` opens an existing
         * template; leaving it null starts a new one. The caller gets RESULT_OK only after a
         * successful save, or once finishStatus reports success.
         */
        fun start(context: BaseActivity, inputType: String, dialogType: String? = "0", isYouxuanSkip: Boolean, doctor_id: String, doctor_avatar: String, doctor_name: String, storeId: String, doctorDetail: DoctorDetailBean, bean: CommonPrescribeBean? = null) {
            val intent = Intent(context, AddMedicineTemplateActivity::class.java)
            intent.putExtra(INPUT_TYPE_EXTRA, inputType)
            intent.putExtra(DIALOG_TYPE_EXTRA, dialogType)
            intent.putExtra("doctor_id", doctor_id)
            intent.putExtra("doctor_url", doctor_avatar)
            intent.putExtra("doctor_name", doctor_name)
            intent.putExtra("is_youxuan_skip", isYouxuanSkip)
            intent.putExtra("store_id", storeId)
            intent.putExtra("doctorDetail", doctorDetail)
            intent.putExtra(BEAN_EXTRA, bean)
            context.startActivityForResult(intent, 100)
        }
    }

    private lateinit var binding: ActivityAddMedicineTemplateBinding

    private val viewModel by viewModels<DrugDetailViewModel>()
    private var prescribeBean: CommonPrescribeBean? = null

    /**
     * Missing extras fall back to defaults: "1" (add) for inputType, "0" for dialogType, and empty
     * strings for the doctor and store fields.
     */
    private val inputType by lazy { intent.getStringExtra(INPUT_TYPE_EXTRA) ?: "1" }
    private val dialogType by lazy { intent.getStringExtra(DIALOG_TYPE_EXTRA) ?: "0" }

    private val youxuanSkip by lazy { intent.getBooleanExtra("is_youxuan_skip", false) }
    private val doctorUrl by lazy { intent.getStringExtra("doctor_url") ?: "" }
    private val doctorName by lazy { intent.getStringExtra("doctor_name") ?: "" }
    private val doctorId by lazy { intent.getStringExtra("doctor_id") ?: "" }
    private val storeId by lazy { intent.getStringExtra("store_id") ?: "" }
    /**
     * Lazy, so it is only read when the add-drug row is tapped. The non-null cast then needs the
     * extra to be present.
     */
    private val doctorDetail by lazy { intent.getSerializableExtra("doctorDetail") as DoctorDetailBean }

    /**
     * The caller's cart contents, taken before the cart is cleared, so onDestroy can hand them
     * back.
     */
    private var initialDrugs: MutableList<MedicinesBean>? = null
    /**
     * Reassigned from the cart on every change. Adapter callbacks read this field when they run,
     * so they always see the current list.
     */
    private var drugs: MutableList<MedicinesBean> = mutableListOf()
    /**
     * Plain disease names. This list is what gets sent as the template's diagnosis JSON.
     */
    private var diagnoses = ArrayList<String>()
    private var drugAdapter: TemplateDrugAdapter? = null
    /**
     * An IcdSearchDialog that picks diagnoses, kept under this name.
     */
    private var diagnosisAdapter: IcdSearchDialog? = null

    /**
     * Runs whenever MedicineCart notifies its listeners. It reloads `drugs` from the cart,
     * refreshes the adapter and the add-row visibility, and only logs any exception.
     */
    private val drugsListener = MedicineCartListener {
        try {
            drugs = MedicineCart.getInstance().medicines
            drugAdapter?.setData(drugs)
            updateDrugListVisibility()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        setStatusBarColor(R.color.color_ffffff, true)

        binding = ActivityAddMedicineTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null means a new template. Then the name and diagnosis fields start empty and the delete
        // button only closes the screen.
        prescribeBean = intent.getSerializableExtra(BEAN_EXTRA) as CommonPrescribeBean?

        if ("0" == inputType) {
            // Only "0" and "1" set a title; any other inputType leaves the layout's default title
            // in place.
            binding.layoutTitleBar.title.text = "编辑用药模板"
        } else if ("1" == inputType) {
            binding.layoutTitleBar.title.text = "添加用药模板"
        }
        binding.layoutTitleBar.leftIcon.visibility = View.VISIBLE
        binding.layoutTitleBar.leftIcon.setNoFastClickListener {
            finish()
        }

        // The snapshot must come before clear(), or the caller's drugs would be lost. The listener
        // is registered only after clearing.
        initialDrugs = MedicineCart.getInstance().medicines
        MedicineCart.getInstance().clear();
        MedicineCart.getInstance().addListener(drugsListener)

        if(prescribeBean != null ) {
            binding.etTemplateName.setText(prescribeBean!!.template_name)
            // The cursor is moved to the end only when the name has at most 50 characters; longer
            // names leave the selection alone.
            if(prescribeBean!!.template_name!!.length <= 50) binding.etTemplateName.setSelection(prescribeBean!!.template_name!!.length)
            // Seeds the cart with the template's drugs, or an empty list when the template has
            // none, so later cart edits start from them.
            drugs = prescribeBean!!.medicines?.toMutableList() ?: arrayListOf()
            MedicineCart.getInstance().setDrugs(drugs)
            loadDiagnosisJson(prescribeBean!!.diagnosis_json!!)
        }
        // The callback's action codes: 1 and 5 both delete after a confirmation, and 2 opens the
        // drug in PrescriptionDialog for editing. Other codes do nothing.
        drugAdapter = TemplateDrugAdapter(this, drugs) { view, position, action ->
            if(action == 1) {
                if(position < drugs.size) {
                    DialogHelper.showConfirm(
                        this,
                        "您确定删除该药品吗？", "确定", "取消"
                    ) {
                        if (it.id == R.id.positive_btn_layout) {
                            var drugId = ""
                            // The bounds are checked again when the dialog is confirmed, because
                            // `drugs` may have shrunk while it was open.
                            if (position < drugs.size) {
                                drugId = drugs[position].medicine_id
                                drugs = MedicineCart.getInstance().removeDrug(drugId)
                                drugAdapter?.setData(drugs)
                            }
                            updateDrugListVisibility()
                        }
                    }
                }
            } else if(action == 5) {
                if (position < drugs.size) {
                    DialogHelper.showConfirm(
                        this,
                        "您确定删除该药品吗？", "确定", "取消"
                    ) {
                        if (it.id == R.id.positive_btn_layout) {
                            var drugId = ""
                            if (position < drugs.size) {
                                drugId = drugs[position].medicine_id
                                drugs = MedicineCart.getInstance().removeDrug(drugId)
                                drugAdapter?.setData(drugs)
                            }
                            updateDrugListVisibility()
                        }
                    }
                }
            } else if(action == 2) {
                if (position < drugs.size) {
                    val medicinesBean = drugs[position]
                    // Opens in edit mode for this drug and position. Any change is expected to
                    // come back through the cart listener, since the completion lambda is empty.
                    val ad = PrescriptionDialog(
                        this, viewModel, doctorId, storeId,
                        medicinesBean,"0", 1, position
                    ) {}
                    ad.show()
                }
            }
        }
        binding.drugList.setAdapter(drugAdapter)
        // Created once and reused for every tap on the add-diagnosis row. Its common-diagnosis
        // list is filled later by the usedDiagnoses observer.
        diagnosisAdapter = IcdSearchDialog(this, doctorId)
        diagnosisAdapter!!.setCallback(object: IcdSearchDialog.Callback {
            override fun onDelete(bean: IcdSearchColorBean?) {
                bean?.apply {
                    viewModel.deleteUsedDiagnoses(doctorId, id.toString())
                    refreshDiagnosisTags()
                }
            }

            // A name already in `diagnoses` is rejected with a toast. A new name is added locally
            // and also posted as a one-element JSON list of {disease_id, disease_name} to
            // addUsedDiagnoses.
            override fun onSelect(bean: IcdSearchColorBean?) {
                bean?.apply {
                    if (!diagnoses.contains(bean.disease_name)) {
                        bean.disease_name?.let { diagnoses.add(it) }

                        val diagnosisUsedAdds = arrayListOf<IcdSearchAddBean>()
                        val diag: IcdSearchAddBean = IcdSearchAddBean()
                        diag.disease_id = id.toString()
                        diag.disease_name = bean.disease_name.toString()
                        diagnosisUsedAdds.add(diag)

                        val diagnosisUsedAddJson = GsonUtils.toJson(diagnosisUsedAdds)
                        viewModel.addUsedDiagnoses(doctorId, diagnosisUsedAddJson)
                        refreshDiagnosisTags()
                    } else {
                        ToastUtil.showInfo("您已经选择了该诊断")
                    }
                }
            }
        })
        // Tapping a tag removes that diagnosis. The size check skips stale positions, and
        // returning true marks the click as handled.
        binding.flowDiagnosis.setOnTagClickListener { view, position, parent ->
            if (diagnoses.size > position) {
                diagnoses.removeAt(position)
                refreshDiagnosisTags()
            }
            return@setOnTagClickListener true
        }

        findViewById<LinearLayout>(R.id.diagnosis_add_tv).setNoFastClickListener {
            diagnosisAdapter?.showDialog()
        }

        binding.llAddDrug.setOnClickListener {
            // This counts the list's child views, not `drugs`. With 5 rows shown it shows the
            // limit toast instead of opening MyPharmacyActivity in mode "3".
            if (binding.drugList.childCount != 5) {
                MyPharmacyActivity.launch(
                    this, "3", youxuanSkip,
                    doctorId, doctorUrl, doctorName, storeId, doctorDetail
                )
            } else {
                ToastUtil.show("用药清单最多为5种药品")
            }
        }

        // The 500 ms delay waits for the layout to be ready before the field takes focus.
        binding.etTemplateName.postDelayed({
            binding.etTemplateName.requestFocus()
            // Show keyboard
            KeyboardUtil.showKeyboard(this, binding.etTemplateName)
        }, 500)

        // A template that was never saved (no bean or an empty recipe_id) is simply closed.
        // Otherwise the server delete runs, and finishStatus closes the screen.
        binding.tvDelete.setOnClickListener {
            DialogHelper.showDialog(this, "", "确定删除该模板？", null, "确定", "取消", onConfirm = {
                if(prescribeBean == null || prescribeBean!!.recipe_id.isNullOrEmpty()) {
                    finish()
                } else {
                    viewModel.deleteTemplate(doctorId, prescribeBean?.recipe_id!!)
                }
            })
        }

        binding.tvSave.setOnClickListener {
            // Checks run in order: name, at least one drug, at least one diagnosis, then no drug
            // with drug_type 1. Only the first failure is reported.
            if(binding.etTemplateName.text.toString().isNotEmpty()) {
                if(drugs.isNotEmpty()) {
                    if(diagnoses.size > 0) {
                        drugs.forEach {
                            if(it.drug_type == 1) {
                                ToastUtil.showInfo("非药品不能添加到用药模板")
                                // The label returns from the whole click handler, not just the
                                // forEach step, so checkTemplate is skipped.
                                return@setOnClickListener
                            }
                        }
                        // Only checks for a clash; the save itself is started by the
                        // templateCheckStatus observer.
                        viewModel.checkTemplate(doctorId, storeId)
                    } else {
                        ToastUtil.show("请添加临床诊断")
                    }
                } else {
                    ToastUtil.show("至少添加一种药品")
                }
            } else {
                ToastUtil.show("请输入模板名称")
            }
        }

        // Draws the tags already loaded from the bean and sets the add-row visibility.
        refreshDiagnosisTags()

        // Fetches the doctor's used diagnoses, which feed the picker dialog.
        viewModel.loadDiagnoses(doctorId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the caller's drugs back to the shared cart and unregisters this screen's listener.
        MedicineCart.getInstance().setDrugs(initialDrugs)
        MedicineCart.getInstance().removeListener(drugsListener)
    }

    override fun initObserver(bundle: Bundle?) {
        // Any successful finishStatus closes the screen with RESULT_OK.
        viewModel.finishStatus.observe(this) {
            handleViewStatus(it, success = {
                setResult(Activity.RESULT_OK)
                finish()
            })
        }

        // Second step of saving. With cover_status "1" the user must confirm the overwrite;
        // cancelling saves nothing. The save sends the current name (trimmed), the diagnoses and
        // the drugs as JSON.
        viewModel.templateCheckStatus.observe(this) {
            handleViewStatus(it, success = {
                if("1" == it.cover_status) {
                    DialogHelper.showConfirm(
                        this,
                        "已存在此模板，是否覆盖？", "确定", "取消"
                    ) {
                        if (it.id == R.id.positive_btn_layout) {
                            val recipeId = prescribeBean?.recipe_id?: ""
                            val templateName = binding.etTemplateName.text.toString().trim()
                            val diagnosis = GsonUtils.toJson(diagnoses)
                            val medicines = GsonUtils.toJson(drugs)
                            viewModel.saveTemplate(doctorId, recipeId, templateName, diagnosis, medicines)
                        }
                    }
                } else {
                    // Nothing would be overwritten: the template is saved at once.
                    viewModel.saveTemplate(doctorId, prescribeBean?.recipe_id ?: "", binding.etTemplateName.text.toString().trim(),
                        GsonUtils.toJson(diagnoses), GsonUtils.toJson(drugs))
                }
            })
        }

        // With cover_status "1" the user is asked again before re-saving; any other success value
        // ends the screen with RESULT_OK.
        viewModel.templateSaveStatus.observe(this) {
            handleViewStatus(it, success = {
                if("1" == it.cover_status) {
                    DialogHelper.showConfirm(
                        this,
                        "已存在此模板，是否覆盖？", "确定", "取消"
                    ) {
                        if (it.id == R.id.positive_btn_layout) {
                            val recipeId = prescribeBean?.recipe_id?: ""
                            val templateName = binding.etTemplateName.text.toString().trim()
                            val diagnosis = GsonUtils.toJson(diagnoses)
                            val medicines = GsonUtils.toJson(drugs)
                            viewModel.saveTemplate(doctorId, recipeId, templateName, diagnosis, medicines)
                        } else if (it.id == R.id.negtive_btn_layout) {
                            // On cancel, no placeholder tag is kept in `diagnoses`, so it holds
                            // only the diagnoses the user picked.
                            diagnoses.remove("添加诊断")
                        }
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }

        // Turns the server list into CommonDiagnoseBean rows for the picker. An empty or null list
        // leaves the dialog's data unchanged.
        viewModel.usedDiagnoses.observe(this) {
            handleViewStatus(it, success = {
                if(!it.list.isNullOrEmpty()) {
                    // Caps the picker at the first 50 entries: 80 entries give 50 rows, and the
                    // loop still walks the rest without adding them.
                    val count: Int = 50
                    val diagnosisUsedList: ArrayList<CommonDiagnoseBean> = ArrayList<CommonDiagnoseBean>()
                    for (i in 0 until it.list.size) {
                        if(i < count) {
                            val bean = CommonDiagnoseBean()
                            bean.selectType = 0
                            // Every item is cast to DiagnosisUsedListBean; its disease_name
                            // becomes the row's `diagnose`.
                            bean.add_type = (it.list[i] as DiagnosisUsedListBean).add_type
                            bean.disease_id = (it.list[i] as DiagnosisUsedListBean).disease_id
                            bean.doctor_id = (it.list[i] as DiagnosisUsedListBean).doctor_id
                            bean.diagnose = (it.list[i] as DiagnosisUsedListBean).disease_name
                            diagnosisUsedList.add(bean)
                        }
                    }
                    if(diagnosisUsedList.size > 0) {
                        diagnosisAdapter?.setData(diagnosisUsedList)
                    }
                }
            })
        }

        // Beyond handleViewStatus, add and delete results need no extra work here; the tags were
        // already redrawn locally.
        viewModel.addResult.observe(this) {
            handleViewStatus(it, success = {
            })
        }

        viewModel.deleteResult.observe(this) {
            handleViewStatus(it, success = {
            })
        }
    }

    /**
     * The add row is hidden at 5 or more drugs, the same limit the click handler enforces.
     */
    private fun updateDrugListVisibility() {
        if(drugs.isNotEmpty() && drugs.size >= 5) {
            binding.llAddDrug.visibility = View.GONE
        } else {
            binding.llAddDrug.visibility = View.VISIBLE
        }
    }

    /**
     * Expects a JSON array. For example, ["A","B"] adds A and B to `diagnoses`; non-string
     * elements are added in their optString text form. Nothing here checks for duplicates.
     */
    private fun loadDiagnosisJson(diagnosisJson: String) {
        if (!TextUtils.isEmpty(diagnosisJson)) {
            try {
                val jsonArray = JSONArray(diagnosisJson)
                val size = jsonArray.length()
                // If the parse fails this line never runs, so malformed JSON leaves `diagnoses`
                // unchanged apart from the logged stack trace.
                diagnoses.remove("添加诊断")
                for (i in 0 until size) {
                    val optString = jsonArray.optString(i)
                    diagnoses.add(optString)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Call after every change to `diagnoses`. It hides the add row at five tags or more and
     * rebuilds the tag adapter.
     */
    private fun refreshDiagnosisTags() {
        if(diagnoses.size >= 5) {
            binding.llDiagnosisAdd.visibility = View.GONE
        } else {
            binding.llDiagnosisAdd.visibility = View.VISIBLE
        }

        // A fresh adapter over the same list makes FlowLayout redraw every tag from its current
        // contents.
        binding.flowDiagnosis.adapter = object : TagAdapter<String>(diagnoses) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_diagnose_item_layout, parent, false)
                view.findViewById<TextView>(R.id.view_diagnose_tv_title).text = s
                return view
            }
        }
    }
}
