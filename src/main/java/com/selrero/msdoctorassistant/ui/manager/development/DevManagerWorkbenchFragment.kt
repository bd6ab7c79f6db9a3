/*
 * Builds a workbench screen as one RecyclerView whose ConcatAdapter stacks nine section adapters:
 * user header, statistics, call-button header, broker title, report filter, report list,
 * business-dynamic filter, business-dynamic list and empty placeholder. Click callbacks in the
 * section adapters edit two mutable filter objects, filter for the report and title for the
 * business dynamics, then call the view models or navigate to dialogs. Results come back through
 * LiveData, flows and saved-state keys, and the observers resubmit one-element lists to the header
 * adapters. The brokerIdFlow collector is the hub: the value "-1" hides every report section, and
 * any other value reloads both reports with the current filter and title. initView must run before
 * any callback or observer reads the lateinit filter and title.
 */
package com.selrero.msdoctorassistant.ui.manager.development

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import adapter.BusinessDynamicTitleAdapter
import adapter.EmptyViewAdapter
import adapter.OrderListAdapter
import adapter.ReportTitleAdapter
import adapter.ServiceDataReportAdapter
import adapter.UserInfoAdapter
import app.inject.DevManagerWorkbenchFragmentBase
import app.binding.FragmentDevMangerWorkbenchBinding
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.entity.DevManagerWorkBenchBrokerTitle
import com.selrero.msdoctorassistant.entity.EmptyViewBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.ui.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import devmanager.BrokerTitleAdapter
import devmanager.CallButtonAdapter
import devmanager.DataStatisticsAdapter
import app.dialog.date.ServiceDateDirections
import event.UserActionEvent
import app.ext.handleViewStatus
import app.ext.trimOrEmpty
import kotlinx.coroutines.launch
import app.login.LoginStorage
import app.util.DateRangeUtils
import app.util.DialogManager

/**
 * 拓展经理---我的工作台
 */
@AndroidEntryPoint
class DevManagerWorkbenchFragment : DevManagerWorkbenchFragmentBase() {

    /**
     * Backing binding that onDestroyView never clears, so a recreated view reuses the same
     * inflated layout.
     */
    private var _binding: FragmentDevMangerWorkbenchBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding: FragmentDevMangerWorkbenchBinding
        get() = checkNotNull(_binding)

    private val viewModel by viewModels<DevManagerWorkbenchViewModel>()

    /**
     * Header click handler; only the role-switch view reacts, every other id is ignored.
     */
    private var userTitleAdapter = UserInfoAdapter { view, _, _ ->
        when (view?.id) {
            R.id.tv_switch_user_type -> {
                DialogManager.showDialog(
                    requireActivity(),
                    "切换角色",
                    "当前角色：拓展经理",
                    null,
                    "切换至经纪人角色",
                    "",
                    R.drawable.ic_dialog_close,
                    onImageClick = { DialogManager.dismissDialog() }
                ) {
                    // Runs as the trailing callback of the dialog; the close image only dismisses
                    // it without switching.
                    activityViewModel.switchUserType(UserActionEvent.SwitchToBroker)
                }
            }
        }
    }
    private var dataStatisticsAdapter = DataStatisticsAdapter { view, _, _ ->
        when (view.id) {
            R.id.rrl_binding_broker -> {
                // Hands the TAB_MY_BROKER value to the activity-scoped view model, which is shared
                // with the hosting screen.
                activityViewModel.setCurrentRole(DevManagerMainFragment.TAB_MY_BROKER)
            }
        }
    }
    /**
     * Created lazily on first access in initView; its callback refers to the adapter itself to
     * redraw its single item.
     */
    private val brokerTitleAdapter: BrokerTitleAdapter by lazy { BrokerTitleAdapter { view, brokerTitle ->
        when (view.id) {
            R.id.iv_filter_broker -> {       //筛选经纪人
                findNavController().navigate(R.id.action_dev_manager_main_to_selectBrokerDialogFragment)
            }

            R.id.rtv_all_broker -> {
                // "0" selects all brokers, the same value the broker-list collector sets when
                // brokers exist.
                viewModel.setBrokerInfo("0")
                brokerTitle.selectAll = true
                // The title object is mutated in place, so position 0, the only item the
                // brokerTitle collector submits, has to be redrawn explicitly.
                brokerTitleAdapter.notifyItemChanged(0)
            }

            R.id.rtv_broker -> {
                viewModel.setBrokerInfo(brokerTitle.broker.broker_id)
                brokerTitle.selectAll = false
                brokerTitleAdapter.notifyItemChanged(0)
            }
        }
    } }
    /**
     * Report date filter callback; it works on a copy so the item held by the adapter stays
     * unchanged until serviceDataReportList emits and the header is resubmitted with the new
     * filter.
     */
    private var serviceDataFilterAdapter = ReportTitleAdapter { view, serviceDataReportTitle, _ ->
        filter = serviceDataReportTitle.copy()
        // dateType is 1 for today, 2 for this week, 3 for this month and 5 for this year; closing
        // the filter falls back to the today settings.
        when (view.id) {
            R.id.tv_today -> {        //今天
                filter.dateType = 1
                filter.startTime = DateRangeUtils.today()
                filter.endTime = DateRangeUtils.today()
                viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
            }

            R.id.tv_this_week -> {  //本周
                filter.dateType = 2
                filter.startTime = DateRangeUtils.thisWeekStart()
                filter.endTime = DateRangeUtils.thisWeekEnd()
                viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
            }

            R.id.tv_this_month -> { //本月
                filter.dateType = 3
                filter.startTime = DateRangeUtils.thisMonthStart()
                filter.endTime = DateRangeUtils.thisMonthEnd()
                viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
            }

            R.id.tv_this_year -> {  //今年
                filter.dateType = 5
                filter.startTime = DateRangeUtils.thisYearStart()
                filter.endTime = DateRangeUtils.thisYearEnd()
                viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
            }

            R.id.iv_close_filter_time -> {
                filter.dateType = 1
                filter.startTime = DateRangeUtils.today()
                filter.endTime = DateRangeUtils.today()
                viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
            }

            else -> {       //跳转到自定义时间fragment
                // Any other clicked id opens the custom date screen, whose choice returns under
                // "result_service_data_filter".
                findNavController().navigate(
                    ServiceDateDirections.toServiceDataFilter(1)
                )
            }
        }
    }
    /**
     * Business-dynamic filter callback; it copies the shown title, sets dataType, derives the
     * range through handleTimeRange and reloads from the first page.
     */
    private var businessDynamicTitleAdapter =
        BusinessDynamicTitleAdapter { view, businessDynamicTitle ->
            title = businessDynamicTitle.copy()
            // The copy is made even for layout_filter, where only navigation follows and the
            // dialog result later replaces title.
            when (view.id) {
                R.id.tv_one_month -> {
                    title.dataType = 1
                    handleTimeRange()
                    viewModel.getBusinessDynamic(title, isRefresh = true)
                }

                R.id.tv_three_month -> {
                    title.dataType = 2
                    handleTimeRange()
                    viewModel.getBusinessDynamic(title, isRefresh = true)
                }

                R.id.tv_one_year -> {
                    title.dataType = 3
                    handleTimeRange()
                    viewModel.getBusinessDynamic(title, isRefresh = true)
                }

                R.id.iv_close_filter_time -> {
                    // A default BusinessDynamicTitle is used without handleTimeRange, so its range
                    // is whatever the constructor defaults give.
                    title = BusinessDynamicTitle()
                    viewModel.getBusinessDynamic(title, isRefresh = true)
                }

                R.id.layout_filter -> {
                    findNavController().navigate(R.id.action_global_businessDynamicFilterDialogFragment)
                }
            }
        }

    /**
     * Range for the quick buttons: every choice ends today and starts one month, three months or
     * one year back; any other dataType leaves startTime and endTime as they were.
     */
    private fun handleTimeRange() {
        when (title.dataType) {
            1 -> {
                title.startTime = DateRangeUtils.oneMonthStart()
                title.endTime = DateRangeUtils.today()
            }

            2 -> {
                title.startTime = DateRangeUtils.threeMonthsStart()
                title.endTime = DateRangeUtils.today()
            }

            3 -> {
                title.startTime = DateRangeUtils.oneYearStart()
                title.endTime = DateRangeUtils.today()
            }
        }
    }

    /**
     * Created once per fragment instance; initView adds the sections only on first inflation, so
     * they are never added twice.
     */
    private val mConcatAdapter = ConcatAdapter()

    private val headerAdapter by lazy { CallButtonAdapter() }

    private val mServiceListAdapter by lazy { ServiceDataReportAdapter() }

    private val mBusinessDynamicAdapter by lazy { OrderListAdapter() }

    private val emptyViewAdapter by lazy { EmptyViewAdapter() }

    /**
     * Total bound-broker count from the last non-empty broker list, reused when a broker is picked
     * from the dialog.
     */
    private var index = 0
    /**
     * Assigned in initView; click callbacks and observers read it, so they depend on initView
     * having run.
     */
    private lateinit var filter: ServiceDataReportTitle
    private lateinit var title: BusinessDynamicTitle

    private val activityViewModel by activityViewModels<MainActivityViewModel>()

    companion object {

        fun newInstance(): DevManagerWorkbenchFragment = DevManagerWorkbenchFragment()
    }

    /**
     * One-time setup for the retained binding: default filters, section order, initial user
     * header, first loads and refresh listeners.
     */
    private fun initView() {

        filter = ServiceDataReportTitle(1)
        title = BusinessDynamicTitle()

        setTitle("我的工作台")

        // Adapters are added in display order, so this sequence is the top-to-bottom order of the
        // sections.
        mConcatAdapter.addAdapter(userTitleAdapter)
        mConcatAdapter.addAdapter(dataStatisticsAdapter)
        mConcatAdapter.addAdapter(headerAdapter)
        mConcatAdapter.addAdapter(brokerTitleAdapter)
        mConcatAdapter.addAdapter(serviceDataFilterAdapter)
        mConcatAdapter.addAdapter(mServiceListAdapter)
        mConcatAdapter.addAdapter(businessDynamicTitleAdapter)
        mConcatAdapter.addAdapter(mBusinessDynamicAdapter)
        mConcatAdapter.addAdapter(emptyViewAdapter)

        binding.rvDevManagerWorkbench.adapter = mConcatAdapter
        // Without an item animator, in-place updates such as notifyItemChanged(0) redraw with no
        // change animation.
        binding.rvDevManagerWorkbench.itemAnimator = null

        // Shows the stored login's user immediately, before getUserInfo replaces it with server
        // data.
        var userInfo: UserInfo? = null
        LoginStorage.getLoginBean()?.let {
            userInfo = it.user_info
        }
        // When no login is saved, this submits an empty list.
        userTitleAdapter.submitList(listOfNotNull(userInfo))

        viewModel.getUserInfo()
        viewModel.getDataStatistics()
        // onHiddenChanged does not run when the tab is first added, so the first load is here.
        viewModel.getFirstPageBrokerList()

        // Pull to refresh reloads the user, statistics and business dynamics with a default title,
        // but keeps the report filter and the broker selection.
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.setPage()
            viewModel.getUserInfo()
            viewModel.getDataStatistics()
            title = BusinessDynamicTitle()
            viewModel.getBusinessDynamic(title, isRefresh = true)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Appends the next page with the current title; the businessDynamicData observer
            // decides when paging stops.
            viewModel.getBusinessDynamic(title, isRefresh = false)
        }
    }

    /**
     * Reloads the broker list each time this fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.getFirstPageBrokerList()
        }
    }



    /**
     * Runs on every onCreateView; each observer is tied to the current viewLifecycleOwner, so it
     * is dropped along with that view.
     */
    private fun initObserver() {
        activityViewModel.viewStatus.observe(viewLifecycleOwner) {
            handleViewStatus(it, onFail = { response ->
                if (response.sub_code == 10008) {
                    // For sub_code 10008 the stored broker_id is blanked and saved; the !! throws
                    // if no login is stored.
                    val loginBean = LoginStorage.getLoginBean()!!
                    loginBean.user_info.broker_id = ""
                    LoginStorage.saveLogin(loginBean)
                    userTitleAdapter.submitList(listOf(loginBean.user_info))
                }
            }) { userInfo ->
                userTitleAdapter.submitList(listOf(userInfo))
            }
        }

        viewModel.dataStatistics.observe(viewLifecycleOwner) {
            handleViewStatus(it) {
                dataStatisticsAdapter.submitList(listOf(it))
            }
        }

        // repeatOnLifecycle cancels the collection when the view stops and restarts it on STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brokerList.collect {
                    handleViewStatus(it) {
                        // "-1" marks "no bound broker": the call button header replaces the broker
                        // title, load more is off, and the brokerId collector clears the reports.
                        if (it.totalcount == 0) {  //无绑定经纪人时
                            headerAdapter.submitList(listOf(true))
                            brokerTitleAdapter.submitList(emptyList())
                            binding.smartRefreshLayout.setEnableLoadMore(false)
                            viewModel.setBrokerInfo("-1")
                        } else {
                            // With brokers present, e.g. totalcount 3, index becomes 3 and the
                            // title shows 3 with list[0]; list must be non-empty whenever
                            // totalcount is above zero.
                            viewModel.setBrokerInfo("0")
                            binding.smartRefreshLayout.setEnableLoadMore(true)
                            index = it.totalcount
                            headerAdapter.submitList(emptyList())
                            viewModel.setBrokerTitle(
                                DevManagerWorkBenchBrokerTitle(
                                    it.totalcount,
                                    it.list[0]
                                )
                            )
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brokerTitle.collect {
                    // Always a one-element list, which is why the title adapter addresses position
                    // 0.
                    brokerTitleAdapter.submitList(listOf(it))
                }
            }
        }

        viewModel.serviceDataReportList.observe(viewLifecycleOwner) {
            // Resubmits the filter header with each report result so it shows the latest dateType
            // and range.
            serviceDataFilterAdapter.submitList(listOf(filter))
            mServiceListAdapter.submitList(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brokerIdFlow.collect {
                    // "-1" empties the report filter, report list, business list and business
                    // filter sections; any other id reloads both reports.
                    if (it == "-1") {
                        serviceDataFilterAdapter.submitList(emptyList())
                        mServiceListAdapter.submitList(emptyList())
                        mBusinessDynamicAdapter.submitList(emptyList())
                        businessDynamicTitleAdapter.submitList(emptyList())
                    } else {
                        viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
                        viewModel.getBusinessDynamic(title, isRefresh = true)
                    }
                }
            }
        }

        // Null or empty data disables load more and shows the placeholder; otherwise load more is
        // enabled and the placeholder removed.
        viewModel.businessDynamicData.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                emptyViewAdapter.submitList(listOf(EmptyViewBean()))
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
                emptyViewAdapter.submitList(emptyList())
            }
            mBusinessDynamicAdapter.submitList(it)
            businessDynamicTitleAdapter.submitList(listOf(title))
            if (!it.isNullOrEmpty()) {
                // Stops paging once loaded items reach the server total, e.g. 25 of 25 ends with
                // no more data, while 20 of 25 just finishes this load.
                viewModel.businessDynamicBean.value?.let { businessDynamicBean ->
                    if (businessDynamicBean.totalcount <= it.size) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        return@observe
                    }
                }
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                // An empty page finishes load more as unsuccessful.
                binding.smartRefreshLayout.finishLoadMore(false)
            }
        }

        viewModel.finishRefreshEvent.observe(viewLifecycleOwner) {
            // Closes both indicators, because one event ends either a refresh or a load more.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                showLoading(true)
            } else {
                hideLoading(true)
            }
        }

        // Merges the server profile into the stored login, trimming text fields, then saves it;
        // the !! throws if no login is stored.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            handleViewStatus(it) {
                val loginBean = LoginStorage.getLoginBean()
                loginBean?.user_info?.broker_id = it.broker_id.trimOrEmpty()
                loginBean?.user_info?.avatar = it.avatar.trimOrEmpty()
                loginBean?.user_info?.name = it.bdm_name.trimOrEmpty()
                loginBean?.user_info?.type_tag = it.type_tag
                LoginStorage.saveLogin(loginBean!!)
                userTitleAdapter.submitList(listOf(loginBean.user_info))
            }
        }

        // Broker picked in the select-broker dialog: its id drives brokerIdFlow and the title
        // keeps the stored total count.
        observeSavedState<DevManagerMyBrokerListBean.MyBrokerInfoBean>("result_broker")?.observe(
            viewLifecycleOwner
        ) {
            viewModel.setBrokerInfo(it.broker_id)
            viewModel.setBrokerTitle(DevManagerWorkBenchBrokerTitle(index, it, false))
        }

        observeSavedState<ServiceDataReportTitle>("result_service_data_filter")?.observe(
            viewLifecycleOwner
        ) {
            // Replaces the report filter with the custom range and reloads the report; the header
            // follows when the result arrives.
            filter = it
            viewModel.setDateAndVisibleResult(filter.startTime, filter.endTime)
        }

        observeSavedState<BusinessDynamicTitle>("result_data_business_dynamic_filter")?.observe(
            viewLifecycleOwner
        ) {
            // Dialog result replaces title; handleTimeRange sets the range only for dataType 1 to
            // 3 before reloading from the first page.
            title = it
            handleTimeRange()
            viewModel.getBusinessDynamic(title, isRefresh = true)
        }
    }

    /**
     * The binding survives view destruction, so initView runs only on first inflation, while
     * observers are registered again for each new view lifecycle owner.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentDevMangerWorkbenchBinding.inflate(inflater, container, false)
            initView()
        }
        initObserver()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the three result keys that initObserver observes when the view is destroyed.
        removeSavedState("result_broker")
        removeSavedState("result_service_data_filter")
        removeSavedState("result_data_business_dynamic_filter")
    }
}
