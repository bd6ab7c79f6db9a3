/*
 * Shows a paged list of one doctor's medicine applications, either pending (type 0) or handled
 * (any other type), and lets the user open or delete entries. onResume, pull-to-refresh and
 * load-more all go through requestApplies, whose results come back asynchronously through
 * view-model LiveData to onRecordListStatus, which merges each page into applyList and pushes it
 * to the adapter. A delete first stores the row position in selectedIndex, and onDeleteStatus
 * later removes that row. initData reads binding and type, which initView sets, so initView must
 * run first.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.MedicineApplyBean
import com.selrero.msdoctorassistant.entity.UseMedicineApplyRecordBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import status.ViewStatusHandler
import app.inject.ActivityHiltBase
import app.binding.ActivityMedicineApplyBinding
import adapters.MedicineApplyAdapter
import viewmodel.ApplyViewModel
import viewmodel.DrugDetailViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import util.DialogHelper
import util.ToastUtil
import app.util.setNoFastClickListener

@AndroidEntryPoint
class MedicineApplyActivity : ActivityHiltBase() {

    /**
     * Passes doctorId and type as extras. Type 0 opens the pending list, and any other value opens
     * the handled list.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, doctorId: String, type: Int) {
            val starter = Intent(context, MedicineApplyActivity::class.java).apply {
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
    /**
     * Holds every page loaded so far. The adapter is always handed this whole list, not a single
     * page.
     */
    private var applyList = ArrayList<MedicineApplyBean>()
    /**
     * The 1-based page being requested. Load-more raises it before the call, and a failed
     * load-more rolls it back.
     */
    private var pageIndex = 1
    private var doctorId = ""
    private var doctorDetail: DoctorDetailBean? = null

    private var type = 1
    /**
     * Stays -1 until a delete is confirmed. onDeleteStatus reads it to know which row to remove.
     */
    private var selectedIndex = -1

    /**
     * Reloads from page 1, with the loading indicator, every time the screen comes back to the
     * foreground, such as after returning from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestApplies(true)
    }

    /**
     * Returns nothing. The page arrives later through applyListResult, which observeViewModels
     * subscribes to.
     */
    private fun requestApplies(showLoading: Boolean) {
        if (showLoading) showLoading()
        if (type == 0) {
            applyViewModel.loadPendingApplies(pageIndex, doctorId)
        } else {
            applyViewModel.loadHandledApplies(pageIndex, doctorId)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty doctor id.
        doctorId = intent.getStringExtra("doctorId") ?: ""
        if (type == 0) {
            binding.tvTitle.text = "待处理申请"
        } else {
            binding.tvTitle.text = "已处理申请"
        }
        // Fetched once. Until it arrives, tapping a pending item does nothing.
        doctorViewModel.fetchDoctorDetail(doctorId)
        observeViewModels()
    }

    /**
     * The activity is the lifecycle owner, so these callbacks stop when it is destroyed.
     */
    private fun observeViewModels() {
        doctorViewModel.doctorDetailStatus().observe(this) { onDoctorDetailStatus(it) }
        applyViewModel.deleteResult().observe(this) { onDeleteStatus(it) }
        applyViewModel.applyListResult().observe(this) { onRecordListStatus(it) }
    }

    private fun onDoctorDetailStatus(status: ViewStatus<DoctorDetailBean>) {
        ViewStatusHandler.handle(status, onSuccess = { response: DoctorDetailBean ->
            doctorDetail = response
        })
    }

    /**
     * On success the stored selectedIndex row is removed locally, so the server is not asked for
     * the list again.
     */
    private fun onDeleteStatus(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            status,
            onLoading = { showLoading() },
            onComplete = { hideLoading() },
            onSuccess = { response: Any ->
                applyList.removeAt(selectedIndex)
                adapter.setData(applyList)
            }
        )
    }

    private fun onRecordListStatus(status: ViewStatus<UseMedicineApplyRecordBean>) {
        ViewStatusHandler.handle(
            status,
            onError = { error ->
                if (pageIndex > 1) {
                    // Rolls back the failed page so the next load-more asks for it again; for
                    // example, a failed move from page 2 to 3 leaves pageIndex at 2.
                    pageIndex -= 1
                }
            },
            onComplete = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                hideLoading()
            },
            onSuccess = { response: UseMedicineApplyRecordBean ->
                var list = response.list
                if (pageIndex == 1) {
                    // Page 1 replaces the list instead of appending, so a refresh does not
                    // duplicate rows.
                    applyList.clear()
                    binding.layoutEmpty.tvEmpty.setText("暂无申请记录")//没有记录
                    // Whether to show the empty placeholder is decided only on the first page.
                    binding.layoutEmpty.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
                if (list.isNullOrEmpty()) {
                    // An empty page ends paging only once the held rows reach the server total;
                    // for example, 20 rows held with totalcount 20 disables further load-more.
                    if (applyList.size >= response.totalcount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()//没有更多的内容了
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
        // Pushes the title bar below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitle)


        applyLightStatusBar()
        binding.ivBack.setNoFastClickListener { finish() }

        // If the extra is missing this defaults to 0 (pending), replacing the field's initial 1.
        type = intent.getIntExtra("type", 0)
        // The callback receives the clicked view, its item and the item's adapter position.
        adapter = MedicineApplyAdapter(type) { v, item: MedicineApplyBean, position ->

            when (v.id) {
                R.id.content_lay -> {
                    if (type == 0) {//待处理的申请进入用药申请
                        if (doctorDetail != null) {

                            // Only the value "2" lets the user open the suggestion screen. Any
                            // other value shows a toast instead.
                            if ("2" == doctorDetail!!.info.isAutonymAuthAlias()) {
                                ApplyMedicineSuggestActivity.start(
                                    this,
                                    item.apply_id!!,
                                    doctorId,
                                    doctorDetail!!
                                )
                            } else {
                                ToastUtil.show("该医生未实名认证")
                            }

                        }
                    } else {//已处理的申请进入用药记录
                        ApplyUseMedicineRecordDetailActivity.start(this, item.apply_id)
                    }

                }
                R.id.tv_delete -> {
                    DialogHelper.showConfirmDialog(this, "您确定删除此条申请？", "确定", "取消", listener = { view ->
                        when (view.id) {
                            R.id.positive_btn_layout -> {
                                // The position is stored only after confirmation, so a cancelled
                                // dialog leaves the earlier value untouched.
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
        // Refresh restarts at page 1 and load-more moves to the next page. Neither shows the
        // loading dialog, and onRecordListStatus finishes the layout's own indicators.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                requestApplies(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex += 1
                requestApplies(false)
            }

        })
    }
}
