/*
 * Shows the broker's bound drugstores, with pull-to-refresh, paged loading, saving a store's QR
 * code, calling a store and unbinding it. The view model supplies the list, the loading state,
 * errors, doctor counts and unbind results, and the fragment observes each of them against the
 * view lifecycle. Unbinding takes two steps. Tapping a row stores its position and pharmacy id and
 * requests that store's doctor count, which leads to an unbind call, sometimes after a
 * confirmation dialog. On success the row is removed locally without a reload.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.DrugStoreListAdapter
import app.binding.BrokerMyDrugstoreBinding
import app.broker.BrokerDetailHiltBase
import app.broker.BrokerMainDirections
import app.ext.handleViewStatus
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.DialogManager
import app.util.ImageSaveUtils
import app.util.ToastUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel
import com.blankj.utilcode.util.PhoneUtils
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionRequester
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class BrokerMyDrugstoreFragment : BrokerDetailHiltBase() {

    companion object {
        /**
         * The fragment observes this key to reload the list and removes it in onDestroyView.
         */
        const val RESULT_REFRESH_KEY = "result_refresh"
        fun newInstance() = BrokerMyDrugstoreFragment()
    }

    private var _binding: BrokerMyDrugstoreBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used once onCreateView has inflated it.
     */
    private val binding get() = _binding!!

    private val viewModel: BrokerMyDrugstoreViewModel by viewModels()

    private lateinit var brokerMyDrugstoreAdapter: DrugStoreListAdapter
    /**
     * Starts as the server's count of bound stores, is reduced locally on each successful unbind,
     * and is passed to the bind-store screen.
     */
    private var total = 0
    private var listBean: BrokerMyDrugstoreListBean? = null
    /**
     * selectedPosition and pharmacyId are set on a row tap and read later, when the doctor-count
     * and unbind results arrive, so only the most recently tapped store is tracked.
     */
    private var selectedPosition = 0
    private var pharmacyId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is never cleared, so a recreated view reuses the same view tree and adapter.
        // Setup and the first load run only once, but observeData runs every time because its
        // observers are tied to the current viewLifecycleOwner.
        if (_binding == null) {
            _binding = BrokerMyDrugstoreBinding.inflate(inflater, container, false)
            setupRecyclerView()
            bindListeners()
        }
        observeData()
        return binding.root
    }

    private fun setupRecyclerView() {
        setTitleAndBack("我的药店")
        // Item child clicks: save the store's QR code or call the store
        brokerMyDrugstoreAdapter = DrugStoreListAdapter({ view: View, info: com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean.DrugStoreInfoBean, pos: Int ->
            if (view.id == R.id.rll_down_load) {
                // Permission is requested on every tap, and the image is saved only when
                // permission is granted and code_url is non-empty.
                PermissionRequester(this).request(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ).subscribe { granted ->
                    if (granted) {
                        if (!TextUtils.isEmpty(info.code_url)) {
                            ImageSaveUtils.save(activity, info.code_url)
                        } else {
                            ToastUtils.showShort("药店二维码不存在")
                        }
                    } else {
                        ToastUtils.showShortUpdating("请提供文件权限")
                    }
                }
            } else if (view.id == R.id.rtv_phone) {
                // The number is dialled only after the user confirms in the dialog.
                DialogManager.showDialog(
                    requireActivity(), "", info.mobile, null, "拨打", "取消"
                ) {
                    PhoneUtils.dial(info.mobile)
                }
            }
        })
        binding.recyclerView.adapter = brokerMyDrugstoreAdapter
        // Uses the same true argument as pull-to-refresh, while load-more passes false.
        viewModel.loadDrugstoreList(true)
    }

    /**
     * Load-more is enabled while bean.total exceeds the list size. For example, a total of 25 with
     * 20 listed leaves it enabled, and 20 of 20 disables it.
     */
    private fun onListLoaded(bean: BrokerMyDrugstoreListBean) {
        total = bean.total
        listBean = bean
        // With a total of zero nothing is submitted, so the adapter keeps any earlier rows behind
        // the hidden list.
        if (bean.total == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.managerMyBrokerTvNum.text = "已绑定药店: 0"
            binding.layoutEmptyView.emptyText.text = "暂无药店纪录"
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutEmptyView.root.visibility = View.GONE
            binding.managerMyBrokerTvNum.text = "已绑定药店: $total"
            brokerMyDrugstoreAdapter.submitList(bean.list)
        }
        // Load more only while there are stores not yet listed
        binding.smartRefreshLayout.setEnableLoadMore(bean.total > bean.list.size)
    }

    /**
     * The loadMore flag is ignored, and both spinners are finished on every loading emission, so
     * whichever gesture started the load is stopped.
     */
    private fun onRefreshFinished(loadMore: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun observeData() {
        viewModel.getDrugstoreList().observe(viewLifecycleOwner) { onListLoaded(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { onRefreshFinished(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An error swaps in the empty placeholder but leaves the count text and the
                // load-more setting unchanged.
                viewModel.getError().collect {
                    binding.recyclerView.visibility = View.GONE
                    binding.layoutEmptyView.root.visibility = View.VISIBLE
                    binding.layoutEmptyView.emptyText.text = "暂无药店纪录"
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A successful doctor count leads straight into onConfirmUnbind, which decides
                // whether to ask the user first.
                viewModel.getDoctorNumbers().collect { event ->
                    handleViewStatus(event,
                        onLoading = { showLoading() },
                        success = { data: DrugBindDoctorNum -> onConfirmUnbind(data) },
                        onFinish = { hideLoading() }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUnbindResult().collect { event ->
                    handleViewStatus(event,
                        onLoading = { showLoading() },
                        success = { data: Any -> onUnbindSuccess(data) },
                        onFinish = { hideLoading() }
                    )
                }
            }
        }

        // A result stored under this key triggers a full reload.
        observeSavedState<String>(RESULT_REFRESH_KEY)?.observe(viewLifecycleOwner) {
            viewModel.loadDrugstoreList(true)
        }
    }

    private fun onUpMyDrugstore(item: BrokerMyDrugstoreListBean.DrugStoreInfoBean, pos: Int) {
        selectedPosition = pos
        pharmacyId = item.pharmacy_id
        viewModel.loadDoctorNumbers(pharmacyId)
    }

    private fun onConfirmUnbind(it: DrugBindDoctorNum) {
        // Zero bound doctors unbinds without prompting. A count such as 3 shows a dialog naming
        // those 3 doctors, and unbinding happens only on confirm.
        if (it.bind_num == 0) {
            viewModel.unbind(pharmacyId)
        } else {
            val content = "已有${it.bind_num}名医生绑定了此药店，删除后医生将自动切换至系统默认的商城药房，确定解除绑定？"
            DialogManager.showDialog(requireActivity(), "", content, null, "确定", "取消") {
                viewModel.unbind(pharmacyId)
            }
        }
    }

    private fun onUnbindSuccess(it: Any) {
        // Edits the bean's list in place at the stored position, then notifies the adapter. Rows
        // after the removed one are rebound because their positions shift. For example, removing
        // index 1 from 5 rows leaves 4, so the range is start 1, count 3.
        listBean!!.list.removeAt(selectedPosition)
        brokerMyDrugstoreAdapter.notifyItemRemoved(selectedPosition)
        brokerMyDrugstoreAdapter.notifyItemRangeChanged(selectedPosition, listBean!!.list.size - selectedPosition)
        ToastUtils.showShort("解绑成功！")
        total -= 1
        listBean!!.total = total
        binding.managerMyBrokerTvNum.text = "已绑定药店: $total"
        // When the count reaches zero the placeholder is shown, but the RecyclerView is not
        // hidden.
        if (total == 0) {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.emptyText.text = "暂无药店纪录"
        }
    }

    private fun bindListeners() {
        // Tapping a row starts the unbind flow for that store.
        brokerMyDrugstoreAdapter.setListener(object : DrugStoreListAdapter.ItemClickListener {
            override fun onItemClick(item: com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean.DrugStoreInfoBean, position: Int) {
                onUpMyDrugstore(item, position)
            }
        })

        binding.tvBindStore.setOnClickListener { v -> onLocateClick(v) }
        binding.smartRefreshLayout.setOnRefreshListener { v -> onPullRefresh(v) }
        binding.smartRefreshLayout.setOnLoadMoreListener { v -> onLoadMore(v) }
    }

    /**
     * Location permission is required before navigating to the bind screen; a denial only shows a
     * toast.
     */
    private fun onLocateClick(v: View?) {
        PermissionRequester(this).request(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        ).subscribe { onLocationPermissionResult(it) }
    }

    private fun onLocationPermissionResult(granted: Boolean) {
        if (!granted) {
            ToastUtils.showShort("定位失败")
            return
        }
        // The current bound count goes to the bind screen as its argument.
        findNavController(this).navigate(BrokerMainDirections.actionToBindDrugstore(total))
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadDrugstoreList(false)
    }

    private fun onPullRefresh(it: RefreshLayout) {
        viewModel.loadDrugstoreList(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the stored result so it is not observed again when the view is next created.
        removeSavedState(RESULT_REFRESH_KEY)
    }
}
