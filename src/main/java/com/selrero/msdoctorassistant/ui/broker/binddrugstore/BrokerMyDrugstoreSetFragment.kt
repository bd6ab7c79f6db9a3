/*
 * Shows the broker's drugstores in a pull-to-refresh list. From the list the user can mark one
 * store as default, clear the default, or call a store's mobile number. The adapter callback
 * records the tapped position in defaultIndex and asks the view model to change the default; the
 * status flow then picks a toast from defaultIndex, publishes a refresh result and reloads the
 * first page. The drugstore list LiveData drives the empty state and whether load-more is enabled,
 * and loadError shows the same empty state, whose button requests location permissions before
 * opening the add-drugstore screen.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import adapter.BrokerMyDrugstoreAdapter
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import annotation.Keep2
import base.BaseFragment
import base.GlobalDirections
import com.blankj.utilcode.util.h1_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel
import databinding.FragmentBrokerMyDrugstoreSetBinding
import ext.hideLoading
import ext.initTitleBar
import ext.showLoading
import kotlinx.coroutines.launch
import permission.PermissionRequester
import status.ViewStatusHandler
import util.DialogHelper
import util.NavigateType
import util.ToastUtil
import util.singleClick

@Keep2
class BrokerMyDrugstoreSetFragment : BaseFragment() {
    private var _binding: FragmentBrokerMyDrugstoreSetBinding? = null
    /**
     * Throws if read before onCreateView has inflated _binding.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<BrokerMyDrugstoreViewModel>()

    private lateinit var brokerMyDrugstoreAdapter: BrokerMyDrugstoreAdapter

    private var drugStoreListBean: BrokerMyDrugstoreListBean? = null
    /**
     * Position of the last default-change request, or -1 when that request cleared the default;
     * only the set-default status handler reads it, to choose its toast.
     */
    private var defaultIndex = 0
    private var total = 0

    companion object {
        const val RESULT_REFRESH_KEY = "result_refresh"

        fun newInstance(): BrokerMyDrugstoreSetFragment {
            return BrokerMyDrugstoreSetFragment()
        }
    }

    private fun initViews() {
        initTitleBar("默认药店设置")

        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE

        // Child clicks arrive here with the item and its adapter position; only the default and
        // phone buttons are handled, and other view ids do nothing.
        brokerMyDrugstoreAdapter = BrokerMyDrugstoreAdapter(false) { view, info, position ->
            when (view.id) {
                R.id.rtv_default -> {
                    // A store already marked "1" is toggled off by sending "0" and recording -1;
                    // otherwise its pharmacy_id is sent and its position kept, e.g. tapping the
                    // non-default store at position 2 leaves defaultIndex at 2.
                    defaultIndex = if (info.is_default == "1") {
                        viewModel.setDefaultDrugstore("0")
                        -1
                    } else {
                        viewModel.setDefaultDrugstore(info.pharmacy_id)
                        position
                    }
                }

                R.id.rtv_phone -> {
                    // The dialog shows the mobile number, and the call helper runs only when the
                    // right-hand button is pressed.
                    DialogHelper.showDialog(
                        requireActivity(),
                        "",
                        info.mobile,
                        null,
                        "拨打",
                        "取消",
                        onRightClick = {
                            h1_2.b(info.mobile)
                        }
                    )
                }
            }
        }

        binding.recyclerView.adapter = brokerMyDrugstoreAdapter

        // true requests a fresh first page, the same flag pull-to-refresh uses; false, from
        // load-more, asks for the next page.
        viewModel.loadDrugstoreList(true)

        binding.layoutEmptyView.tvEmptyBut
            .singleClick {
                // Both coarse and fine location are requested; navigation happens only when the
                // request reports granted, otherwise a toast is shown.
                val permissionRequest = PermissionRequester(this).request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                permissionRequest.subscribe { granted ->
                    if (granted) {
                        findNavController().navigate(
                            GlobalDirections
                                .actionAddDrugstore(NavigateType.NAVIGATEUP.value)
                        )
                    } else {
                        ToastUtil.show("定位失败")
                    }
                }
            }
    }

    private fun observeData() {
        // 刷新完成
        viewModel.loadFinished().observe(viewLifecycleOwner) { isRefresh ->
            binding.refreshLayout.finishRefresh()
            // Both indicators are finished whichever kind of load ended, because the emitted flag
            // is not inspected.
            binding.refreshLayout.finishLoadMore()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it
            // returns, so UI updates pause while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any error, whether from a refresh or a load-more, hides the list and shows the
                // empty view with its add button.
                viewModel.loadError().collect {
                    // 显示loadingError
                    binding.recyclerView.visibility = View.GONE
                    binding.layoutEmptyView.root.visibility = View.VISIBLE
                    binding.layoutEmptyView.tvEmptyText.text = "尚未添加药店，无法设置！"
                    binding.layoutEmptyView.tvEmptyBut.visibility = View.VISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setDefaultStatus().collect {
                    ViewStatusHandler.handle(
                        it,
                        toShowViewLoading = {
                            this@BrokerMyDrugstoreSetFragment.showLoading()
                        },
                        toShowViewEmpty = {
                            this@BrokerMyDrugstoreSetFragment.hideLoading()
                        }
                    ) {
                        // defaultIndex was set in the adapter callback just before the request, so
                        // a negative value means the default was cleared.
                        if (defaultIndex < 0) {
                            ToastUtil.show("已取消默认药店设置")
                        } else {
                            ToastUtil.show("已设为默认药店")
                        }
                        // Publishes a refresh result under RESULT_REFRESH_KEY, then reloads the
                        // first page so the new default mark is shown.
                        setResult(RESULT_REFRESH_KEY, "refresh")
                        viewModel.loadDrugstoreList(true)
                    }
                }
            }
        }

        viewModel.drugstoreList().observe(viewLifecycleOwner) {
            total = it.total
            drugStoreListBean = it

            // A zero total shows the empty view and leaves the adapter's previous items as they
            // were.
            if (it.total == 0) {
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmptyView.root.visibility = View.VISIBLE
                binding.layoutEmptyView.tvEmptyBut.visibility = View.VISIBLE
                binding.layoutEmptyView.tvEmptyText.text = "尚未添加药店，无法设置！"
                binding.layoutEmptyView.tvEmptyBut.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.layoutEmptyView.root.visibility = View.GONE

                brokerMyDrugstoreAdapter.submitList(it.list)
            }

            // Load-more stays enabled while the reported total exceeds the items in this update;
            // for example, a total of 25 with 20 items enables it, and 20 with 20 disables it.
            binding.refreshLayout.setEnableLoadMore(it.total > it.list.size)
        }

        // getLiveResult may return null, in which case nothing is observed; each value it delivers
        // reloads the first page.
        getLiveResult<String>(RESULT_REFRESH_KEY)?.observe(viewLifecycleOwner) {
            viewModel.loadDrugstoreList(true)
        }
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadDrugstoreList(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadDrugstoreList(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept when the view is recreated, so inflation, view setup and listener
        // binding run once per fragment instance.
        if (_binding == null) {
            _binding = FragmentBrokerMyDrugstoreSetBinding.inflate(inflater, container, false)

            initBaseViews()
            initViews()
            bindListeners()
        }

        // Runs on every onCreateView because the observers are bound to the current
        // viewLifecycleOwner, which is replaced each time the view is recreated.
        observeData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the refresh result key when the view ends; observeData registers a new observer
        // for it on the next onCreateView.
        removeResult(RESULT_REFRESH_KEY)
    }
}
