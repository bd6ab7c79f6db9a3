/*
 * Shows the pharmacies bound to one broker as a paged list with pull-to-refresh and load-more. On
 * the first onCreateView the fragment inflates its binding, reads the broker from navigation args,
 * attaches the adapter and asks the view model for the first page. From then on the UI is driven
 * by three view-model streams: errors, loading and pharmacyList. The refresh and load-more
 * gestures feed back into loadList, with the same brokerId each time.
 */
package com.selrero.msdoctorassistant.ui.manager.development.mybroker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.PharmacyBindAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.binding.FragmentDevMangerBindPharmacyBinding
import app.devmanager.args.DevManagerBindPharmacyFragmentArgs
import app.devmanager.args.PharmacyBindFragmentBase
import com.selrero.msdoctorassistant.entity.DevManagerBindPharmacyListBean
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.log.AppLogger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class DevManagerBindPharmacyFragment : PharmacyBindFragmentBase() {

    /**
     * Null until the first onCreateView, then kept, so a recreated view reuses the same layout and
     * adapter.
     */
    private var binding: FragmentDevMangerBindPharmacyBinding? = null
/**
 * The !! throws NullPointerException if touched before onCreateView assigns binding.
 */
private val requireBinding: FragmentDevMangerBindPharmacyBinding
        get() = binding!!
    private val viewModel: DevManagerBindPharmacyViewModel by viewModels()
    private lateinit var adapter: PharmacyBindAdapter
    private val args: DevManagerBindPharmacyFragmentArgs by navArgs()

    /**
     * Filled from navigation args in initData and passed to every loadList call.
     */
    private var brokerId: String = ""
    private var brokerName: String = ""

    companion object {
        fun newInstance(): DevManagerBindPharmacyFragment {
            AppLogger.debug("newInstance")
            return DevManagerBindPharmacyFragment()
        }
    }

    /**
     * Must run after the binding is inflated, since it writes to requireBinding.brokerList.
     */
    private fun initData() {
        brokerName = args.brokerName
        brokerId = args.brokerId

        applyLightStatusBar()
        // 初始化 Adapter
        adapter = PharmacyBindAdapter { view, info, position ->
            // Item clicks are ignored
        }
        requireBinding.brokerList.adapter = adapter

        // 触发数据加载
        viewModel.loadList(true, brokerId)
    }

    private fun observeData() {
        // 监听数据加载错误
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so errors are not applied to a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any error shows the same empty-state text as a list with zero records.
                viewModel.errors.collect { throwable ->
                    // 当发生错误时隐藏列表并显示空视图
                    hideLoading()
                    requireBinding.brokerList.visibility = View.GONE
                    requireBinding.emptyView.root.visibility = View.VISIBLE
                    requireBinding.emptyView.emptyText.text = "暂无绑定药店纪录"
                }
            }
        }

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner, Observer { handleRefreshState(it) })
        viewModel.pharmacyList.observe(viewLifecycleOwner, Observer { showBindPharmacyList(it) })
    }

    /**
     * Stops both the refresh and load-more indicators whatever value loading emits.
     */
    private fun handleRefreshState(success: Boolean?) {
        requireBinding.refreshLayout.finishRefresh()
        requireBinding.refreshLayout.finishLoadMore()
    }

    /**
     * On totalcount 0 the adapter is not updated and the empty view is shown instead.
     */
    private fun showBindPharmacyList(data: DevManagerBindPharmacyListBean) {
        hideLoading()
        if (data.totalcount == 0) {
            requireBinding.brokerList.visibility = View.GONE
            requireBinding.emptyView.root.visibility = View.VISIBLE
            requireBinding.emptyView.emptyText.text = "暂无绑定药店纪录"
        } else {
            requireBinding.brokerList.visibility = View.VISIBLE
            requireBinding.emptyView.root.visibility = View.GONE
            requireBinding.numText.text = "已绑定药店: ${data.totalcount}"
            adapter.submitList(data.list)
        }
        // Load-more stays on while records remain: totalcount 25 with 10 listed enables it, while
        // 25 with 25 listed, or 0 with 0, disables it.
        requireBinding.refreshLayout.setEnableLoadMore(data.totalcount > data.list.size)
    }

    private fun bindListeners() {
        requireBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        requireBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Passes true, like the initial load in initData, while onLoadMore passes false.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadList(true, brokerId)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadList(false, brokerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The null check means inflation, args reading and the first load happen once per fragment
        // instance, not on each view recreation.
        if (binding == null) {
            binding = FragmentDevMangerBindPharmacyBinding.inflate(inflater, container, false)
            initData() // Initialize properties, adapter, and trigger initial load
            setTitle("${brokerName}绑定的药店")
            bindListeners() // Bind refresh and load-more listeners
            showLoading() // Show loading indicator
        }

        // Runs on every call because each new view gets a new viewLifecycleOwner, and the old
        // observers have gone.
        observeData() // Call every time to ensure observers are set up

        return requireBinding.root

    }
}
