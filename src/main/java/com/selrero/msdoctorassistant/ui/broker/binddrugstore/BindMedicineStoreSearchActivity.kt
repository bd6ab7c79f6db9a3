package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.g_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfoList
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel
import adapter.BrokerBindDrugstoreAdapter
import fl.E5
import databinding.ActivityBinding
import kotlinx.coroutines.launch
import mh.b_2
import state.handle
import base.BaseActivity
import xj.J5
import util.DialogHelper
import util.ToastUtil
import util.onClick
import extension.hideLoading
import extension.showLoading

/**
 * 搜索药店
 * */
@b_2
class BindMedicineStoreSearchActivity : BaseActivity() {

    private val viewModel: BindMedicineStoreSearchViewModel by viewModels()
    private var _binding: ActivityBinding? = null
    /**
     * This throws if it is read before initLayout assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var mBrokerBindDrugstoreAdapter: BrokerBindDrugstoreAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        g_2.a(binding.statusBarView)
        binding.etSearch.requestFocus()
        binding.vEmpty.tvEmpty.text = "暂无搜索内容"

        mBrokerBindDrugstoreAdapter = BrokerBindDrugstoreAdapter { view, info, _ ->
            when (view.id) {
                R.id.rtv_bind_drugstore -> {
                    if (info.store_id != null) {
                        // Despite its name, keyword is set to the tapped store's id here, not to
                        // the search text. The removal handler in observeData reads it later.
                        keyword = info.store_id

                        // Only "0" counts as not bound. Any other value of hasBind sends the store
                        // to unbindStore.
                        if (info.hasBind == "0") {
                            viewModel.bindStore(keyword)
                        } else {
                            viewModel.unbindStore(keyword)
                        }
                    }
                }

                // This button acts exactly like rtv_bind_drugstore. The action depends on hasBind,
                // not on which button was tapped.
                R.id.rtv_unbind_drugstore -> {
                    if (info.store_id != null) {
                        keyword = info.store_id
                        if (info.hasBind == "0") {
                            viewModel.bindStore(keyword)
                        } else {
                            viewModel.unbindStore(keyword)
                        }
                    }
                }
            }
        }
        binding.rvStore.adapter = mBrokerBindDrugstoreAdapter
    }

    override fun initLayout() {
        _binding = ActivityBinding.inflate(layoutInflater)
        beforeSetContentView()
        setContentView(binding.root)

        // Observers and listeners are set only after setContentView, because their handlers touch
        // views in binding.
        observeData()
        initListeners()
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
            binding.refreshLayout.T()
            binding.refreshLayout.g()
        }
    }

    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword(true) // 重新查询数据
        }

        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // This asks for the soft keyboard to be shown whenever the search field gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun onRefresh(it: Any) {
        searchKeyword(true) // 重新查询数据
    }

    private fun onLoadMore(it: Any) {
        searchKeyword(false)
    }

    private fun onStoreListChanged(list: BrokerBindDrugstoreInfoList) {
        mBrokerBindDrugstoreAdapter.submitList(list.list?.J5());
        // Missing paging fields count as 0. With both missing, 0 >= 0 is treated as the last page.
        // For example, page 3 of 3 ends paging, while page 2 of 3 leaves load-more enabled.
        val currentPage: Int = list.currentpage ?: 0
        val totalPage: Int = list.totalpage ?: 0
        if (currentPage >= totalPage) {
            binding.refreshLayout.C()
            binding.refreshLayout.S()
        } else {
            binding.refreshLayout.b(false)
        }

        // The empty view shows when totalcount is 0 or missing.
        binding.vEmpty.root.visibility = if ((list.totalcount ?: 0) == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private var keyword = ""
    private fun searchKeyword(reset: Boolean = false) {
        // Blank input sends no request.
        if (binding.etSearch.text.isNullOrEmpty()) return

        // reset is true for a new query and false for the next page from load-more.
        viewModel.search(binding.etSearch.text.toString().E5().toString(), reset)
    }

    private fun initListeners() {
        binding.ivBack.onClick {
            finish()
        }

        binding.tvSearchStore.onClick {
            searchKeyword(true)
        }

        binding.ivClearEdit.onClick {
            binding.etSearch.setText("")
        }

        binding.refreshLayout.W { onRefresh(it) }
        binding.refreshLayout.m { onLoadMore(it) }
        binding.etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            onEditorAction(textView, i, keyEvent)
        }
        binding.etSearch.setOnFocusChangeListener { view, b ->
            onFocusChanged(view, b)
        }
    }

    private fun observeData() {
        viewModel.loadingLiveData.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.storeListLiveData.observe(this) {
            onStoreListChanged(it)
        }

        // Collection runs only while the activity is at least STARTED. It is cancelled on stop and
        // started again on the next start.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bindNumState.collect {
                    handle(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        onSuccess = { data ->
                            if (data.bind_num == 0) {
                                // keyword holds the store id stored by the last row tap, and it is
                                // read when this runs, so the removal targets that store. When
                                // bind_num is 0, the store is removed without asking.
                                viewModel.removeStoreBinding(keyword)
                            } else {
                                // One or more doctors have added this store, so removal waits for
                                // the user to confirm in this dialog.
                                DialogHelper.showDialog(
                                    this@BindMedicineStoreSearchActivity,
                                    "",
                                    "已有${data.bind_num}名医生添加了此药店，删除后医生将自动切换至系统默认的商城药房，确定移除？",
                                    null,
                                    "确定",
                                    "取消",
                                    onConfirm = {
                                        viewModel.removeStoreBinding(keyword)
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
                viewModel.removeState.collect {

                    handle(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        onSuccess = {
                            ToastUtil.show("已移除！")
                            searchKeyword(true)
                        }
                    )
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addState.collect {

                    handle(
                        it,
                        onLoading = {
                            this@BindMedicineStoreSearchActivity.showLoading()
                        },
                        onError = {
                            this@BindMedicineStoreSearchActivity.hideLoading()
                        },
                        onSuccess = {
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
