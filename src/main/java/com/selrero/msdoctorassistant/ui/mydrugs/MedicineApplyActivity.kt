package com.selrero.msdoctorassistant.ui.mydrugs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.g_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.MedicineApplyBean
import com.selrero.msdoctorassistant.entity.UseMedicineApplyRecordBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import statushandler.dispatchStatus
import statushandler.handleStatus
import base.BaseActivity
import databinding.ActivityMedicineApplyBinding
import adapters.MedicineApplyAdapter
import viewmodel.ApplyViewModel
import viewmodel.DrugDetailViewModel
import refreshlistener.RefreshLoadMoreListener
import refreshapi.RefreshView
import util.DialogUtil
import util.ToastUtil
import util.onSingleClick

class MedicineApplyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, doctorId: String, type: Int) {
            val starter = Intent(context, MedicineApplyActivity::class.java).apply {
                // These keys must match the ones read in initData and initView.
                putExtra("doctorId", doctorId)
                putExtra("type", type)
            }
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityMedicineApplyBinding
    private lateinit var adapter: MedicineApplyAdapter
    private val applyViewModel by viewModels<ApplyViewModel>()
    private val doctorViewModel by viewModels<DrugDetailViewModel>()
    private var applyList = ArrayList<MedicineApplyBean>()
    private var pageIndex = 1
    private var doctorId = ""
    private var doctorDetail: DoctorDetailBean? = null

    private var type = 1
    private var selectedIndex = -1

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, so changes made on the detail
        // screens show up.
        requestApplies(true)
    }

    private fun requestApplies(showLoading: Boolean) {
        if (showLoading) showLoading()
        if (type == 0) {
            applyViewModel.loadPendingApplies(pageIndex, doctorId)
        } else {
            applyViewModel.loadHandledApplies(pageIndex, doctorId)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        doctorId = intent.getStringExtra("doctorId") ?: ""
        if (type == 0) {
            binding.tvTitle.text = "待处理申请"
        } else {
            binding.tvTitle.text = "已处理申请"
        }
        doctorViewModel.loadDoctorDetail(doctorId, "")
        observeViewModels()
    }

    private fun observeViewModels() {
        doctorViewModel.doctorDetailResult().j(this) { onDoctorDetailStatus(it) }
        applyViewModel.deleteResult().j(this) { onDeleteStatus(it) }
        applyViewModel.applyListResult().j(this) { onRecordListStatus(it) }
    }

    private fun onDoctorDetailStatus(status: ViewStatus) {
        handleStatus(status, onSuccess = { response: DoctorDetailBean ->
            doctorDetail = response
        })
    }

    private fun onDeleteStatus(status: ViewStatus) {
        dispatchStatus(
            status,
            onLoading = { showLoading() },
            onComplete = { hideLoading() },
            onSuccess = { response: Any ->
                applyList.removeAt(selectedIndex)
                adapter.setData(applyList)
            }
        )
    }

    private fun onRecordListStatus(status: ViewStatus) {
        dispatchStatus(
            status,
            onError = { error ->
                if (pageIndex > 1) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; the first page is never moved below 1.
                    pageIndex -= 1
                }
            },
            onComplete = {
                binding.refreshLayout.T()
                binding.refreshLayout.g()
                hideLoading()
            },
            onSuccess = { response: UseMedicineApplyRecordBean ->
                var list = response.list
                if (pageIndex == 1) {
                    // Page 1 replaces the list rather than appending, so pull-to-refresh and
                    // onResume start clean; the empty view depends only on page 1 being empty.
                    applyList.clear()
                    binding.layoutEmpty.tvEmpty.setText("暂无申请记录")//没有记录
                    binding.layoutEmpty.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
                if (list.isNullOrEmpty()) {
                    // Load-more is closed only when a page comes back empty and the rows already
                    // held reach totalcount.
                    if (applyList.size >= response.totalcount) {
                        binding.refreshLayout.C()//没有更多的内容了
                    }
                } else {
                    applyList.addAll(list)
                }

                adapter.setData(applyList)
            })
    }


    override fun initView() {
        binding = ActivityMedicineApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        g_2.a(binding.layoutTitle)


        initToolbar()
        binding.ivBack.onSingleClick { finish() }

        // Missing "type" extra defaults to 0, the pending list; any other value is treated as the
        // handled list.
        type = intent.getIntExtra("type", 0)
        adapter = MedicineApplyAdapter(type) { v, item: MedicineApplyBean, position ->

            when (v.id) {
                R.id.content_lay -> {
                    if (type == 0) {//待处理的申请进入用药申请
                        // Until the doctor detail has loaded, tapping a pending apply does
                        // nothing.
                        if (doctorDetail != null) {

                            // Only a doctor whose isAutonymAuthAlias is "2" may open the
                            // suggestion screen; others get a toast.
                            if ("2" == doctorDetail!!.info.isAutonymAuthAlias) {
                                ApplyMedicineSuggestActivity.start(
                                    this,
                                    item.apply_id!!,
                                    doctorId,
                                    doctorDetail!!
                                )
                            } else {
                                ToastUtil.showToast("该医生未实名认证")
                            }

                        }
                    } else {//已处理的申请进入用药记录
                        ApplyUseMedicineRecordDetailActivity.start(this, item.apply_id)
                    }

                }
                R.id.tv_delete -> {
                    DialogUtil.showConfirmDialog(this, "您确定删除此条申请？", "确定", "取消", onDialogButtonClick = { view ->
                        when (view.id) {
                            R.id.positive_btn_layout -> {
                                // Stored only after the user confirms, so the delete result
                                // removes the row the user chose.
                                selectedIndex = position
                                applyViewModel.deleteApply(item.apply_id)
                            }
                        }
                    })

                    Log.e("deleteApRecord", "item$position")
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.refreshLayout.x(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshView) {
                // Refresh restarts from page 1 without the loading dialog, since the refresh
                // layout shows its own indicator.
                pageIndex = 1
                requestApplies(false)
            }

            override fun onLoadMore(refreshLayout: RefreshView) {
                pageIndex += 1
                requestApplies(false)
            }

        })
    }
}
