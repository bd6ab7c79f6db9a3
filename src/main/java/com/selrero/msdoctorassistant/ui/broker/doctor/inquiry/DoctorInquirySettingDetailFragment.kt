/*
 * Shows and edits one consultation service's settings for a doctor (picture-text, telephone or
 * video, chosen by args.type), loaded once through the view model when the view is first built.
 * Each edit to the on/off switch, price, daily order cap or call-back time slot is first recorded
 * in the matching pending holder (ConsultConfig, TelephoneConfig or VideoConfig) and then sent
 * with a view-model save call. When that save's success status arrives, the observer copies the
 * pending value into viewModel.inquirySettingsBean, resets the holder and redraws through
 * applySettings. Pickers are reached in two steps: a click asks the view model for the option
 * list, and that list's observer navigates with the current value preselected. The picked value
 * comes back as a saved-state result and starts a save, so clicks and handlers always read the
 * bean as it stood after the last load or save.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.InquirySettingsBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.web.WebFragment
import app.ext.MoneyFormat
import status.ViewStatusHandler
import app.config.UrlConfig
import app.binding.DoctorInquirySettingBinding
import dagger.hilt.android.AndroidEntryPoint
import base.BaseDoctorFragment
import base.InquiryNavDirections
import base.InquirySettingArgs
import util.DialogHelper
import util.ToastUtil

@AndroidEntryPoint
class DoctorInquirySettingDetailFragment : BaseDoctorFragment() {

    /**
     * Supplies doctorToken and type; type is compared with the companion codes in every branch,
     * and a value matching none of them leaves most handlers doing nothing.
     */
    private val args by navArgs<InquirySettingArgs>()
    private val viewModel by viewModels<DoctorInquirySettingDetailViewModel>()
    private var _binding: DoctorInquirySettingBinding? = null
    /**
     * Non-null accessor that throws if used before the first inflation in onCreateView; since
     * _binding is never cleared, it stays valid for the fragment's whole life.
     */
    private val binding get() = _binding!!

    /**
     * Pending edit for the picture-text service: a non-empty field marks what the next successful
     * save should copy into the bean, and an empty string means no pending change.
     */
    val consultState by lazy { ConsultConfig() }
    /**
     * Pending edit for the telephone service, with the same empty-string convention as
     * consultState plus order cap and time slot fields.
     */
    val telephoneState by lazy { TelephoneConfig() }
    /**
     * Pending edit for the video service, with the same fields and conventions as telephoneState.
     */
    val videoState by lazy { VideoConfig() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once and is not set back to null in onDestroyView. When the
        // view is recreated, the existing root is reused, so data loading, click listeners and the
        // observers are not repeated: the observers live as long as the fragment, so coming back
        // from a picker replays no list that would open the picker again, and the pickers' results
        // stay in this entry's saved state, where those observers watch them.
        if (_binding == null) {
            _binding = DoctorInquirySettingBinding.inflate(inflater, container, false)
            loadInitialData()
            setupClickListeners()
            observeViewModel()
        }
        return binding.root
    }

    private fun loadInitialData() {
        // The token is put on the view model before loading starts, and bindTypeLayout sets the
        // type's static texts at once, without waiting for the loaded data.
        applyLightStatusBar()
        viewModel.doctorToken = args.doctorToken
        viewModel.loadInquirySettings(args.doctorToken)
        bindTypeLayout()
    }

    /**
     * Returns true when the current type's service is switched off, meaning its flag is anything
     * but "1"; the order cap and time slot clicks use it to refuse work. Unknown types return
     * false, so nothing is blocked for them.
     */
    private fun isOpenRequired(): Boolean {
        return when (args.type) {
            TELEPHONE_TYPE -> {
                viewModel.inquirySettingsBean.is_telephone_diagnosis != "1"
            }

            GRAPHIC_TYPE -> {
                viewModel.inquirySettingsBean.is_consult_fee != "1"
            }

            VIDEO_TYPE -> {
                viewModel.inquirySettingsBean.is_video_power != "1"
            }

            else -> {
                false
            }
        }
    }

    private fun observeViewModel() {
        // All observers use the fragment itself as lifecycle owner, matching the binding that is
        // kept across view recreation.
        viewModel.getInquirySettingState().observe(this) {
            observeSettings(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getImageTextSettingState().observe(this) {
            observeConsultFee(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getPhoneSettingState().observe(this) {
            observeTelephoneSettings(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getVideoSettingState().observe(this@DoctorInquirySettingDetailFragment) {
            observeVideoSettings(this@DoctorInquirySettingDetailFragment, it)
        }

        // These three lists are the price options; each observer navigates to the fee picker for
        // its own service, and only the list requested by the current type's price click is
        // loaded.
        viewModel.getImageTextPriceState().observe(this) {
            observeConsultFeeNav(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getPhonePriceState().observe(this) {
            observeTelephoneFeeNav(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getVideoPriceState().observe(this) {
            observeVideoFeeNav(this@DoctorInquirySettingDetailFragment, it)
        }

        viewModel.getOrderNumState().observe(this) {
            observeOrderNav(this@DoctorInquirySettingDetailFragment, it)
        }

        // Whatever text this source emits is treated as a new daily order cap for telephone or
        // video and saved at once.
        viewModel.getPriceTipText().observe(this) {
            observeMaxOrderInput(this@DoctorInquirySettingDetailFragment, it)
        }

        viewModel.getTimeSlotState().observe(this) {
            observeTimeSlotNav(this@DoctorInquirySettingDetailFragment, it)
        }
        viewModel.getToastMessage().observe(this) {
            observeToast(it)
        }


        // 处理返回数据
        observeSavedState<String>("result_price")?.observe(this) {
            observePriceResult(this@DoctorInquirySettingDetailFragment, it)
        }
        //每日最多接单数返回数据
        observeSavedState<String>("result_max_order")?.observe(this) {
            observeMaxOrderResult(this@DoctorInquirySettingDetailFragment, it)
        }
        //回电时间段返回数据
        observeSavedState<String>("result_time_slot")?.observe(this) {
            observeTimeSlotResult(this@DoctorInquirySettingDetailFragment, it)
        }
    }

    //跳转到回电时间设置页
    private fun observeTimeSlotNav(
        fragment: DoctorInquirySettingDetailFragment,
        viewStatus: ViewStatus<List<String>>
    ) {
        // Takes the stored window for the current type so the picker opens on it; picture-text has
        // no call-back time and passes empty strings.
        ViewStatusHandler.handle(fragment, viewStatus, onSuccess = { data: List<String> ->
            val (started, ended) = when (args.type) {
                TELEPHONE_TYPE -> viewModel.inquirySettingsBean.telephone_started_at to viewModel.inquirySettingsBean.telephone_ended_at
                VIDEO_TYPE -> viewModel.inquirySettingsBean.video_started_at to viewModel.inquirySettingsBean.video_ended_at
                else -> "" to ""
            }
            findNavController().navigate(
                InquiryNavDirections.actionTimeSlot(
                    timeRange = data.toTypedArray(),
                    type = args.type,
                    startTime = started,
                    endTime = ended
                )
            )
        })
    }

    //toast
    private fun observeToast(toastMessage: String?) {
        // Null or empty messages are ignored, so an empty emission shows nothing.
        if (!toastMessage.isNullOrEmpty()) ToastUtil.show(toastMessage)
    }

    private fun observePriceResult(fragment: DoctorInquirySettingDetailFragment, price: String?) {
        // Only non-empty results are handled. The pending price is set before the save so the
        // success observer knows which bean field to update; picture-text saves through
        // saveImageTextSetting, the others through their own save call with only the price named.
        if (!price.isNullOrEmpty()) when (args.type) {
            GRAPHIC_TYPE -> {
                consultState.price = price
                viewModel.saveImageTextSetting(price = price)
            }

            TELEPHONE_TYPE -> {
                telephoneState.price = price
                viewModel.savePhonePrice(price = price)
            }

            VIDEO_TYPE -> {
                videoState.price = price
                viewModel.saveVideoPrice(price = price)
            }
        }
    }


    private fun observeMaxOrderResult(
        fragment: DoctorInquirySettingDetailFragment,
        maxOrder: String?
    ) {
        // Picture-text has no order cap, so a result arriving for that type is ignored.
        if (!maxOrder.isNullOrEmpty()) when (args.type) {
            TELEPHONE_TYPE -> {
                telephoneState.maxOrderNumber = maxOrder
                viewModel.savePhonePrice(maxOrderNumber = maxOrder)
            }

            VIDEO_TYPE -> {
                videoState.maxOrderNumber = maxOrder
                viewModel.saveVideoPrice(maxOrderNumber = maxOrder)
            }
        }
    }


    private fun observeTimeSlotResult(
        fragment: DoctorInquirySettingDetailFragment,
        intervalTime: String?
    ) {
        if (!intervalTime.isNullOrEmpty()) {
            // The result is expected in start-end form: "09:00-18:00" gives time[0] = "09:00" and
            // time[1] = "18:00", which fill both pending fields and the save call.
            val time = intervalTime.split("-")
            when (args.type) {
                TELEPHONE_TYPE -> {
                    telephoneState.startedAt = time[0]
                    telephoneState.endAt = time[1]
                    viewModel.savePhonePrice(startedAt = time[0], endedAt = time[1])
                }

                VIDEO_TYPE -> {
                    videoState.startedAt = time[0]
                    videoState.endAt = time[1]
                    viewModel.saveVideoPrice(startedAt = time[0], endedAt = time[1])
                }
            }
        }
    }

    private fun updateCheckIcon(status: String) {
        // Exactly "1" shows the pressed icon; any other value, including empty, shows the normal
        // one.
        binding.ivSwitchStatus.setImageResource(
            if (status == "1") R.drawable.ic_new_msg_check_press else R.drawable.ic_new_msg_check_normal
        )
    }

    // ────── UI 更新 ──────
    @SuppressLint("SetTextI18n")
    fun applySettings(bean: InquirySettingsBean) {
        // Keeps the shown bean on the view model, so clicks, navigation and the save observers all
        // read and mutate this same object.
        viewModel.inquirySettingsBean = bean

        when (args.type) {
            GRAPHIC_TYPE -> {
                updateCheckIcon(bean.is_consult_fee)
                // The fee string is parsed as a float: "0" or "0.00" gives 0f and shows the free
                // label, while "30" shows "¥" followed by MoneyFormat's rendering of the value.
                binding.tvPrice.text =
                    if (bean.consult_fee.toFloat() == 0f) "免费义诊" else "¥${MoneyFormat.format(MoneyFormat.toDecimal(bean.consult_fee))}"
                binding.tvServiceTime.text = "${bean.serve_detail?.pic_text?.message_number}条消息"
                binding.tvOrderText.text = MoneyFormat.textOrDefault(bean.serve_detail?.pic_text?.format_order_text, "24小时")
            }

            TELEPHONE_TYPE -> {
                updateCheckIcon(bean.is_telephone_diagnosis)
                binding.tvPrice.text =
                    if (bean.telephone_fee.toFloat() == 0f) "免费义诊" else "¥${MoneyFormat.format(MoneyFormat.toDecimal(bean.telephone_fee))}"
                // Start and end are joined with "-" so updateTimeSlotText can tell an unset window
                // ("-") from a set one.
                updateTimeSlotText("${bean.telephone_started_at}-${bean.telephone_ended_at}")
                binding.tvServiceTime.text = "${bean.serve_detail?.call?.service_time_number}分钟"
                binding.tvOrderText.text = MoneyFormat.textOrDefault(bean.serve_detail?.call?.format_order_text, "24小时")
                // An order number of "0" shows the no-limit label; any other value is shown as it
                // is.
                binding.tvMaxOrderTitle.text =
                    if (bean.telephone_order_number != "0") bean.telephone_order_number else "不限制"
            }

            VIDEO_TYPE -> {
                updateCheckIcon(bean.is_video_power)
                binding.tvPrice.text =
                    if (bean.video_fee.toFloat() == 0f) "免费义诊" else "¥${MoneyFormat.format(MoneyFormat.toDecimal(bean.video_fee))}"
                updateTimeSlotText("${bean.video_started_at}-${bean.video_ended_at}")
                // For video the order cap row is made visible here, since bindTypeLayout sets its
                // tip text but not its visibility.
                binding.layoutMaxOrder.visibility = View.VISIBLE
                binding.tvServiceTime.text = "${bean.serve_detail?.video?.service_time_number}分钟"
                binding.tvOrderText.text = MoneyFormat.textOrDefault(bean.serve_detail?.video?.format_order_text, "24小时")
                binding.tvMaxOrderTitle.text =
                    if (bean.video_order_number != "0") bean.video_order_number else "不限制"
            }
        }
    }


    /**
     * Sets titles, tips and row visibility once per view, independent of the loaded data;
     * picture-text hides both the call time and order cap rows.
     */
    private fun bindTypeLayout() {
        when (args.type) {
            GRAPHIC_TYPE -> {
                setTitleAndBack("图文咨询设置")

                binding.tvOpenService.text = "开通图文咨询服务"
                binding.tvWaitTip.text = "患者和医生均可发起聊天"
                binding.layoutCallTime.visibility = View.GONE
                binding.layoutMaxOrder.visibility = View.GONE
            }

            TELEPHONE_TYPE -> {
                setTitleAndBack("电话咨询设置")
                binding.tvOpenService.text = "开通电话咨询服务"

                binding.layoutCallTime.visibility = View.VISIBLE
                binding.tvCallTimeTitle.text = "给患者回电时间设置"
                binding.tvCallTimeTip.text = "患者购买服务后，系统将提醒患者医生将在此时间段内回拨电话通话"
                binding.layoutMaxOrder.visibility = View.VISIBLE
                binding.tvMaxOrderTip.text = "每日最多可接电话咨询单数"
                binding.tvWaitTip.text = "患者只能等待医生发起"
            }

            VIDEO_TYPE -> {
                setTitleAndBack("视频咨询设置")
                binding.tvOpenService.text = "开通视频咨询服务"


                binding.layoutCallTime.visibility = View.VISIBLE
                binding.tvCallTimeTitle.text = "给患者回视频时间设置"
                binding.tvCallTimeTip.text = "患者购买服务后，系统将提醒患者医生将在此时间段内发起视频通话"
                binding.tvMaxOrderTip.text = "每日最多可接视频咨询单数"
                binding.tvWaitTip.text = "患者只能等待医生发起"
            }
        }
    }

    private fun updateTimeSlotText(text: String) {
        // Removing every "-" tells whether anything is set: both parts empty leaves "-", which
        // becomes "" and shows the placeholder with the row hidden. "09:00-" still counts as set
        // and shows as it is.
        if (TextUtils.isEmpty(text.replace("-", ""))) {
            binding.tvCallTimeStatus.text = "请选择"
            binding.tvCallTimeStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_999
                )
            )
            binding.layoutInquiryCallTime.visibility = View.GONE
        } else {
            binding.tvCallTimeStatus.text = "已设置"
            binding.layoutInquiryCallTime.visibility = View.VISIBLE
            binding.tvCallTimeStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_222
                )
            )
            binding.tvCallTimeValue.text = text
        }
    }

    // ────── 点击事件 ──────
    private fun setupClickListeners() {
        // 价格点击
        binding.tvPrice.setNoFastClickListener {
            // A price click only requests the option list; navigation happens later in the
            // matching fee observer.
            when (args.type) {
                GRAPHIC_TYPE -> viewModel.loadImageTextPrice()
                TELEPHONE_TYPE -> viewModel.loadPhonePrice()
                VIDEO_TYPE -> viewModel.loadVideoPrice()
            }
        }

        //开关
        binding.ivSwitchStatus.setNoFastClickListener {
            // Turning off asks for confirmation first, and the pending "0" is recorded only inside
            // onConfirm, so cancelling leaves no pending change. Turning on saves at once with no
            // dialog.
            when (args.type) {
                GRAPHIC_TYPE -> {
                    if (viewModel.inquirySettingsBean.is_consult_fee == "1") {
                        // The close dialog for picture-text; on confirm the current fee is sent
                        // with the closed flag.
                        DialogHelper.showConfirm(
                            requireActivity(),
                            "",
                            "关闭服务后，患者将无法向您发起图文咨询，此操作不会影响已经生成的订单，后期您也可重新开通。是否确认关闭？",
                            null,
                            "确认",
                            "取消",
                            onConfirm = {
                                consultState.isOpen = "0"
                                viewModel.saveImageTextSetting(
                                    isOpen = "0",
                                    price = viewModel.inquirySettingsBean.consult_fee
                                )
                            })

                    } else {
                        consultState.isOpen = "1"
                        // The current fee is passed along so only the open flag changes.
                        viewModel.saveImageTextSetting(
                            isOpen = "1",
                            price = viewModel.inquirySettingsBean.consult_fee
                        )
                    }
                }

                TELEPHONE_TYPE -> {
                    if (viewModel.inquirySettingsBean.is_telephone_diagnosis == "1") {
                        DialogHelper.showConfirm(
                            requireActivity(),
                            "",
                            "关闭服务后，患者将无法向您发起电话咨询，此操作不会影响已经生成的订单，后期您也可重新开通。是否确认关闭？",
                            null,
                            "确认",
                            "取消",
                            onConfirm = {
                                telephoneState.isOpen = "0"
                                viewModel.savePhonePrice(type = "0")
                            })
                    } else {
                        telephoneState.isOpen = "1"
                        // For telephone and video the on/off value travels in the save call's type
                        // argument.
                        viewModel.savePhonePrice(type = "1")
                    }
                }

                VIDEO_TYPE -> {
                    if (viewModel.inquirySettingsBean.is_video_power == "1") {
                        DialogHelper.showConfirm(
                            requireActivity(),
                            "",
                            "关闭服务后，患者将无法向您发起视频咨询，此操作不会影响已经生成的订单，后期您也可重新开通。是否确认关闭？",
                            null,
                            "确认",
                            "取消",
                            onConfirm = {
                                videoState.isOpen = "0"
                                viewModel.saveVideoPrice(type = "0")
                            })
                    } else {
                        // 打开
                        videoState.isOpen = "1"
                        viewModel.saveVideoPrice(type = "1")
                    }
                }
            }
        }

        //点击今日可接电话下单单数
        binding.tvMaxOrderTitle.setNoFastClickListener {
            // The order cap picker opens only when the service is on; otherwise a toast is shown
            // through the view model.
            if (isOpenRequired()) {
                viewModel.showToast("请打开顶部服务开关后操作")
                return@setNoFastClickListener
            }
            viewModel.loadOrderNum()
        }

        //点击时间
        binding.tvCallTimeStatus.setNoFastClickListener {
            // The same on/off guard as the order cap click, applied before loading the time slot
            // options.
            if (isOpenRequired()) {
                viewModel.showToast("请打开顶部服务开关后操作")
                return@setNoFastClickListener
            }
            viewModel.loadTimeSlot()
        }

        //关闭时间
        binding.ivCloseInquiryCallTime.setNoFastClickListener {
            when (args.type) {
                TELEPHONE_TYPE -> {
                    // The sentinel is used instead of "" because the success observer treats "" as
                    // no pending change and needs both fields non-empty to reach the time branch;
                    // the save itself sends empty strings.
                    telephoneState.startedAt = CLEAR_VALUE
                    telephoneState.endAt = CLEAR_VALUE
                    viewModel.savePhonePrice(startedAt = "", endedAt = "")
                }

                VIDEO_TYPE -> {
                    videoState.startedAt = CLEAR_VALUE
                    videoState.endAt = CLEAR_VALUE
                    viewModel.saveVideoPrice(startedAt = "", endedAt = "")
                }
            }
        }

        binding.tvToDetails.setNoFastClickListener {
            when (args.type) {
                // Opens the explanation page whose URL UrlConfig holds under the type's key; other
                // types open nothing.
                VIDEO_TYPE -> WebFragment.open(this@DoctorInquirySettingDetailFragment, UrlConfig.get("videoServe_explain"))
                TELEPHONE_TYPE -> WebFragment.open(this@DoctorInquirySettingDetailFragment, UrlConfig.get("telephone_explain"))
                GRAPHIC_TYPE -> WebFragment.open(this@DoctorInquirySettingDetailFragment, UrlConfig.get("graphic_explain"))
            }
        }


    }


    /**
     * Navigates to the fee picker with the loaded options and the current picture-text fee as the
     * starting value.
     */
    private fun observeConsultFeeNav(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<List<String>>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: List<String> ->
            findNavController().navigate(
                InquiryNavDirections.actionFee(
                    priceRange = data.toTypedArray(),
                    inquiryFee = viewModel.inquirySettingsBean.consult_fee,
                    type = args.type
                )
            )
        })
    }

    /**
     * Same as the picture-text fee navigation, starting from the telephone fee.
     */
    private fun observeTelephoneFeeNav(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<List<String>>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: List<String> ->
            findNavController().navigate(
                InquiryNavDirections.actionFee(
                    priceRange = data.toTypedArray(),
                    inquiryFee = viewModel.inquirySettingsBean.telephone_fee,
                    type = args.type
                )
            )
        })
    }

    /**
     * Same as the picture-text fee navigation, starting from the video fee.
     */
    private fun observeVideoFeeNav(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<List<String>>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: List<String> ->
            findNavController().navigate(
                InquiryNavDirections.actionFee(
                    priceRange = data.toTypedArray(),
                    inquiryFee = viewModel.inquirySettingsBean.video_fee,
                    type = args.type
                )
            )
        })
    }


    private fun observeOrderNav(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<List<String>>) {
        // The current order cap for the type becomes the picker's selected value; picture-text
        // passes "".
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: List<String> ->
            val order = when (args.type) {
                TELEPHONE_TYPE -> viewModel.inquirySettingsBean.telephone_order_number
                VIDEO_TYPE -> viewModel.inquirySettingsBean.video_order_number
                else -> ""
            }
            findNavController().navigate(
                InquiryNavDirections.actionOrderNum(
                    orderNums = data.toTypedArray(),
                    selectedValue = order,
                    type = args.type
                )
            )
        })
    }


    /**
     * Non-empty input is recorded as the pending order cap and saved for telephone or video; other
     * types ignore it.
     */
    private fun observeMaxOrderInput(fragment: DoctorInquirySettingDetailFragment, inputText: String?) {
        if (!inputText.isNullOrEmpty()) {
            when (args.type) {
                TELEPHONE_TYPE -> {
                    telephoneState.maxOrderNumber = inputText
                    viewModel.savePhonePrice(maxOrderNumber = inputText)
                }

                VIDEO_TYPE -> {
                    videoState.maxOrderNumber = inputText
                    viewModel.saveVideoPrice(maxOrderNumber = inputText)
                }
            }
        }
    }

    private fun observeSettings(fragment: DoctorInquirySettingDetailFragment, viewStatus: ViewStatus<InquirySettingsBean>) {
        // The content layout stays hidden until the first successful load, then the loaded bean is
        // drawn.
        ViewStatusHandler.handle(fragment, viewStatus, onSuccess = { data: InquirySettingsBean ->
            binding.layoutContent.isVisible = true
            applySettings(data)
        })
    }

    private fun observeConsultFee(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<Any>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: Any ->
            val inquirySettingsBean = viewModel.inquirySettingsBean
            if (consultState.isOpen != "") {
                inquirySettingsBean.is_consult_fee = consultState.isOpen
            } else if (consultState.price != "") {
                inquirySettingsBean.consult_fee = consultState.price
            }
            consultState.reset()
            applySettings(viewModel.inquirySettingsBean)
        })
    }

    private fun observeTelephoneSettings(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<Any>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: Any ->
            val inquirySettingsBean = viewModel.inquirySettingsBean
            if (telephoneState.isOpen != "") {
                inquirySettingsBean.is_telephone_diagnosis = telephoneState.isOpen
            } else if (telephoneState.price != "") {
                inquirySettingsBean.telephone_fee = telephoneState.price
            } else if (telephoneState.maxOrderNumber != "") {
                inquirySettingsBean.telephone_order_number = telephoneState.maxOrderNumber
            } else if (telephoneState.startedAt != "" && telephoneState.endAt != "") {
                // Either end holding the clear sentinel empties both stored times, which
                // applySettings then shows as the unset placeholder.
                if (telephoneState.startedAt == CLEAR_VALUE || telephoneState.endAt == CLEAR_VALUE) {
                    inquirySettingsBean.telephone_started_at = ""
                    inquirySettingsBean.telephone_ended_at = ""
                } else {
                    inquirySettingsBean.telephone_started_at = telephoneState.startedAt
                    inquirySettingsBean.telephone_ended_at = telephoneState.endAt
                }
            }
            telephoneState.reset()
            applySettings(viewModel.inquirySettingsBean)
        })
    }

    private fun observeVideoSettings(fragment: DoctorInquirySettingDetailFragment, result: ViewStatus<Any>) {
        ViewStatusHandler.handle(fragment, result, onSuccess = { data: Any ->
            val inquirySettingsBean = viewModel.inquirySettingsBean
            if (videoState.isOpen != "") {
                inquirySettingsBean.is_video_power = videoState.isOpen

            } else if (videoState.price != "") {
                inquirySettingsBean.video_fee = videoState.price

            } else if (videoState.maxOrderNumber != "") {
                inquirySettingsBean.video_order_number = videoState.maxOrderNumber

            } else if (videoState.startedAt != "" && videoState.endAt != "") {
                // As for telephone, the clear sentinel empties both stored video times instead of
                // storing the sentinel text.
                if (videoState.startedAt == CLEAR_VALUE || videoState.endAt == CLEAR_VALUE) {
                    inquirySettingsBean.video_started_at = ""
                    inquirySettingsBean.video_ended_at = ""
                } else {
                    inquirySettingsBean.video_started_at = videoState.startedAt
                    inquirySettingsBean.video_ended_at = videoState.endAt
                }
            }
            videoState.reset()
            applySettings(viewModel.inquirySettingsBean)
        })
    }

    /**
     * The type codes are compared with args.type throughout; CLEAR_VALUE marks a cleared time slot
     * in the pending holders.
     */
    companion object {
        const val GRAPHIC_TYPE = "1"
        const val TELEPHONE_TYPE = "2"
        const val VIDEO_TYPE = "4"
        const val TYPE_FIVE = "5"

        const val CLEAR_VALUE = "clear"
    }

    /**
     * Holds pending picture-text edits between a save call and its success status.
     */
    class ConsultConfig(var isOpen: String = "", var price: String = "") {
        /**
         * Called after each successful save so a later save does not apply stale values.
         */
        fun reset() {
            isOpen = ""
            price = ""
        }
    }

    /**
     * Holds pending telephone edits; startedAt and endAt may hold CLEAR_VALUE to mean "clear the
     * slot".
     */
    class TelephoneConfig(
        var isOpen: String = "",
        var price: String = "",
        var maxOrderNumber: String = "",
        var startedAt: String = "",
        var endAt: String = ""
    ) {
        /**
         * Empties every field after the success observer has used the pending value.
         */
        fun reset() {
            isOpen = ""
            price = ""
            maxOrderNumber = ""
            startedAt = ""
            endAt = ""
        }
    }

    /**
     * Holds pending video edits, with the same field meanings as TelephoneConfig.
     */
    class VideoConfig(
        var isOpen: String = "",
        var price: String = "",
        var maxOrderNumber: String = "",
        var startedAt: String = "",
        var endAt: String = ""
    ) {
        /**
         * Empties every field after a successful video save has been applied.
         */
        fun reset() {
            isOpen = ""
            price = ""
            maxOrderNumber = ""
            startedAt = ""
            endAt = ""
        }
    }
}
