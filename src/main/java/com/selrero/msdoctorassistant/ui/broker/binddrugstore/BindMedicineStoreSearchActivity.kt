/*
 * Searches stores by the typed text and shows the results in a paged list where each store can be
 * bound or unbound. Searches go through searchKeyword to the view model, and each returned page
 * drives the adapter, the refresh footer and the empty view. Tapping a store's button stores its
 * store_id in keyword, then either binds it or first fetches how many doctors use it. That count
 * decides whether removal runs at once or after a confirm dialog, and every bind or unbind success
 * starts a fresh search.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfoList
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel
import app.adapter.BrokerBindDrugstoreAdapter
import app.binding.ActivityBindMedicineStoreSearchBinding
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.ext.handleViewStatus
import app.inject.ActivityHiltBase
import util.DialogHelper
import util.ToastUtil
import app.util.setNoFastClickListener

/**
 * 搜索药店
 * */
@AndroidEntryPoint
class BindMedicineStoreSearchActivity : ActivityHiltBase() {

    private val viewModel: BindMedicineStoreSearchViewModel by viewModels()
    private var _binding: ActivityBindMedicineStoreSearchBinding? = null
    /**
     * This throws if it is read before onInitLayout assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * This is lateinit and set only in initView, so onStoreListChanged needs initView to have run
     * first or reading it throws.
     */
    private lateinit var mBrokerBindDrugstoreAdapter: BrokerBindDrugstoreAdapter

    /**
     * This reads binding, so onInitLayout must already have set it; once initListeners has run,
     * focusing etSearch here also asks for the keyboard through onFocusChanged.
     */
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView)
        binding.etSearch.requestFocus()
        binding.vEmpty.emptyText.text = "暂无搜索内容"

        // A tap on a row with a null store_id does nothing, because keyword is only set and
        // requests are only sent inside the null check.
        mBrokerBindDrugstoreAdapter = BrokerBindDrugstoreAdapter { view, info, _ ->
            when (view.id) {
                R.id.rtv_bind_drugstore -> {
                    if (info.store_id != null) {
                        // The id is stored before the request so the doctorNumbers collector can
                        // pass the same id to unbind when the count arrives; a later tap
                        // overwrites it.
                        keyword = info.store_id

                        // Only "0" counts as not bound. Any other value of is_bind sends the store
                        // to unbindStore.
                        if (info.is_bind == "0") {
                            viewModel.getBindStore(keyword)
                        } else {
                            // For a bound store this only fetches the doctor count, and the
                            // removal itself happens in the doctorNumbers collector in
                            // observeData.
                            viewModel.getDoctorNumbers(keyword)
                        }
                    }
                }

                // This button acts exactly like rtv_bind_drugstore. The action depends on is_bind,
                // not on which button was tapped.
                R.id.rtv_unbind_drugstore -> {
                    if (info.store_id != null) {
                        keyword = info.store_id
                        if (info.is_bind == "0") {
                            viewModel.getBindStore(keyword)
                        } else {
                            viewModel.getDoctorNumbers(keyword)
                        }
                    }
                }
            }
        }
        binding.rvStore.adapter = mBrokerBindDrugstoreAdapter
    }

    /**
     * The binding must exist before setContentView, observeData and initListeners, since all of
     * them read binding.
     */
    override fun onInitLayout() {
        _binding = ActivityBindMedicineStoreSearchBinding.inflate(layoutInflater)
        applyLightStatusBar()
        setContentView(binding.root)

        observeData()
        initListeners()
    }

    /**
     * This is driven by the showEmpty LiveData. On false it ends both the refresh and the
     * load-more animations, so the spinner stops whichever gesture started the request.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Only IME_ACTION_SEARCH starts a new search. Returning false leaves the action unconsumed, so
     * the editor's default handling still runs.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword(true) // 重新查询数据
        }

        return false
    }

    /**
     * The soft input mode is set on focus and never reset here, so it stays on the window after
     * focus leaves.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun onRefresh(it: Any) {
        searchKeyword(true) // 重新查询数据
    }

    /**
     * Load-more is the only caller that passes reset as false.
     */
    private fun onLoadMore(it: Any) {
        searchKeyword(false)
    }

    /**
     * Example: currentpage 2 and totalpage 2 mark no more data; currentpage 1 and totalpage 3 turn
     * load-more back on; if both are null, 0 >= 0 also marks no more data.
     */
    private fun onStoreListChanged(list: BrokerBindDrugstoreInfoList) {
        mBrokerBindDrugstoreAdapter.submitList(list.list?.toMutableList());
        val currentPage: Int = list.currentpage ?: 0
        val totalPage: Int = list.totalpage ?: 0
        if (currentPage >= totalPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.finishRefreshWithNoMoreData()
        } else {
            binding.refreshLayout.setNoMoreData(false)
        }

        // A null totalcount counts as 0 and shows the empty view; the check uses totalcount, not
        // the size of the list.
        binding.vEmpty.root.visibility = if ((list.totalcount ?: 0) == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The click handler and the collectors below share this value. It holds the last tapped
     * store_id, not the search text, which searchKeyword reads straight from etSearch.
     */
    private var keyword = ""
    private fun searchKeyword(reset: Boolean = false) {
        // Empty text sends nothing, but text made only of spaces passes this check and is sent
        // trimmed to an empty string.
        if (binding.etSearch.text.isNullOrEmpty()) return

        viewModel.getMedicineStoreList(binding.etSearch.text.toString().trim().toString(), reset)
    }

    private fun initListeners() {
        binding.ivBack.setNoFastClickListener {
            finish()
        }

        binding.tvSearchStore.setNoFastClickListener {
            searchKeyword(true)
        }

        // This only empties the field; it neither clears the list nor starts a search.
        binding.ivClearEdit.setNoFastClickListener {
            binding.etSearch.setText("")
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            onEditorAction(textView, i, keyEvent)
        }
        binding.etSearch.setOnFocusChangeListener { view, b ->
            onFocusChanged(view, b)
        }
    }

    /**
     * The two LiveData observers follow this activity's lifecycle. Each flow below is collected
     * only while the activity is STARTED, and collection starts again on each return to STARTED.
     */
    private fun observeData() {
        viewModel.showEmpty.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.medicineStoreList.observe(this) {
            onStoreListChanged(it)
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A bind_num of 0 removes the store at once. Any other count asks for confirmation
                // first, and only the confirm button calls unbind.
                viewModel.doctorNumbers.collect {
                    handleViewStatus(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        success = { data ->
                            if (data.bind_num == 0) {
                                viewModel.unbind(keyword)
                            } else {
                                DialogHelper.showDialog(
                                    this@BindMedicineStoreSearchActivity,
                                    "",
                                    "已有${data.bind_num}名医生添加了此药店，删除后医生将自动切换至系统默认的商城药房，确定移除？",
                                    null,
                                    "确定",
                                    "取消",
                                    onConfirm = {
                                        viewModel.unbind(keyword)
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }

        lifecycleScope.launch {

            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On success the search runs again from the start, so the rows are reloaded after
                // the removal.
                viewModel.unbindStatus.collect {

                    handleViewStatus(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        success = {
                            ToastUtil.show("已移除！")
                            searchKeyword(true)
                        }
                    )
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // As with unbinding, success reloads the list from the start with reset set to
                // true.
                viewModel.bindStatus.collect {

                    handleViewStatus(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        success = {
                            ToastUtil.show("添加成功！")
                            searchKeyword(true)
                        }
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, BindMedicineStoreSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
