/*
 * Shows a doctor's medicine templates one page at a time, with pull-to-refresh and load-more, and
 * lets the user either edit a template or pick one to hand back to the caller. initData builds the
 * adapter and asks the view model for page 1. Results arrive through templateListStatus and go to
 * handleViewStatus, which merges each page into prescribeList, the one list that the adapter and
 * the click handlers index into. pageIndex is shared state: a refresh sets it to 1, load-more adds
 * 1, and a failed later page takes it back by 1. initData uses binding, so initView must inflate
 * binding before initData runs.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeListBean
import app.binding.MedicineTemplateBinding
import app.inject.ActivityHiltBase
import app.util.setNoFastClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selrero.msdoctorassistant.core.BaseActivity
import adapter.MedicineTemplateAdapter
import viewmodel.DrugDetailViewModel
import status.ViewStatusHandler
import util.DrugListUtil
import util.MedicineUtil
import util.ToastUtil

/**
 * @Description 用药模板
 */
class MedicineTemplateActivity : ActivityHiltBase() {

    lateinit var binding: MedicineTemplateBinding
    private val viewModel by viewModels<DrugDetailViewModel>()
    /**
     * Each extra is read on first use. A missing string extra becomes an empty string and a
     * missing boolean extra becomes false.
     */
    private val isYouxuanSkip by lazy { intent.getBooleanExtra("is_youxuan_skip", false) }
    private val doctorUrl by lazy { intent.getStringExtra("doctor_url") ?: "" }
    private val doctorName by lazy { intent.getStringExtra("doctor_name") ?: "" }
    private val doctorId by lazy { intent.getStringExtra("doctor_id") ?: "" }
    private val storeId by lazy { intent.getStringExtra("store_id") ?: "" }
    /**
     * The cast assumes the starting intent carries a DoctorDetailBean under this key, as launch
     * always puts one there.
     */
    private val doctorDetail: DoctorDetailBean by lazy { intent.getSerializableExtra("doctorDetail") as DoctorDetailBean }
    private val showSelect by lazy { intent.getBooleanExtra(SHOW_SELECT_EXTRA, false) }
    private lateinit var templateAdapter: MedicineTemplateAdapter
    /**
     * Page numbers start at 1; handleViewStatus treats page 1 as a full reload and any higher page
     * as an append.
     */
    private var pageIndex = 1
    /**
     * Holds every loaded page in display order, so an adapter position is a direct index into this
     * list.
     */
    private val prescribeList: MutableList<CommonPrescribeBean> = mutableListOf()
    override fun initData(savedInstanceState: Bundle?) {
        // The callback passes the clicked view, the bean and its position. Both branches look the
        // template up by position in prescribeList, not through the passed bean.
        templateAdapter = MedicineTemplateAdapter(showSelect) { view, commonPrescribeBean, i ->
            if (view.id == R.id.item_confirm_tv) {
                selectPrescribe(i)
            } else if (view.id == R.id.item_edit_tv) {
                AddMedicineTemplateActivity.start(
                    this@MedicineTemplateActivity,
                    "0", "0", isYouxuanSkip, doctorId, doctorUrl, doctorName, storeId, doctorDetail, prescribeList[i]
                )
            }
        }
        binding.recyclerView.adapter = templateAdapter
        viewModel.loadTemplateList(pageIndex, doctorId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK triggers a reload. launch and the add button both
        // use 100, so a saved or added template shows up after the list restarts at page 1.
        if (resultCode == RESULT_OK && 100 == requestCode) {
            pageIndex = 1
            viewModel.loadTemplateList(pageIndex, doctorId)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initView() {
        binding = MedicineTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.color_ffffff, true)
        initRefresh()
        observeViewStatus()
        binding.titleBarContainer.title.text = "用药模板"
        binding.titleBarContainer.leftIcon.visibility = View.VISIBLE
        binding.titleBarContainer.leftIcon.setNoFastClickListener {
            finish()
        }
        binding.bottomCl.setNoFastClickListener { // 添加
            AddMedicineTemplateActivity.start(
                this@MedicineTemplateActivity,
                "1", "0", isYouxuanSkip, doctorId, doctorUrl, doctorName, storeId, doctorDetail
            )
        }
    }

    private fun selectPrescribe(i: Int) {
        // A template is returned only when the doctor passes these checks. With hospital auth "2"
        // it is returned right away. With autonym auth "2" it is returned if it has no
        // prescription drug, or if scheme_status is "2". In every other case the click does
        // nothing.
        if ("2".equals(doctorDetail.info.isHospitalAuthAlias())) {
            val intent = Intent()
            intent.putExtra("comm_prescribe_bean", prescribeList[i])
            setResult(RESULT_OK, intent)
            finish()
        } else if ("2".equals(doctorDetail.info.isAutonymAuthAlias())) {
            if (DrugListUtil.containsPrescriptionDrug(prescribeList[i])) {
                // 有处方药 判断医生是否开处方药
                if (doctorDetail.info.scheme_status == "2") {
                    val intent = Intent()
                    intent.putExtra("comm_prescribe_bean", prescribeList[i])
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // The screen stays open so the user can pick another template.
                    ToastUtil.show("该医生不能开具处方药")
                }
            } else {
                val intent = Intent()
                intent.putExtra("comm_prescribe_bean", prescribeList[i])
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun observeViewStatus() {
        viewModel.templateListStatus.observe(this, Observer { vs ->
            handleViewStatus(vs)
        })
    }

    /**
     * onComplete stops both the refresh and the load-more indicators. The success block then works
     * out whether more pages remain.
     */
    private fun handleViewStatus(vs: ViewStatus<CommonPrescribeListBean>) {
        ViewStatusHandler.handle(this, vs,
            onComplete = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            onError = {
                if (pageIndex > 1) {
                    // Taking back the increment made in onLoadMore means the next load-more asks
                    // for the same page again. For example, if page 3 fails, pageIndex returns to
                    // 2 and the next request is for page 3 again.
                    pageIndex--
                    binding.refreshLayout.finishLoadMore(false)
                } else {
                    // If the first page fails, the empty view is shown and load-more is turned off
                    // until a refresh succeeds.
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }) { bean: CommonPrescribeListBean ->
            val list = bean.list
            // Page 1 replaces the whole list, while later pages are added to the end.
            if (pageIndex == 1) {
                // 刷新
                prescribeList.clear()
                if (list != null && list.isNotEmpty()) {
                    binding.emptyLayout.visibility = View.GONE
                    if (list.size > 0) {
                        for (i3 in list.indices) {
                            val subList1 = list[i3].medicines
                            if (subList1 != null && subList1.isNotEmpty()) {
                                for (j3 in subList1.indices) {
                                    // Each medicine's product_id is given its medicine_id. The
                                    // template's medicines are then replaced with the result of
                                    // MedicineUtil.convert on that list.
                                    subList1[j3].setProduct_id(subList1[j3].getMedicine_id())
                                    val subList2 = MedicineUtil.convert(subList1)
                                    list[i3].setMedicines(subList2)
                                }
                            }
                        }
                    }
                    prescribeList.addAll(list)
                    templateAdapter.setData(prescribeList)
                } else {
                    // An empty or null first page clears any earlier rows before the empty view
                    // appears.
                    prescribeList.clear()
                    templateAdapter.setData(prescribeList)
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            } else {
                // 加载
                if (list != null && list.isNotEmpty()) {
                    if (list.size > 0) {
                        for (i3 in list.indices) {
                            val subList1 = list[i3].medicines
                            if (subList1 != null && subList1.isNotEmpty()) {
                                for (j3 in subList1.indices) {
                                    subList1[j3].setProduct_id(subList1[j3].getMedicine_id())
                                    val subList2 = MedicineUtil.convert(subList1)
                                    list[i3].setMedicines(subList2)
                                }
                            }
                        }
                    }
                    prescribeList.addAll(list)
                    templateAdapter.setData(prescribeList)
                }
            }
            // Fewer than 10 items marks the last page. For example, 7 items on page 2 means no
            // more data, while 10 items keep load-more on and reset any earlier no-more-data
            // state.
            if (list.size < 10) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun initRefresh() {
        // Both handlers send the request, and the results come back through observeViewStatus.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                viewModel.loadTemplateList(pageIndex, doctorId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                viewModel.loadTemplateList(pageIndex, doctorId)
            }
        })
        // 添加
        binding.bottomCl.setNoFastClickListener {
            // Opens the add screen with input_type "1" under request code 100, so a RESULT_OK
            // return reloads page 1 in onActivityResult.
            intent = Intent(this@MedicineTemplateActivity, AddMedicineTemplateActivity::class.java)
            intent.putExtra("input_type", "1")
            this@MedicineTemplateActivity.startActivityForResult(intent, 100)
        }
    }

    companion object {
        const val SHOW_SELECT_EXTRA = "show_select"
        /**
         * Starts the screen under request code 100, so a selection comes back to the caller's
         * onActivityResult with the chosen CommonPrescribeBean under "comm_prescribe_bean".
         * showSelect is passed on to the adapter.
         */
        @JvmStatic
        fun launch(
            context: BaseActivity,
            isYouxuanSkip: Boolean,
            doctorId: String,
            doctorAvatar: String,
            doctorName: String,
            storeId: String,
            doctorDetail: DoctorDetailBean,
            showSelect: Boolean,
        ) {
            val intent = Intent(context, MedicineTemplateActivity::class.java).apply {
                putExtra("doctor_id", doctorId)
                putExtra("doctor_url", doctorAvatar)
                putExtra("doctor_name", doctorName)
                putExtra("is_youxuan_skip", isYouxuanSkip)
                putExtra("store_id", storeId)
                putExtra("doctorDetail", doctorDetail)
                putExtra(SHOW_SELECT_EXTRA, showSelect)
            }
            context.startActivityForResult(intent, 100)
        }
    }

}
