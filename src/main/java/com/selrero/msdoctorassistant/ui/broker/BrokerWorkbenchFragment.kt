/*
 * Builds a broker's workbench screen as a single RecyclerView whose ConcatAdapter stacks user
 * info, statistics, a service-report filter header with its rows, a business-dynamic filter
 * header, order rows and an empty-state row. setUpAdapters wires click handlers that rewrite one
 * of two filter titles and ask BrokerWorkbenchViewModel to reload. observeViewModels pushes the
 * LiveData results back into the adapters and drives the refresh layout's spinners and paging.
 * Both filter titles are shared state: clicks, filter-dialog results read from saved state, and
 * pull-to-refresh all replace them, and observers resubmit them as header rows.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.BrokerWorkbenchDataStatisticsAdapter
import app.binding.FragmentBrokerWorkbenchBinding
import app.broker.BrokerCompanionHiltBase
import app.dialog.date.ServiceDateDirections
import app.ext.handleViewStatus
import app.login.LoginStorage
import app.util.DateRangeUtils
import app.util.DialogManager
import adapter.BusinessDynamicTitleAdapter
import adapter.EmptyViewAdapter
import adapter.OrderListAdapter
import adapter.ReportTitleAdapter
import adapter.ServiceDataReportAdapter
import adapter.UserInfoAdapter
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.EmptyViewBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import com.selrero.msdoctorassistant.ui.MainActivityViewModel
import event.UserActionEvent

@AndroidEntryPoint
class BrokerWorkbenchFragment : BrokerCompanionHiltBase() {

    private var _binding: FragmentBrokerWorkbenchBinding? = null
    /**
     * Throws if read while _binding is null; onDestroyView leaves _binding set, so a recreated
     * view reuses the first inflated binding and the adapters already attached to it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; used here
     * for role switching, tab navigation and viewStatus.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its loaded data survives while the fragment instance lives.
     */
    private val brokerWorkbenchViewModel: BrokerWorkbenchViewModel by viewModels()

    private lateinit var mWorkbenchUserInfoAdapter: UserInfoAdapter
    private lateinit var mBrokerWorkbenchDataStatisticsAdapter: BrokerWorkbenchDataStatisticsAdapter
    private lateinit var mServiceDataReportFilterAdapter: ReportTitleAdapter
    private lateinit var mBusinessDynamicTitleAdapter: BusinessDynamicTitleAdapter
    /**
     * Receives the orderItems list, which is the business-dynamic rows shown under their filter
     * header.
     */
    private val emptyAdapter by lazy { OrderListAdapter() }
    private val emptyViewAdapter by lazy { EmptyViewAdapter() }
    private val serviceDataAdapter by lazy { ServiceDataReportAdapter() }
    /**
     * The order of addAdapter calls in setUpAdapters fixes the vertical order of sections in the
     * list.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Current service-report filter; observers resubmit it as the header row whenever report rows
     * arrive.
     */
    private var serviceDataReportTitle = ServiceDataReportTitle()
    /**
     * Current business-dynamic filter; load-more requests reuse it, so it must reflect the active
     * filter between pages.
     */
    private var businessDynamicTitle = BusinessDynamicTitle()

    /**
     * Maps dataType 1, 2 and 3 to a start from DateRangeUtils for one month, three months or one
     * year, ending today; any other dataType leaves the title's existing start and end times
     * unchanged.
     */
    private fun updateBusinessDynamicDateRange() {
        when (businessDynamicTitle.dataType) {
            1 -> { businessDynamicTitle.startTime = DateRangeUtils.oneMonthStart(); businessDynamicTitle.endTime = DateRangeUtils.today() }
            2 -> { businessDynamicTitle.startTime = DateRangeUtils.threeMonthsStart(); businessDynamicTitle.endTime = DateRangeUtils.today() }
            3 -> { businessDynamicTitle.startTime = DateRangeUtils.oneYearStart(); businessDynamicTitle.endTime = DateRangeUtils.today() }
        }
    }

    companion object {
        fun create() = BrokerWorkbenchFragment()
    }


    private fun setUpAdapters() {
        setTitleAndBack("我的工作台")

        mWorkbenchUserInfoAdapter = UserInfoAdapter { view, _, _ ->
            when (view?.id) {
                R.id.tv_switch_user_type -> {
                    // The OK button asks the activity view model to switch the role to manager;
                    // the close image only dismisses the dialog.
                    DialogManager.showDialog(
                        requireActivity(),
                        "切换角色",
                        "当前角色：经纪人",
                        null,
                        "切换至拓展经理角色",
                        "",
                        R.drawable.ic_dialog_close,
                        onImageClick = { DialogManager.dismissDialog() },
                        onOkClick = {
                            mainActivityViewModel.switchUserType(UserActionEvent.SwitchToManager)

                        })
                    }
            }
        }

        mBrokerWorkbenchDataStatisticsAdapter = BrokerWorkbenchDataStatisticsAdapter { view, _, _ ->
            when (view.id) {
                // Only records a tab target on the shared activity view model; this fragment does
                // not navigate itself.
                R.id.rrl_binding_doctor -> { // 绑定医生
                    mainActivityViewModel.setNavigationTarget(BrokerMainFragment.TAB_MY_DOCTOR)
                }
                R.id.rrl_binding_drugstore -> { // 绑定药店
                    mainActivityViewModel.setNavigationTarget(BrokerMainFragment.TAB_MY_DRUGSTORE)
                }
            }
        }

        // Works on a copy of the clicked row's title, so setting dateType does not change the
        // object held by the adapter.
        mServiceDataReportFilterAdapter = ReportTitleAdapter { view, title, _ ->
            serviceDataReportTitle = title.copy()
            when (view.id) {
                R.id.tv_today -> {
                    // Date types used here: today 1, this week 2, this month 3, this year 5.
                    serviceDataReportTitle.dateType = 1
                    brokerWorkbenchViewModel.loadServiceDataReport(1)
                }
                R.id.tv_this_week -> {
                    serviceDataReportTitle.dateType = 2
                    brokerWorkbenchViewModel.loadServiceDataReport(2)
                }
                R.id.tv_this_month -> {
                    serviceDataReportTitle.dateType = 3
                    brokerWorkbenchViewModel.loadServiceDataReport(3)
                }
                R.id.tv_this_year -> {
                    serviceDataReportTitle.dateType = 5
                    brokerWorkbenchViewModel.loadServiceDataReport(5)
                }
                // Closing the filter falls back to today (1), the same range as the initial load.
                R.id.iv_close_filter_time -> {
                    serviceDataReportTitle.dateType = 1
                    brokerWorkbenchViewModel.loadServiceDataReport(1)
                }
                else -> { // 点击弹出过滤器
                    // Any other view opens the filter dialog; its chosen title is read back by the
                    // result_service_data_filter observer in observeViewModels.
                    findNavController().navigate(ServiceDateDirections.toServiceDataFilter(1))
                }
            }
        }

        // Each range choice sets dataType, then recomputes start and end, then reloads with
        // firstLoad = true so paging restarts at the first page.
        mBusinessDynamicTitleAdapter = BusinessDynamicTitleAdapter { view, title ->
            businessDynamicTitle = title.copy()
            when (view.id) {
                R.id.tv_one_month -> {
                    businessDynamicTitle.dataType = 1
                    updateBusinessDynamicDateRange()
                    brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
                }
                R.id.tv_three_month -> {
                    businessDynamicTitle.dataType = 2
                    updateBusinessDynamicDateRange()
                    brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
                }
                R.id.tv_one_year -> {
                    businessDynamicTitle.dataType = 3
                    updateBusinessDynamicDateRange()
                    brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
                }
                R.id.iv_close_filter_time -> {
                    // Resets to a fresh default title without calling
                    // updateBusinessDynamicDateRange, so the default's own times are used.
                    businessDynamicTitle = BusinessDynamicTitle()
                    brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
                }
                R.id.layout_filter -> { // 点击弹出过滤器
                    findNavController().navigate(R.id.action_global_businessDynamicFilterDialogFragment)
                }
            }
        }

        concatAdapter.apply {
            addAdapter(mWorkbenchUserInfoAdapter)
            addAdapter(mBrokerWorkbenchDataStatisticsAdapter)
            addAdapter(mServiceDataReportFilterAdapter)
            addAdapter(serviceDataAdapter)
            addAdapter(mBusinessDynamicTitleAdapter)
            addAdapter(emptyAdapter)
            addAdapter(emptyViewAdapter)
        }

        binding.brokerList.apply {
            adapter = concatAdapter
            // No item animations run when sections are resubmitted.
            itemAnimator = null
            setHasFixedSize(true)
        }

        // 刷新用户信息
        val loginBean = LoginStorage.getLoginBean()
        // This is a single-row list, empty when no login is stored.
        mWorkbenchUserInfoAdapter.submitList(listOfNotNull(loginBean?.user_info))

        // 刷新工作台数据汇总
        brokerWorkbenchViewModel.loadDataStatistics()

        // 刷新工作台-服务数据
        brokerWorkbenchViewModel.loadServiceDataReport(dateType = 1)

        // 刷新加载业务动态-第一页
        brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)

        // 设置刷新，加载控件
        binding.refreshLayout.apply {
            // 加载更多
            setOnLoadMoreListener { _ ->
                brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = false)
            }
            // Unlike the initial load, refresh also fetches the user from the server and resets
            // both filters to their defaults before reloading every section.
            setOnRefreshListener { //下拉刷新
                brokerWorkbenchViewModel.loadUserInfo()
                brokerWorkbenchViewModel.loadDataStatistics()
                // 刷新工作台-服务数据
                serviceDataReportTitle = ServiceDataReportTitle()
                brokerWorkbenchViewModel.loadServiceDataReport(dateType = serviceDataReportTitle.dateType)
                businessDynamicTitle = BusinessDynamicTitle()
                brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
            }
        }
    }

    private fun observeViewModels() {
        // On failure with sub_code 10008 the stored login's bdm_id is blanked, saved and shown;
        // the !! throws if no login is stored.
        mainActivityViewModel.viewStatus.observe(viewLifecycleOwner) {
            handleViewStatus(it, onFail = { response ->
                when(response.sub_code){
                    10008 -> {
                        // 清空经纪人信息
                        LoginStorage.getLoginBean()!!.apply {
                            this.user_info.bdm_id = ""
                            LoginStorage.saveLogin(this)
                            mWorkbenchUserInfoAdapter.submitList(listOf(this.user_info))
                        }
                    }
                }
            },
                success = { user ->
                    mWorkbenchUserInfoAdapter.submitList(listOf(user))
                })
        }

        brokerWorkbenchViewModel.dataStatistics.observe(viewLifecycleOwner) {
            // Loading and finish both pass counting flags, so the shared spinner is shown and
            // hidden once per request across the several sections.
            handleViewStatus(it, onLoading = {
                showLoading(useCount = true)
            }, onFinish = {
                hideLoading(true)
            }, success = {
                mBrokerWorkbenchDataStatisticsAdapter.submitList(listOf(it))
            })
        }
        brokerWorkbenchViewModel.serviceDataReport.observe(viewLifecycleOwner) {
            // Success does nothing here; report rows arrive through serviceDataReportList.
            handleViewStatus(it, onLoading = {
                showLoading(useCount = true)
            }, onFinish = {
                hideLoading(true)
            }, success = {
            })
        }
        brokerWorkbenchViewModel.serviceDataReportList.observe(viewLifecycleOwner) {
            // The header is resubmitted with the current title so it shows the range that produced
            // these rows.
            mServiceDataReportFilterAdapter.submitList(listOf(serviceDataReportTitle))
            serviceDataAdapter.submitList(it)
        }
        brokerWorkbenchViewModel.orderItems.observe(viewLifecycleOwner) { orderModels ->
            if (orderModels.isNullOrEmpty()) {
                // A null or empty list disables load-more and shows a single empty-view row;
                // otherwise load-more is enabled and the empty row removed.
                binding.refreshLayout.setEnableLoadMore(false)
                emptyViewAdapter.submitList(listOf(EmptyViewBean()))
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
                emptyViewAdapter.submitList(emptyList())
            }
            emptyAdapter.submitList(orderModels)
            mBusinessDynamicTitleAdapter.submitList(listOf(businessDynamicTitle))
            // This branch runs once every item up to totalcount is loaded. businessDynamic
            // must hold a value whenever orderItems is non-empty, or the !! throws.
            if (orderModels.isNotEmpty() && brokerWorkbenchViewModel.businessDynamic.value!!.totalcount <= orderModels.size) {
                 binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // Clears the no-more-data state, so paging can continue after a refresh or a
                // filter change reloads the first page.
                binding.refreshLayout.setNoMoreData(false)
            }
        }
        brokerWorkbenchViewModel.businessDynamicLoadingFlag.observe(viewLifecycleOwner) {
            // Any emission ends both the pull-to-refresh and load-more spinners, whichever is
            // running.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        brokerWorkbenchViewModel.businessDynamicRefreshingFlag.observe(viewLifecycleOwner) {
            if (it) showLoading(useCount = true) else hideLoading(true)
        }

        brokerWorkbenchViewModel.userInfo.observe(viewLifecycleOwner) {
            // Copies four fields of the fetched user into the stored login, saves it and shows it;
            // the !! throws if no login is stored.
            handleViewStatus(it, success = { user ->
                val loginBean = LoginStorage.getLoginBean()
                loginBean?.user_info?.bdm_id = user.bdm_id
                loginBean?.user_info?.avatar = user.avatar
                loginBean?.user_info?.name = user.name
                loginBean?.user_info?.type_tag = user.type_tag
                LoginStorage.saveLogin(loginBean!!)
                mWorkbenchUserInfoAdapter.submitList(listOf(loginBean.user_info))
            })
        }
        // 订阅结果回调
        observeSavedState<ServiceDataReportTitle>("result_service_data_filter")
            ?.observe(viewLifecycleOwner) {
                // The dialog's title replaces the current one and its explicit start and end times
                // are passed as the report range.
                serviceDataReportTitle = it
                brokerWorkbenchViewModel.loadServiceDataReport(
                    dateType = it.dateType,
                    from = it.startTime,
                    to = it.endTime
                )
            }

        observeSavedState<BusinessDynamicTitle>("result_data_business_dynamic_filter")
            ?.observe(viewLifecycleOwner) {
                businessDynamicTitle = it
                // For dataType 1 to 3 the range is recomputed and overrides the dialog's times;
                // other types keep the dialog's times.
                updateBusinessDynamicDateRange()
                brokerWorkbenchViewModel.loadBusinessDynamic(businessDynamicTitle, firstLoad = true)
            }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Adapters and initial loads are set up only on first inflation, so showing the view again
        // does not repeat those requests.
        if (_binding == null) {
            _binding = FragmentBrokerWorkbenchBinding.inflate(inflater, container, false)
            setUpAdapters()
        }

        // Runs on every view creation, because each observer is bound to that view's lifecycle
        // owner.
        observeViewModels()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both filter-result keys are removed when the view is destroyed.
        removeSavedState("result_service_data_filter")
        removeSavedState("result_data_business_dynamic_filter")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Runs each time the fragment is shown again after being hidden; the view model
            // decides whether its data needs reloading.
            brokerWorkbenchViewModel.refreshIfStale()
        }
    }


}
