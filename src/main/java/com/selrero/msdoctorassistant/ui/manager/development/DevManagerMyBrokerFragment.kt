/*
 * Shows the user's bound brokers in a paged, pull-to-refresh list and lets each one be unbound
 * after a confirmation dialog. The view model loads pages, and its brokerList, loading, errors and
 * status streams drive the list, the count label, the empty view and the refresh layout. Unbinding
 * is split across two steps: the item click records selectedPosition and calls unbind, then the
 * success branch of status removes that row locally without reloading. The binding is inflated
 * once and kept, while observers are re-attached on every onCreateView.
 */
package com.selrero.msdoctorassistant.ui.manager.development

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.MyBrokerAdapter
import app.binding.MyBrokerBinding
import app.ext.handleViewStatus
import app.inject.DevManagerMyBrokerFragmentBase
import app.inject.BrokerRoutes
import app.util.DialogManager
import app.util.ToastUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/*
 * 经纪人管理页。
 */
@AndroidEntryPoint
class DevManagerMyBrokerFragment : DevManagerMyBrokerFragmentBase() {

    /**
     * Stays set after the view is destroyed, so a recreated view reuses the same layout and
     * adapter.
     */
    private var binding: MyBrokerBinding? = null

    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val requireBinding get() = binding!!

    private val viewModel: DevManagerMyBrokerViewModel by viewModels()

    /**
     * Last page result; handleBrokerRemoved edits its list and totalcount in place.
     */
    private var brokerBean: DevManagerMyBrokerListBean? = null

    private lateinit var devManagerMyBrokerAdapter: MyBrokerAdapter

    /**
     * Row chosen for unbinding; if two rows are confirmed before a success arrives, only the last
     * one is removed.
     */
    private var selectedPosition = 0

    /**
     * Mirrors totalcount so the label can be decremented locally after each unbind.
     */
    private var brokerCount = 0

    companion object {

        fun create(): DevManagerMyBrokerFragment {
            return DevManagerMyBrokerFragment()
        }
    }

    private fun setupAdapter(){
        setTitle("我的经纪人")
        // Taps on the doctor or pharmacy count open that broker's list, passing its id and name;
        // taps on other view ids are ignored.
        devManagerMyBrokerAdapter = MyBrokerAdapter { view, brokerInfo, position ->
            when (view.id) {
                R.id.rll_doctor_num -> {
                    findNavController().navigate(BrokerRoutes.toDoctor(brokerInfo.broker_id, brokerInfo.broker_name))
                }

                R.id.rll_pharmacy_num -> {
                    findNavController().navigate(BrokerRoutes.toPharmacy(brokerInfo.broker_id, brokerInfo.broker_name))
                }
            }
        }
        requireBinding.recyclerView.setAdapter(devManagerMyBrokerAdapter)
        // true starts the first load; the refresh listener also passes true, and load-more passes
        // false.
        viewModel.loadMyBrokerList(true, "broker")
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts it on
        // return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any error hides the list and shows the empty view, even if rows were already
                // shown.
                viewModel.errors.collect {
                    requireBinding.recyclerView.visibility = View.GONE
                    requireBinding.emptyView.root.visibility = View.VISIBLE
                    requireBinding.emptyView.emptyText.text = "暂无纪录"
                }
            }
        }


        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            onRefreshStateChanged(loading)
        }

        viewModel.brokerList.observe(viewLifecycleOwner) {
            handleBrokerList(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect {
                    handleViewStatus(
                        it,
                        onLoading = {
                            showLoading()
                        },
                        onFinish = {
                            hideLoading()
                        },
                        success = {
                            handleBrokerRemoved()
                        }
                    )
                }
            }
        }
    }

    /**
     * The loading value is ignored; every emission ends both the refresh and the load-more
     * spinners.
     */
    private fun onRefreshStateChanged(loading: Boolean?) {
        requireBinding.smartRefreshLayout.finishRefresh()
        requireBinding.smartRefreshLayout.finishLoadMore()
    }

    @SuppressLint("SetTextI18n")
    private fun handleBrokerList(brokerBean: DevManagerMyBrokerListBean) {
        this@DevManagerMyBrokerFragment.brokerBean = brokerBean
        brokerCount = brokerBean.totalcount
        if (brokerCount == 0) {
            requireBinding.managerMyBrokerNum.text = "已绑定经纪人: " + brokerBean.totalcount
            requireBinding.recyclerView.visibility = View.GONE
            requireBinding.emptyView.root.visibility = View.VISIBLE
            requireBinding.emptyView.emptyText.text = "暂无纪录"
        } else {
            requireBinding.recyclerView.visibility = View.VISIBLE
            requireBinding.emptyView.root.visibility = View.GONE
            requireBinding.managerMyBrokerNum.text = "已绑定经纪人: " + brokerBean.totalcount
            devManagerMyBrokerAdapter.submitList(brokerBean.list)
        }
        // Load-more is enabled only while rows remain, for example totalcount 25 with 10 loaded,
        // and disabled at 10 of 10.
        requireBinding.smartRefreshLayout.setEnableLoadMore(brokerBean.totalcount > brokerBean.list.size)
    }

    private fun setupListeners() {
        devManagerMyBrokerAdapter.setOnItemClickListener(object : MyBrokerAdapter.OnItemClickListener {
            override fun onItemClick(
                brokerInfo: DevManagerMyBrokerListBean.MyBrokerInfoBean,
                position: Int
            ) {
                // Saved before the dialog, because the removal runs later from the status success
                // callback.
                this@DevManagerMyBrokerFragment.selectedPosition = position
                DialogManager.showDialog(
                    requireActivity(),
                    "",
                    "确定解除绑定？",
                    null,
                    "确定",
                    "取消"
                ) {
                    // 调用解绑接口
                    viewModel.unbind(brokerInfo.broker_id)
                }
            }
        })

        requireBinding.smartRefreshLayout.setOnRefreshListener { viewModel.loadMyBrokerList(true, "broker") }
        requireBinding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadMyBrokerList(false, "broker") }
    }

    @SuppressLint("SetTextI18n")
    private fun handleBrokerRemoved() {
        // Throws if no list has arrived yet, since brokerBean is only set by handleBrokerList.
        brokerBean!!.list.removeAt(selectedPosition)
        devManagerMyBrokerAdapter.notifyItemRemoved(selectedPosition)
        // Rows after the removed one are rebound: removing position 2 from 5 rows leaves 4, so the
        // range is 2 to 3, with count 2.
        devManagerMyBrokerAdapter.notifyItemRangeChanged(selectedPosition, brokerBean!!.list.size - selectedPosition)
        ToastUtils.showShortUpdating("已解除绑定")
        brokerCount = brokerCount - 1
        brokerBean!!.totalcount = brokerCount
        requireBinding.managerMyBrokerNum.text = "已绑定经纪人: $brokerCount"
        // The empty view is shown once the last broker is removed.
        if (brokerCount == 0) {
            requireBinding.emptyView.root.visibility = View.VISIBLE
            requireBinding.emptyView.emptyText.text = "暂无纪录"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates and wires the adapter and listeners only on first creation, so they are not set
        // up twice.
        if (binding == null) {
            binding = MyBrokerBinding.inflate(inflater, container, false)
            setupAdapter()
            setupListeners()
        }
        // Runs on every call because the observers are tied to the new viewLifecycleOwner.
        observeData()
        return requireBinding.root
    }
}
