/*
 * Screen where a doctor views, adds and removes their frequently used diagnoses. initData reads
 * the doctor id, asks DrugDetailViewModel to load the list and subscribes to its LiveData results.
 * initView sets up the title bar, the empty-state panel, a wrapping flexbox list and an
 * edit/finish toggle. In edit mode, tapping an item hides it locally and stages its id; the
 * deletion is sent only when the toggle is pressed again. Additions come from
 * DiagnosisSearchDialog, and a successful add or delete triggers a full reload that rebuilds the
 * local list.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.CommonDiagnoseBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedAdd
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedDelete
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedListBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchAddBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchColorBean
import dialog.DiagnosisSearchDialog
import app.binding.ActivityDiagnosisSettingBinding
import app.inject.ActivityHiltBase
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.core.BaseActivity
import adapter.DiagnosisListAdapter
import viewmodel.DrugDetailViewModel
import status.handle

class DiagnosisSettingActivity : ActivityHiltBase() {

    companion object {
        /**
         * Intent key that start writes and initData reads back.
         */
        const val EXTRA_DOCTOR_ID = "doctor_id"

        /**
         * Opens the screen with an explicit intent that carries the doctor id.
         */
        fun start(context: BaseActivity, doctorId: String) {
            val intent = Intent(context, DiagnosisSettingActivity::class.java)
            intent.putExtra(EXTRA_DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityDiagnosisSettingBinding
    private val viewModel: DrugDetailViewModel by viewModels()

    private lateinit var diagnosisListAdapter: DiagnosisListAdapter
    private var searchDialog: DiagnosisSearchDialog? = null
    /**
     * Backing list for the adapter, also handed to the search dialog; after a non-empty load it
     * may end with an extra viewType 1 entry acting as the add button.
     */
    private val usedDiagnoses = mutableListOf<DiagnosisUsedListBean>()
    /**
     * Falls back to empty when the extra is absent, and is still sent with every view model
     * request.
     */
    private var doctorId: String = ""
    /**
     * Ids of items removed during edit mode, held until edit mode is left.
     */
    private val selectedIds = arrayListOf<String>()

    override fun initData(savedInstanceState: Bundle?) {
        doctorId = intent.getStringExtra(EXTRA_DOCTOR_ID) ?: ""
        viewModel.loadDiagnoses(doctorId)
        observeViewModel()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding = ActivityDiagnosisSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.color_ffffff, true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // 标题栏
        binding.layoutTitleBar.title.text = "诊断设置"
        binding.layoutTitleBar.leftIcon.visibility = View.VISIBLE
        binding.layoutTitleBar.leftIcon.setNoFastClickListener {
            finish()
        }


        // 暂无数据的提示
        binding.layoutEmpty.tvEmpty.text = "暂无常用诊断记录"
        // The empty panel starts visible and is hidden only when a load returns at least one
        // diagnosis.
        binding.layoutEmpty.root.visibility = View.VISIBLE;
        binding.layoutEmpty.btnAdd.visibility = View.VISIBLE
        binding.layoutEmpty.btnAdd.setOnClickListener { showSearchDialog() }

        //诊断列表
        var flexboxLayoutManager = binding.rvDiagnosis.layoutManager as FlexboxLayoutManager
        // Items are laid out left to right and wrap onto new rows, aligned to the start.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        // viewType 0 is a saved diagnosis and viewType 1 is the add entry; the callback branches
        // on it.
        diagnosisListAdapter = DiagnosisListAdapter { view, item, position ->
            when (item.viewType) {
                0 -> {
                    //常用诊断点击处理
                    if (item.isEdit) {
                        // Only in edit mode: the item leaves the local list at once, but the
                        // server deletion waits for the toggle; an item with a null id disappears
                        // from view without being staged.
                        item.id?.let { selectedIds.add(it) }
                        usedDiagnoses.remove(item)
                        diagnosisListAdapter.setData(usedDiagnoses)
                        diagnosisListAdapter.notifyDataSetChanged()
                    }

                }

                1 -> {
                    //添加按钮点击处理
                    showSearchDialog()
                }
            }
        }
        binding.rvDiagnosis.adapter = diagnosisListAdapter

        //编辑与完成处理
        binding.editTv.setNoFastClickListener {
            // The label before flipping decides the mode: reading 编辑 means edit mode is starting,
            // so every item, the add entry included, gets isEdit true, otherwise false.
            for (i in 0 until usedDiagnoses.size) {
                usedDiagnoses[i].isEdit = binding.editTv.text == "编辑"
            }
            diagnosisListAdapter.setData(usedDiagnoses)
            diagnosisListAdapter.notifyDataSetChanged()
            // Checked before the label flips, so this fires when leaving edit mode; joinToString
            // uses ", ", e.g. ids a and b are sent as "a, b".
            if (binding.editTv.text == "完成" && selectedIds.size > 0) {
                viewModel.deleteUsedDiagnoses(doctorId, selectedIds.joinToString())
                selectedIds.clear()
            }
            if (binding.editTv.text == "编辑") {
                binding.editTv.text = "完成"
            } else {
                binding.editTv.text = "编辑"
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun observeViewModel() {
        viewModel.commonDiagnoses.observe(this) { status: ViewStatus<*> ->
            status.handle<CommonDiagnoseBean>(
                onSuccess = { diagnose: CommonDiagnoseBean ->
                    searchDialog?.setKeyword(diagnose.alias)
                }
            )
        }


        viewModel.usedDiagnoses.observe(this) { status: ViewStatus<*> ->
            status.handle<DiagnosisUsedBean>(
                onShowLoading = { showLoading() },
                onDismissLoading = { hideLoading() },
                onSuccess = { data: DiagnosisUsedBean ->
                    if (data.list.isEmpty()) {
                        usedDiagnoses.clear()
                        // Shows 0 here because the list was cleared just above.
                        binding.usedTitleTv.text = "医生常用诊断（${usedDiagnoses.size}）"
                        diagnosisListAdapter.setData(usedDiagnoses)
                        diagnosisListAdapter.notifyDataSetChanged()
                        binding.layoutEmpty.tvEmpty.text = "暂无常用诊断记录"
                        binding.layoutEmpty.root.visibility = View.VISIBLE;
                        binding.layoutEmpty.btnAdd.visibility = View.VISIBLE
                        // Re-registers the same handler as initView so the empty panel's button
                        // still opens the search dialog.
                        binding.layoutEmpty.btnAdd.setOnClickListener { showSearchDialog() }
                    } else {
                        binding.layoutEmpty.root.visibility = View.GONE
                        usedDiagnoses.clear()
                        usedDiagnoses.addAll(data.list)
                        // Count is taken before the add entry is appended, e.g. 3 diagnoses show
                        // (3) while the adapter holds 4 items.
                        binding.usedTitleTv.text = "医生常用诊断（${usedDiagnoses.size}）"
                        // 满50条时不再显示添加入口
                        if (usedDiagnoses.size > 49) {
                            usedDiagnoses.remove(DiagnosisUsedListBean(viewType = 1))
                        } else {
                            usedDiagnoses.add(DiagnosisUsedListBean(viewType = 1))
                        }
                        diagnosisListAdapter.setData(usedDiagnoses)
                        diagnosisListAdapter.notifyDataSetChanged()
                    }
                }
            )
        }

        viewModel.icdSearchResult.observe(this) { status: ViewStatus<*> ->
            status.handle<IcdSearchBean>(
                onShowLoading = { showLoading() },
                onDismissLoading = { hideLoading() },
                onSuccess = { data: IcdSearchBean ->
                    if (data.list!!.isNotEmpty()) {
                        // Only non-empty results reach the dialog, so an empty search leaves its
                        // previous results on screen.
                        searchDialog?.updateIcdResults(data.list as MutableList<IcdSearchColorBean>)
                    }
                }
            )
        }

        viewModel.addResult.observe(this) { status: ViewStatus<*> ->
            status.handle<DiagnosisUsedAdd>(
                onShowLoading = { showLoading() },
                onDismissLoading = { hideLoading() },
                onSuccess = { data: DiagnosisUsedAdd ->
                    viewModel.loadDiagnoses(doctorId)
                }
            )
        }

        viewModel.deleteResult.observe(this) { status: ViewStatus<*> ->
            status.handle<DiagnosisUsedDelete>(
                onShowLoading = { showLoading() },
                onDismissLoading = { hideLoading() },
                onSuccess = { data: DiagnosisUsedDelete ->
                    viewModel.loadDiagnoses(doctorId)
                }
            )
        }
    }

    private fun showSearchDialog() {
        // A new dialog is built on each open and stored in the field, so the search and
        // common-diagnosis observers update the most recent one. onConfirm turns the chosen items
        // into a JSON string with Gson before sending the add request.
        searchDialog = DiagnosisSearchDialog(
            context = this,
            doctorId = doctorId,
            usedDiagnoses = usedDiagnoses,
            onConfirm = { selectedIcds: List<IcdSearchAddBean> ->
                viewModel.addUsedDiagnoses(doctorId, GsonUtils.toJson(selectedIcds))
            },
            onSearch = { keyword: String ->
                viewModel.searchIcd(keyword)
            },
            onLoadCommon = {
                viewModel.loadCommonDiagnoses(doctorId)
            }
        )
        searchDialog?.show()
    }
}
