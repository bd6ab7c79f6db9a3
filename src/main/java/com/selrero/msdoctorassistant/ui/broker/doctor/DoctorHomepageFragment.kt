/*
 * Shows one doctor's homepage: profile and certification status, pending to-do counts, a
 * service-data report with a date filter, and a list of business or dapp dynamics with its own
 * filter. Every request is keyed by the navigation args doctorId, identifyCode and avatarUrl.
 * initViews builds the adapters and sends the first requests. The results return through LiveData
 * observed in observeDoctorViewModels and observeViewModels, which fill the binding and submit
 * lists. Two mutable filter objects, serviceDataReportTitle and businessDynamicTitle, are shared
 * by click callbacks, the filter dialog, the filter-screen result and the list observers. The
 * binding is inflated once and kept, while observers are attached again on every onCreateView.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import account.AccountManager

import adapter.BusinessDynamicAdapter
import adapter.BusinessDynamicTitleAdapter
import adapter.DynamicAdapter
import adapter.EmptyViewAdapter
import adapter.PageAdapter
import adapter.ServiceDataReportFilterAdapter

import com.blankj.utilcode.util.TimeUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.EmptyViewBean
import com.selrero.msdoctorassistant.entity.RefreshBindDoctor
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel
import com.selrero.msdoctorassistant.ui.dialog.BusinessDynamicFilterDialogFragment
import com.selrero.msdoctorassistant.ui.mydrugs.MyPharmacyActivity
import com.selrero.msdoctorassistant.ui.register.PatientReportActivity
import com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel
import com.selrero.msdoctorassistant.ui.web.WebFragment

import common.BaseFragment
import common.DoctorHomepageArgs
import common.HomepageNavDirections

import config.UrlConfig

import dagger.hilt.android.AndroidEntryPoint

import databinding.DoctorHomepageBinding

import dialog.JurisdictionDialogFragment
import dialog.ServiceDataNavDirections

import ext.handle
import ext.orDefault
import ext.setColorBg

import ktx.dismissLoadingDialog
import ktx.setupToolbarWithBack
import ktx.showLoadingDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import util.DateUtil
import util.DialogHelper
import util.ImageLoader
import util.ToastUtil
import util.throttleClick

/**
 * 医生主页Fragment
 */
@AndroidEntryPoint
class DoctorHomepageFragment : BaseFragment() {

    /**
     * Non-null view of binding0; reading it before onCreateView has inflated the layout throws a
     * NullPointerException, so only code reached from onCreateView or later may use it.
     */
    private val binding: DoctorHomepageBinding get() = binding0!!
    /**
     * Set only when doctorDetailStatus reports success; the pharmacy and call buttons check
     * isInitialized and show a toast instead of using it while the detail has not loaded.
     */
    private lateinit var mDoctorDetailBean: DoctorDetailBean

    private val doctorViewModel: BrokerDoctorHomepageViewModel by viewModels()
    private val workbenchViewModel: BrokerWorkbenchViewModel by viewModels()
    private val todoViewModel: TodoListViewModel by viewModels()

    private val args by navArgs<DoctorHomepageArgs>()
    private val pageAdapter by lazy { PageAdapter() }
    /**
     * Separate from pageAdapter: this one is built with true, fills rvWaitProcess with to-do
     * cards, and is assigned in initViews because it needs the inflated binding.
     */
    private lateinit var mWaitAdapter: PageAdapter
    private val dynamicAdapter by lazy { DynamicAdapter() }

    /**
     * Current service-report filter. Filter clicks replace it, pull-to-refresh resets it to a
     * fresh default, and the filter-screen result overwrites it; the serviceData observer submits
     * it as the header row.
     */
    private var serviceDataReportTitle = ServiceDataReportTitle()

    private lateinit var mServiceDataReportFilterAdapter: ServiceDataReportFilterAdapter

    private val emptyViewAdapter by lazy { EmptyViewAdapter() }
    private val businessDynamicAdapter by lazy { BusinessDynamicAdapter() }
    private lateinit var mBusinessDynamicTitleAdapter: BusinessDynamicTitleAdapter
    /**
     * Current dynamics filter: dynamicType picks which list is loaded and which observer renders
     * it, and dataType picks the date range in updateDateRange.
     */
    private var businessDynamicTitle = BusinessDynamicTitle()

    /**
     * Created with the fragment rather than the view, so the same instance, and the adapters added
     * to it in initViews, are reused whenever the kept binding is shown again.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().v(this)
    }

    /**
     * Because initViews only runs on first inflation, adapters, click listeners and the first
     * network requests are not repeated when the fragment returns from the back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 视图只创建一次，返回时复用
        if (binding0 == null) {
            binding0 = DoctorHomepageBinding.inflate(inflater, container, false)
            initViews()
            bindClickListeners()
        }
        // Runs on every call, outside the null check, because viewLifecycleOwner is new for each
        // view lifecycle and the observers registered with the previous one are removed when that
        // lifecycle is destroyed.
        observeDoctorViewModels()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the same result key that observeViewModels observes, before the next onCreateView
        // registers a fresh observer on it.
        removeFragmentResult("result_service_data_filter")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().A(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshBindDoctor) {
        // Delivered on the main thread (ThreadMode.MAIN), and refetches only the doctor detail;
        // the reports and dynamics are left as they are.
        doctorViewModel.getDoctorDetail(args.doctorId, args.identifyCode)
    }

    private fun bindClickListeners() = binding.run {
        tvInquirySettings.throttleClick {
            findNavController().navigate(HomepageNavDirections.actionToInquirySettings(args.doctorId))
        }

        tvDoctorDrugstore.throttleClick {
            // Guards against a click before the detail request has succeeded, because reading an
            // uninitialised lateinit property throws.
            if (!::mDoctorDetailBean.isInitialized) {
                ToastUtil.show("页面加载失败")
                return@throttleClick
            }
            val bean = mDoctorDetailBean
            // Avatar, name and store id come from the loaded detail, while the doctor id comes
            // from the navigation args; store_id and name fall back to an empty string when null.
            MyPharmacyActivity.start(
                requireContext(),
                "1",
                false,
                args.doctorId,
                bean.auth.avatar,
                bean.basic.name.orEmpty(),
                bean.basic.store_id.orEmpty(),
                bean
            )
        }

        tvMaterialPrint.throttleClick {
            // The path ends with the query key, and openWebUrl appends doctorId after
            // UrlConfig.getH5Url, so doctor 42 gives the returned URL followed by 42.
            openWebUrl("material_printing?doctor_id=")
        }

        tvReportSet.throttleClick {
            PatientReportActivity.start(requireContext(), args.doctorId)
        }

        tvOpen.throttleClick {
            // Reveals layoutUnbind and hides the tvOpen button itself, so this click works only
            // once per view.
            layoutUnbind.visibility = View.VISIBLE
            tvOpen.visibility = View.GONE
        }

        rtvCall.throttleClick {
            if (!::mDoctorDetailBean.isInitialized) {
                ToastUtil.show("页面加载失败")
                return@throttleClick
            }
            // The call request is sent only after the user confirms, and the callStatus observer
            // then shows the loading dialog and the connecting toast.
            DialogHelper.showConfirmDialog(
                requireActivity(),
                content = "您确定要向医生拨打电话吗？",
                positiveText = "现在拨打",
                negativeText = "取消"
            ) {
                doctorViewModel.callDoctor(args.doctorId, args.identifyCode)
            }
        }

        tvViewDoctorData.throttleClick { }
    }

    private fun initViews() {
        setupToolbarWithBack("医生主页", backIcon = R.drawable.ic_white_black, onBack = {
            onBackPressed()
            findNavController().m0()
        })
        // Uses the same role-0 test as isBroker below, so the broker section and the to-do request
        // appear together.
        binding.llBroker.isVisible = AccountManager.getLoginInfo()?.user_info?.current_role == 0
        // First detail request, sent before the adapters exist; the result is bound later by the
        // observer registered in onCreateView.
        doctorViewModel.getDoctorDetail(args.doctorId, args.identifyCode)
        mWaitAdapter = PageAdapter(true)
        binding.rvWaitProcess.adapter = mWaitAdapter

        // Each tap stores a copy of the clicked header in serviceDataReportTitle, sets a dateType
        // code for the tapped view, and requests the report with that code as the first argument.
        mServiceDataReportFilterAdapter = ServiceDataReportFilterAdapter { view, data, position ->
            serviceDataReportTitle = data.copy()
            when (view.id) {
                R.id.iv_close_filter_time -> {
                    // Clearing the time filter uses the same code, 1, as tv_today and as the first
                    // load in initViews.
                    serviceDataReportTitle.dateType = 1
                    workbenchViewModel.getReportList(1, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
                }
                R.id.tv_all_time -> {
                    serviceDataReportTitle.dateType = 7
                    // Only this branch passes explicit start and end times: a fixed start of
                    // 1979-01-01 and today as the end.
                    serviceDataReportTitle.startTime = "1979-01-01"
                    serviceDataReportTitle.endTime = DateUtil.getToday()
                    workbenchViewModel.getReportList(
                        7,
                        serviceDataReportTitle.startTime,
                        serviceDataReportTitle.endTime,
                        doctorId = args.doctorId,
                        storeId = args.identifyCode,
                        avatarUrl = args.avatarUrl
                    )
                }

                R.id.tv_this_month -> {
                    serviceDataReportTitle.dateType = 3
                    workbenchViewModel.getReportList(3, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
                }

                R.id.tv_this_week -> {
                    serviceDataReportTitle.dateType = 2
                    workbenchViewModel.getReportList(2, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
                }

                R.id.tv_this_year -> {
                    serviceDataReportTitle.dateType = 5
                    workbenchViewModel.getReportList(5, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
                }

                R.id.tv_today -> {
                    serviceDataReportTitle.dateType = 1
                    workbenchViewModel.getReportList(1, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
                }

                else -> {
                    // Any other view opens the filter screen with the current dateType; the choice
                    // returns through the result_service_data_filter observer in
                    // observeViewModels.
                    findNavController().navigate(ServiceDataNavDirections.actionToServiceDataFilter(serviceDataReportTitle.dateType))
                }
            }
        }

        // Works like the report filter: the tapped header is copied into businessDynamicTitle,
        // changed according to the view, and page 1 of the matching list is reloaded.
        mBusinessDynamicTitleAdapter = BusinessDynamicTitleAdapter { view, data ->
            businessDynamicTitle = data.copy()
            when (view.id) {
                R.id.iv_close_filter_time -> {
                    // Keeps only the current dynamicType and resets every other field to its
                    // default; updateDateRange is not called here, so the times stay as the
                    // default object sets them.
                    businessDynamicTitle = BusinessDynamicTitle(dynamicType = businessDynamicTitle.dynamicType)
                    loadDynamicList(1)
                }

                R.id.tv_one_month -> {
                    businessDynamicTitle.dataType = 1
                    updateDateRange()
                    loadDynamicList(1)
                }

                R.id.tv_three_month -> {
                    businessDynamicTitle.dataType = 2
                    updateDateRange()
                    loadDynamicList(1)
                }

                R.id.tv_one_year -> {
                    businessDynamicTitle.dataType = 3
                    updateDateRange()
                    loadDynamicList(1)
                }

                R.id.tv_all_time -> {
                    businessDynamicTitle.dataType = 5
                    updateDateRange()
                    loadDynamicList(1)
                }

                R.id.layout_filter -> {
                    showFilterDialog()
                }

                R.id.tv_business -> {
                    // Switching between business (0) and report (1) dynamics also resets dataType
                    // to 3, so the new list starts with the one-year range from updateDateRange.
                    businessDynamicTitle.dynamicType = 0
                    businessDynamicTitle.dataType = 3
                    updateDateRange()
                    loadDynamicList(1)
                }

                R.id.tv_report -> {
                    businessDynamicTitle.dynamicType = 1
                    businessDynamicTitle.dataType = 3
                    updateDateRange()
                    loadDynamicList(1)
                }

                else -> {
                    // Any other view id keeps the copied filter as it is and only recomputes the
                    // dates from its dataType before reloading.
                    updateDateRange()
                    loadDynamicList(1)
                }
            }
        }

        concatAdapter.d(mServiceDataReportFilterAdapter)
        concatAdapter.d(pageAdapter)
        concatAdapter.d(mBusinessDynamicTitleAdapter)
        concatAdapter.d(businessDynamicAdapter)
        concatAdapter.d(dynamicAdapter)
        concatAdapter.d(emptyViewAdapter)
        binding.rvDynamic.run {
            adapter = concatAdapter
            itemAnimator = null
        }

        // The activity?.let guard means a click while the fragment is detached does nothing.
        binding.rlTeam.throttleClick {
            activity?.let {
                JurisdictionDialogFragment().A(it.supportFragmentManager, "JurisdictionDialogFragment")
            }
        }

        val isBroker = AccountManager.getLoginInfo()?.user_info?.current_role == 0

        if (isBroker) {
            todoViewModel.getTodoList(args.doctorId, args.identifyCode)
        }
        // First report load uses code 1 with no explicit dates, and the first dynamics load uses
        // page 1 under the default businessDynamicTitle.
        workbenchViewModel.getReportList(1, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)
        loadDynamicList(1)
        binding.refreshLayout.m { loadDynamicList(2) }
        // This lambda reloads everything: the doctor detail, the report under a fresh default
        // filter, and the dynamics under a fresh default filter with page 0.
        binding.refreshLayout.W {
            doctorViewModel.getDoctorDetail(args.doctorId, args.identifyCode)

            serviceDataReportTitle = ServiceDataReportTitle()
            workbenchViewModel.getReportList(serviceDataReportTitle.dateType, doctorId = args.doctorId, storeId = args.identifyCode, avatarUrl = args.avatarUrl)

            businessDynamicTitle = BusinessDynamicTitle()
            loadDynamicList(0)
        }
    }

    /**
     * Fills startTime and endTime from dataType: 1, 2 and 3 start one month, three months and one
     * year back, and 5 starts at a fixed date; all four end today. Any other dataType leaves both
     * times unchanged, so tv_three_month (2) gives a range from getThreeMonthAgoDate to
     * getCurrentDate.
     */
    private fun updateDateRange() {
        when (businessDynamicTitle.dataType) {
            1 -> {
                businessDynamicTitle.startTime = DateUtil.getOneMonthAgoDate()
                businessDynamicTitle.endTime = DateUtil.getCurrentDate()
            }

            2 -> {
                businessDynamicTitle.startTime = DateUtil.getThreeMonthAgoDate()
                businessDynamicTitle.endTime = DateUtil.getCurrentDate()
            }

            3 -> {
                businessDynamicTitle.startTime = DateUtil.getOneYearAgoDate()
                businessDynamicTitle.endTime = DateUtil.getCurrentDate()
            }

            // Same fixed start date that the report filter's all-time branch uses.
            5 -> {
                businessDynamicTitle.startTime = "1979-01-01"
                businessDynamicTitle.endTime = DateUtil.getCurrentDate()
            }
        }
    }

    /**
     * Calls observeViewModels at the end, so one call from onCreateView registers every observer
     * in the fragment.
     */
    private fun observeDoctorViewModels() {
        doctorViewModel.doctorDetailStatus.observe(viewLifecycleOwner) {
            // The bean is stored before binding so the click handlers can use it from then on;
            // each later success replaces both.
            handle(it, onSuccess = { bean ->
                mDoctorDetailBean = bean
                bindDoctorDetail(bean)
            })
        }

        // onLoading and onFinish pair the loading dialog around the call request, and the success
        // toast appears only after it completes.
        doctorViewModel.callStatus.observe(viewLifecycleOwner) {
            handle(
                it,
                onLoading = {
                    showLoadingDialog()
                },
                onFinish = {
                    dismissLoadingDialog()
                },
                onSuccess = {
                    ToastUtil.show("正在为您接通...请稍后")
                }
            )
        }

        observeViewModels()
    }

    @SuppressLint("SetTextI18n")
    private fun bindDoctorDetail(bean: DoctorDetailBean) = binding.run {
        bean.basic.run {
            tvName.text = "$name  $title"
            tvHospital.text = hospital

            // Prefers skid_text and falls back to kid_text when skid_text is null or empty.
            tvDepartment.text = if (!TextUtils.isEmpty(skid_text)) skid_text else kid_text
        }

        bean.auth.run {
            ImageLoader.loadNetWorkImageSizeFromAvatar(rivProfile, avatar)
        }

        bean.pharmacy.run {
            tvPharmacyName.text = bean.pharmacy.pharmacy_name.orDefault()
            tvPharmacyAddress.text = pharmacy_address.orDefault()

            tvPharmacyType.text = pharmacy_type_name.orDefault()
        }

        bean.info.run {
            // Visible only when the autonym status is 2, so other statuses hide it on every
            // rebind.
            tvSubscribe.isVisible = isAutonymAuthAlias() == "2"
            if (scheme_status == "2") {
                tvTagVerifyQualify.setColorBg(R.color.color_FA6400)
                tvTagVerifyQualify.text = "方案医生"
                tvTagVerifyQualify.isVisible = true
            }
            // Checked after the scheme status, so when both are 2 the qualification text and blue
            // background win. Neither block hides the tag, so it keeps its earlier state when both
            // fail.
            if (isHospitalAuthAlias() == "2") {
                tvTagVerifyQualify.setColorBg(R.color.color_448AFF)
                tvTagVerifyQualify.text = "资质认证"
                tvTagVerifyQualify.isVisible = true
            }

            // Hidden first and shown again only for status 2, so a rebind with another status does
            // not leave a stale timestamp visible.
            layoutRealName.isGone = true
            when (isAutonymAuthAlias()) {
                "0" -> {
                    tvRealNameResult.text = "未提交"
                }

                "1" -> {
                    tvRealNameResult.text = "已提交待审核"
                }

                "2" -> {
                    tvRealNameResult.text = "已认证"
                    // The stored time is in seconds and is multiplied by 1000 for millis2String;
                    // for example, 60 becomes 60000 ms. A non-numeric value becomes 0 and formats
                    // as the epoch.
                    tvRealNameTime.text = TimeUtils.millis2String((autonym_auth_time.toLongOrNull()
                        ?: 0L) * 1000L, "yyyy/MM/dd HH:mm:ss")
                    layoutRealName.isVisible = true
                }

                "3" -> {
                    tvRealNameResult.text = "审核未通过"
                }
            }

            layoutQualify.isGone = true
            when (isHospitalAuthAlias()) {
                "0" -> {
                    tvQualifyResult.text = "未提交"
                }

                "1" -> {
                    tvQualifyResult.text = "已提交待审核"
                }

                "2" -> {
                    tvQualifyResult.text = "已认证"
                    tvQualifyTime.text = TimeUtils.millis2String(
                        (hospital_auth_time.toLongOrNull()
                            ?: 0L) * 1000L, "yyyy/MM/dd HH:mm:ss"
                    )

                    layoutQualify.isVisible = true
                }

                "3" -> {
                    tvQualifyResult.text = "审核未通过"
                }
            }

            // When bind_time is null, the view keeps its previous text.
            bind_time?.let { tvBindTime.text = TimeUtils.millis2String((it.toLongOrNull() ?: 0L) * 1000L, "yyyy/MM/dd HH:mm:ss") }
        }
    }

    /**
     * dynamicType 0 requests business dynamics and any other value requests dapp dynamics; the
     * page number is passed through unchanged (1 from filter changes, 2 from the m callback, 0
     * from the W callback).
     */
    private fun loadDynamicList(page: Int) {
        // 角色5不按标识码筛选
        if (businessDynamicTitle.dynamicType == 0) {
            workbenchViewModel.getBusinessDynamicList(
                businessDynamicTitle,
                page,
                storeId = if (AccountManager.getLoginInfo()?.user_info?.current_role == 5) "" else args.identifyCode,
                doctorId = args.doctorId
            )
        } else {
            workbenchViewModel.getDappDynamicList(
                businessDynamicTitle,
                page,
                storeId = if (AccountManager.getLoginInfo()?.user_info?.current_role == 5) "" else args.identifyCode,
                doctorId = args.doctorId
            )
        }
    }

    private fun observeViewModels() {
        // Builds one card per to-do type, then keeps only cards whose count parses to a positive
        // integer.
        todoViewModel.todoListStatus.observe(viewLifecycleOwner) {
            handle(
                it,
                onSuccess = { data ->
                    val cardList = mutableListOf<ServiceDataReportItem>().apply {
                        // The test passes when the count is null or non-zero. A null count is
                        // added as "null", which toIntOrNull cannot parse, so the filter below
                        // treats it as 0 and drops it; a count of 3 survives.
                        if (data.prescription_num?.let { data.prescription_num != 0 } != false) {
                            add(
                                ServiceDataReportItem(
                                    title = "复诊待开方",
                                    num = "${data.prescription_num}"
                                )
                            )
                        }
                        if (data.service_pack_num?.let { data.service_pack_num != 0 } != false) {
                            add(
                                ServiceDataReportItem(
                                    title = "服务套餐待确认",
                                    num = "${data.service_pack_num}"
                                )
                            )
                        }
                        if (data.consult_num?.let { data.consult_num != 0 } != false) {
                            add(
                                ServiceDataReportItem(
                                    title = "问诊待处理",
                                    num = "${data.consult_num}"
                                )
                            )
                        }
                        if (data.team_recipe_num?.let { data.team_recipe_num != 0 } != false) {
                            add(
                                ServiceDataReportItem(
                                    title = "团队处方待确认",
                                    num = data.team_recipe_num.toString()
                                )
                            )
                        }
                        if (data.team_invite_num?.let { data.team_invite_num != 0 } != false) {
                            add(
                                ServiceDataReportItem(
                                    title = "团队邀请待确认",
                                    num = data.team_invite_num.toString()
                                )
                            )
                        }
                    }.filter {
                        (it.num.toIntOrNull() ?: 0) > 0
                    }
                    if (cardList.isEmpty()) return@handle
                    if (cardList.isNotEmpty()) {
                        // When every count filters out, the observer returns before this point, so
                        // layoutWaitProcess is never hidden here.
                        mWaitAdapter.submitList(cardList)
                        binding.layoutWaitProcess.isVisible = true
                    }
                }
            )
        }

        // The header row is submitted only for a non-empty report; for an empty one the header
        // adapter keeps its previous list, while pageAdapter always receives the new data.
        workbenchViewModel.serviceData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                mServiceDataReportFilterAdapter.submitList(listOf(serviceDataReportTitle))
            }
            pageAdapter.submitList(it)
        }

        // Ignored while dapp dynamics (type 1) are selected, so a late business response cannot
        // overwrite the dapp list.
        workbenchViewModel.businessDynamicList.observe(viewLifecycleOwner) { list ->
            if (businessDynamicTitle.dynamicType == 1) return@observe
            // An empty or null result shows a single empty-view row and calls x0(false); otherwise
            // the empty row is cleared and x0(true) is called.
            val listData = if (list.isNullOrEmpty()) {
                binding.refreshLayout.x0(false)
                listOf(EmptyViewBean("暂无业务数据"))
            } else {
                binding.refreshLayout.x0(true)
                emptyList()
            }
            emptyViewAdapter.submitList(listData)
            // Clears the dapp section so only one of the two dynamic lists is ever shown in
            // rvDynamic.
            dynamicAdapter.submitList(emptyList())
            businessDynamicAdapter.submitList(list)
            mBusinessDynamicTitleAdapter.submitList(listOf(businessDynamicTitle))
            if (list.isNotEmpty()) {
                // Reads businessDynamicCount with !!, so that count must already hold a value when
                // a non-empty list arrives. For example, totalcount 10 with 20 items calls C and
                // returns; totalcount 20 with 20 items goes on to b(false).
                if (workbenchViewModel.businessDynamicCount.value!!.totalcount < list.size) {
                    binding.refreshLayout.C()
                    return@observe
                }
            }
            binding.refreshLayout.b(false)
        }

        // Mirror of the business observer for dapp dynamics, skipped while dynamicType is 0, with
        // the business section cleared instead.
        workbenchViewModel.dappDynamicList.observe(viewLifecycleOwner) { list ->
            if (businessDynamicTitle.dynamicType == 0) return@observe
            val listData = if (list.isNullOrEmpty()) {
                binding.refreshLayout.x0(false)
                listOf(EmptyViewBean("暂无报到动态"))
            } else {
                binding.refreshLayout.x0(true)
                emptyList()
            }
            emptyViewAdapter.submitList(listData)
            dynamicAdapter.submitList(list)
            businessDynamicAdapter.submitList(emptyList())
            mBusinessDynamicTitleAdapter.submitList(listOf(businessDynamicTitle))
            if (list.isNotEmpty()) {
                if (workbenchViewModel.dappDynamicCount.value!!.totalcount < list.size) {
                    binding.refreshLayout.C()
                    return@observe
                }
            }
            binding.refreshLayout.b(false)
        }

        workbenchViewModel.reportDataLoaded.observe(viewLifecycleOwner) {
            binding.refreshLayout.T()
            binding.refreshLayout.g()
        }

        workbenchViewModel.isLoading.observe(viewLifecycleOwner) {
            // Passes true to both calls, so each loading state maps directly to one BaseFragment
            // call.
            if (it) showLoading(true) else hideLoading(true)
        }

        // The filter screen's returned header replaces serviceDataReportTitle, and its dateType,
        // startTime and endTime are sent unchanged; when getFragmentResult returns null, no
        // observer is registered.
        getFragmentResult<ServiceDataReportTitle>("result_service_data_filter")?.observe(viewLifecycleOwner) {
            serviceDataReportTitle = it
            workbenchViewModel.getReportList(
                serviceDataReportTitle.dateType,
                serviceDataReportTitle.startTime,
                serviceDataReportTitle.endTime,
                doctorId = args.doctorId,
                storeId = args.identifyCode,
                avatarUrl = args.avatarUrl
            )
        }
    }

    /**
     * Declared as a field so the inflated binding survives between views; no code here sets it
     * back to null, which keeps the onCreateView null check from inflating again.
     */
    private var binding0: DoctorHomepageBinding? = null

    /**
     * Appends doctorId after the returned URL, so the path passed in must already end where the id
     * belongs.
     */
    private fun openWebUrl(url: String) {
        WebFragment.start(this, UrlConfig.getH5Url(url) + args.doctorId)
    }

    /**
     * 显示业务动态筛选对话框
     */
    private fun showFilterDialog() {
        // The dialog starts from the current filter; on confirm, its result replaces
        // businessDynamicTitle, the dates are recomputed from the new dataType, and page 1 is
        // reloaded.
        val dialog = BusinessDynamicFilterDialogFragment(businessDynamicTitle).apply {
            setOnConfirmListener { data ->
                // 更新筛选条件并重新加载数据
                businessDynamicTitle = data
                updateDateRange()
                loadDynamicList(1)
            }
        }
        // When the fragment is not attached to an activity, the dialog is built but never given a
        // fragment manager.
        activity?.let {
            dialog.A(it.supportFragmentManager, "MyDoctorFilterDialogFragment")
        }
    }
}
