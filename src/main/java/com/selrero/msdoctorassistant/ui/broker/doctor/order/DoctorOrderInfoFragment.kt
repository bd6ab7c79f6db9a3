/*
 * Shows the details of one order. The order id and type come from navigation arguments and are
 * passed to the view model for loading. The observed result fills one reused layout. setupPageType
 * runs once per binding and uses the numeric order type to choose which sections are shown and the
 * page title. bindOrderInfo then fills the fields through one of three branches: consultation
 * types (12 or below), appointment types (23 and up), and drug orders in between. The binding and
 * one countdown timer are shared state. The timer is replaced on every bind that needs it and
 * cancelled in onDestroy. When it finishes it reloads the order, so bindOrderInfo runs again.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.order

import app.login.LoginStorage
import adapter.ExpressInfoAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FragmentDoctorOrderInfoBinding
import app.ext.handleViewStatus
import app.ext.priceFormat
import app.ext.toChineseFormat
import app.ext.toPriceStr
import app.util.ImageLoader
import app.util.setNoFastClickListener
import base.BaseDoctorFragment
import base.OrderInfoFragmentArgs
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.MedicineBean
import com.selrero.msdoctorassistant.entity.OrderInfo
import com.selrero.msdoctorassistant.ui.web.WebViewActivity
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.ToastUtil

/**
 * Hilt entry point, so the viewModels delegate below can obtain its injected view model.
 */
@AndroidEntryPoint
class DoctorOrderInfoFragment : BaseDoctorFragment() {
    /**
     * Kept across view recreation. onCreateView reuses it instead of inflating again, so one-time
     * setup runs only for the first view.
     */
    private var _binding: FragmentDoctorOrderInfoBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<BrokerMyDoctorViewModel>()
    /**
     * orderType arrives as a string and is parsed to an Int wherever a branch depends on it.
     */
    private val args by navArgs<OrderInfoFragmentArgs>()
    /**
     * Assigned only in setupPageType, which runs only when the binding is first inflated.
     */
    private lateinit var mExpressInfoAdapter: ExpressInfoAdapter
    /**
     * Holds at most one running countdown; bindOrderInfo cancels any previous one before starting
     * another.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Creates an instance with no arguments bundle; args is read through navArgs, so arguments
         * must be supplied before the view is created.
         */
        fun newInstance() = DoctorOrderInfoFragment()
    }

    /**
     * The timer's callbacks write to the binding and reload data, so it is stopped before the
     * fragment goes away.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Every view creation reloads the order and registers a new observer, while inflation and
     * one-time setup happen only on the first call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentDoctorOrderInfoBinding.inflate(inflater, container, false)
            applyLightStatusBar()
            setupPageType()
            setupCopyOrderNum()
        }
        // Reload runs on every view creation, including when the saved binding is reused.
        viewModel.loadOrderInfo(args.orderId, args.orderType)
        // Stays hidden until bindOrderInfo receives data and makes it visible.
        binding.layoutContent.visibility = View.GONE
        // The observer is tied to viewLifecycleOwner, so it has to be registered again for each
        // new view.
        observeViewModel()
        return binding.root
    }

    /**
     * Chooses sections and title from the parsed order type. For example, "2" gives the
     * inquiry-patient layout with the phone title, "23" or "24" gives the appointment and
     * visit-patient layouts, and any other value, including a non-numeric one, falls to the
     * drug-order layout.
     */
    private fun setupPageType() {
        // toIntOrNull yields null for non-numeric text, and null matches only the else branch.
        val pageType = args.orderType.toIntOrNull()
        var titleStr = ""
        when (pageType) {
            1 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "图文咨询订单详情"
            }
            2 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "电话咨询订单详情"
            }
            6 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "视频咨询订单详情"
            }
            // Only these appointment types leave tvPatientTitle as the layout sets it.
            23, 24 -> {
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.VISIBLE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.GONE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.VISIBLE //门诊预约
                titleStr = "门诊预约订单详情"

            }
            10 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "极速图文问诊订单详情"
            }
            11 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "极速电话咨询订单详情"
            }
            12 -> {
                binding.tvPatientTitle.text = "问诊人："
                binding.layoutDrugOrderNum.visibility = View.GONE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.VISIBLE  //问诊人
                binding.layoutMedicineModule.visibility = View.GONE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                titleStr = "极速视频咨询订单详情"
            }

            else -> {
                // Drug orders show the drug order number and the medicine module, and relabel the
                // order number title.
                binding.layoutDrugOrderNum.visibility = View.VISIBLE  //药品单号
                binding.layoutVisitPatient.visibility = View.GONE  //就诊人及就诊卡号
                binding.layoutInquiryPatient.visibility = View.GONE  //问诊人
                binding.layoutMedicineModule.visibility = View.VISIBLE //药品相关模块
                binding.layoutAppointment.visibility = View.GONE //门诊预约
                binding.tvOrderNumTitle.text = "药品单号："
                titleStr = "药品订单详情"
            }
        }
        setTitleAndBack(titleStr)
        // The adapter is created and attached here; nothing in this file fills it with data.
        mExpressInfoAdapter = ExpressInfoAdapter()
        binding.rvExpressInfo.adapter = mExpressInfoAdapter
    }

    /**
     * 渲染药品
     */
    @SuppressLint("SetTextI18n")
    private fun renderMedicines(medicines: List<MedicineBean>, binding: LinearLayout) {
        // The parameter named binding is the target container and shadows the fragment's binding
        // field.
        val inflater = LayoutInflater.from(binding.context)
        // Clearing first keeps a repeated bind from appending duplicate rows.
        binding.removeAllViews()
        for ((index, med) in medicines.withIndex()) {
            val itemView = inflater.inflate(R.layout.item_medicine_info, binding, false)
            val tvName = itemView.findViewById<TextView>(R.id.tv_medicine_info)
            val tvQty = itemView.findViewById<TextView>(R.id.tv_medicine_specification)

            // Rows are numbered from 1: index 0 is passed to toChineseFormat as 1, then name,
            // format and business name follow.
            tvName.text = "${(index + 1).toChineseFormat()}${med.productName} ${med.productFormat} ${med.businessName}"
            // Shows the unit price per cover unit, then the quantity with the same unit, such as
            // price/box and *2box.
            tvQty.text = "¥ ${med.productPrice.priceFormat()}/${med.cover}    *${med.productSum}${med.cover}"

            binding.addView(itemView)
        }
    }

    private fun setupCopyOrderNum(){
        // Copies whatever tvOrderNum currently shows, which becomes orderSn once bindOrderInfo has
        // run.
        binding.tvCopyOrderNum.setNoFastClickListener {
            ClipboardUtils.copyText(binding.tvOrderNum.text)
            ToastUtil.show("复制成功")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel(){
        // handleViewStatus sends loading, finish and empty states to the base fragment's
        // indicators. The final lambda gets the loaded list, and only its first order is bound. An
        // empty list leaves the content hidden.
        viewModel.orderInfoState().observe(viewLifecycleOwner) { vs ->
            handleViewStatus(vs, onLoading = {
                showLoading(true)
            }, onFinish = {
                hideLoading(true)
            }, onEmptyData = {
                showEmpty(true)
            }) { list ->
                if (list.isNotEmpty()) {
                    bindOrderInfo(list[0])
                }
            }
        }
    }

    /**
     * Fills every section for one order. The shared fields come first; the rest branches by page
     * type and status text, and status text is matched literally, so an unmatched value leaves the
     * earlier text in place.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderInfo(info: OrderInfo) {
        // An unparseable type becomes 0 here and so takes the consultation branch below.
        val pageType = args.orderType.toIntOrNull() ?: 0

        binding.apply {
            // Reveals the content that onCreateView hid.
            layoutContent.visibility =View.VISIBLE
            //订单状态
            tvOrderStatus.text = info.statusTxt
            //医生信息
            ImageLoader.loadImage(ivDoctorProfile,info.doctorAvatar)   //医生头像
            tvDoctorName.text = info.doctorName  //医生姓名
            tvDoctorTitle.text = info.doctorTitle  //医生职称
            tvDoctorHospital.text = info.doctorHospital  //所在机构
            tvDoctorDepartment.text = info.doctorDepartment  //所在科室
            //订单信息
            tvBrokerName.text = info.brokerName  //经纪人
            // The copy button reads this text.
            tvOrderNum.text = info.orderSn   //订单编号
            //未发货隐藏
            if (info.express_info.isNullOrEmpty()){
                // A null or empty express list hides the express row.
                layoutExpress.visibility = View.GONE
            }else{
                // Express info shows only when the first entry has a shipping bill and a trace. Its first
                // trace entry supplies the text and time.
                if (info.express_info[0].shipping_bill.isNullOrEmpty() || info.express_info[0].shipping_context.isNullOrEmpty()){
                    layoutExpress.visibility = View.GONE
                }else{
                    layoutExpress.visibility = View.VISIBLE
                    // The entry is non-empty here because the check above rules out an empty
                    // shipping_context.
                    val item = info.express_info[0].shipping_context[0]
                    tvExpressContent.text = item.strace_content ?: ""   //物流信息
                    tvExpressTime.text = item.strace_time ?: ""   //物流时间
                    // Opens a web trace page built from this trace entry's order_sn and the access
                    // token in LoginStorage; a null login bean is interpolated as the text null.
                    layoutExpress.setNoFastClickListener {
                        WebViewActivity.start(requireActivity(), "https://m.medshop.example/youxuan/trace/index?order_sn=${item.order_sn}&login_key_expire=${LoginStorage.loginBean?.jjr_access_token}&request_source=brokerapp")
                    }
                }
            }
            // Dashes in the order date become slashes for display.
            tvOrderTime.text = info.orderDate.replace("-", "/") //下单时间
            tvPayableAmount.text = "¥${info.payableAmount.toPriceStr()}"  //应付金额

            //患者信息
            val formattedName =
                if (info.sickName.isNotEmpty()) "${info.sickName.take(1)}${"*".repeat(info.sickName.length - 1)}" else ""
            // formattedName above keeps the first character and replaces each remaining one with a
            // star, so a three-character name shows as its first character plus "**"; an empty
            // name gives empty text.
            val sickSex = info.sickSex
            val sickAge = info.sickAge
            // A blank sex or age becomes empty text, but the separating spaces stay.
            val name = "$formattedName ${if (sickSex.isNullOrBlank()) "" else sickSex} ${if (sickAge.isNullOrBlank()) "" else sickAge}"
            tvPatientInfo.text = name
            tvPatientSource.text = info.patientSourceText   //患者来源
            // Types 12 and below are consultations, 23 and above are appointments, and 13 to 22
            // fall to the drug-order branch.
            if (pageType <= 12){
                // 问诊资料
                tvConsultAmount.text = "¥${info.consultAmount.toPriceStr()}"
                tvCouponAmount.text = "¥${info.couponAmount.toPriceStr()}" //优惠券
                tvActuallyPaid.text = "¥${info.actuallyPaidAmount.toPriceStr()}" //实付金额
                tvPayType.text = info.payType.ifBlank { "-" }  //支付类型
                tvPayTime.text = info.payTime.replace("-", "/").ifBlank { "-" }
                tvPaymentFlow.text = info.paymentFlow
                tvOrderStatus.text = info.statusTxt
                // Made visible on every bind; the in-consultation status hides it again.
                tvStatusDesc.visibility = View.VISIBLE
                // The consultation statuses set the description text, and refunded orders are
                // shown as closed.
                when(info.statusTxt){
                    "已完成" ->{
                        tvStatusDesc.text = "本次问诊已结束！"

                        //问诊时长
                        when (pageType) {
                            2, 11 -> {  // 电话
                                // consultDuration is in seconds. For example, 125 gives 2 minutes
                                // 5 seconds, and non-numeric text gives 0 and 0.
                                val cDuration = info.consultDuration.toLongOrNull() ?: 0L
                                val minutes = cDuration / 60
                                val seconds = cDuration % 60
                                val fullText = "电话通话时长 ${minutes}分${seconds}秒"
                                val spannable = SpannableString(fullText)
                                // The span starts right after the label, so only the duration
                                // figures are coloured.
                                val startIndex = "电话通话时长 ".length
                                spannable.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#1E6FFF")),
                                    startIndex,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Shown only for finished phone types 2 and 11 and video types 6
                                // and 12; no other path here changes it.
                                tvCallDuration.visibility = View.VISIBLE
                                tvCallDuration.text = spannable
                            }
                            // Same calculation as the phone case, with the video label.
                            6, 12 -> {  // 视频
                                val cDuration = info.consultDuration.toLongOrNull() ?: 0L
                                val minutes = cDuration / 60
                                val seconds = cDuration % 60
                                val fullText = "视频通话时长 ${minutes}分${seconds}秒"
                                val spannable = SpannableString(fullText)
                                val startIndex = "视频通话时长 ".length
                                spannable.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#1E6FFF")),
                                    startIndex,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                tvCallDuration.visibility = View.VISIBLE
                                tvCallDuration.text = spannable
                            }
                        }
                    }
                    "已退款" -> {
                        // A refunded consultation is displayed with the closed status text.
                        tvOrderStatus.text = "已关闭"
                        tvStatusDesc.text = if (info.reasonForReturnTxt.isNullOrBlank()) "本次问诊订单已关闭！" else info.reasonForReturnTxt
                    }
                    "咨询中" -> {
                        // An ongoing consultation has no description line.
                        tvStatusDesc.visibility = View.GONE
                    }
                    "已关闭" ->  tvStatusDesc.text = if (info.reasonForReturnTxt.isNullOrBlank()) "本次问诊订单已关闭！" else info.reasonForReturnTxt
                }
                
            }else if (pageType >= 23){  //预约挂号
                // Appointment orders fill visit details from the order fields.
                tvAppointmentType.text = info.appointmentsType  //预约类型
                tvVisitDepartment.text = info.inquiryDepartment   //就诊科室
                tvVisitInstitution.text = info.inquiryInstitution   //就诊机构
                tvVisitAddress.text = info.inquiryAddress   //就诊地址
                tvVisitDate.text = info.newSeeDate //就诊日期
                // Joins the time text, start hour and schedule number, giving text such as
                // time-text + start-hour + "-" + number + the number suffix.
                tvVisitNumber.text = "${info.visitTimeTxt}${info.visitStartHour}-${info.visitSchNumber}号"   //就诊号源
                tvVisitNotice.text = info.inquiryNotice   //就诊须知
                tvVisitAmount.text = "¥${info.visitAmount.toPriceStr()}"  //诊查费  预约费
                tvPayForm.text = info.payForm  //支付方式

                when(info.statusTxt){
                    "已完成" ->{
                        tvStatusDesc.text = "患者已就诊！"
                    }
                    "已退款" -> {
                        tvOrderStatus.text = "已关闭"
                        tvStatusDesc.text = if (info.reasonForReturnTxt.isNullOrBlank()) "退号成功，订单退款并关闭！" else info.reasonForReturnTxt
                    }
                    "待就诊" ->  tvStatusDesc.text = "等待患者就诊！"
                    "已关闭" ->  tvStatusDesc.text = if (info.reasonForReturnTxt.isNullOrBlank()) "退号成功，订单已关闭！" else info.reasonForReturnTxt
                }
                // The payment rows appear only for the online payment form and when the status is
                // not closed; otherwise the whole paid block is hidden.
                if (info.payForm == "在线支付" && info.statusTxt != "已关闭"){
                    layoutPaidAmount.visibility = View.VISIBLE
                    tvCouponAmount.text = "¥${info.couponAmount.toPriceStr()}" //优惠券
                    tvActuallyPaid.text = "¥${info.actuallyPaidAmount.toPriceStr()}" //实付金额
                    tvPayType.text = info.payType.ifBlank { "-" }  //支付类型
                    tvPayTime.text = info.payTime.replace("-", "/").ifBlank { "-" }
                    tvPaymentFlow.text = info.paymentFlow
                }else{
                    layoutPaidAmount.visibility = View.GONE   //实付金额
                }

            }else{
                // Remarks show only when non-blank.
                if (!info.sellerRemarks.isNullOrBlank()){   //商家备注
                    layoutSellerRemarks.visibility = View.VISIBLE
                    tvSellerRemarks.text = info.sellerRemarks
                    viewRemarksSpace.visibility = View.VISIBLE
                    // When the express list is not visible, the spacer is reduced to a 10dp
                    // invisible gap.
                    if (rvExpressInfo.visibility != View.VISIBLE) {
                        viewRemarksSpace.layoutParams.height = SizeUtils.dp2px(10f)
                        viewRemarksSpace.alpha = 0f
                    }
                }
                tvStatusDesc.text = info.pageStatusTxt  //页面状态
                // ifEmpty replaces only empty text with "-", not blank text.
                tvDeliveryType.text = info.deliveryType.ifEmpty { "-" }   //配送方式
                tvStoreName.text = info.storeName   //门店名称
                tvDrugPrice.text = "¥${info.drugPrice.toPriceStr()}"   //药品金额
                // 生成 TextView
                if (!info.orderDrugDetailList.isNullOrEmpty()) {
                    // Medicines are inflated as rows into the rvMedicine container rather than
                    // through an adapter.
                    renderMedicines(info.orderDrugDetailList, rvMedicine)
                }
                //准备指引
                layoutGuide.visibility = View.GONE
                // Express delivery shows the shipping fee, relabels the store title and hides
                // store type and address; other delivery types only set the store text.
                if (info.deliveryType == "快递配送"){     //第三方配送
                    layoutShippingFee.visibility = View.VISIBLE //运费
                    tvShippingFee.text = "¥${info.shippingFee.toPriceStr()}"
                    tvStoreTitle.text = "配送药房："
                    layoutStoreType.visibility = View.GONE
                    layoutStoreAddress.visibility = View.GONE
                }else{
                    tvStoreType.text = info.storeType  //门店类型
                    tvStoreAddress.text = info.storeAddress //门店地址
                }

                // Both amount blocks start visible on each bind, and the status branch below hides
                // the one that does not apply.
                layoutPayableAmount.visibility = View.VISIBLE
                layoutPaidAmount.visibility = View.VISIBLE
                // Closed, unpaid, under-review and refunded orders show the payable amount without
                // the paid block. Under review also hides shipping. Every other status is treated
                // as paid and shows payment details instead.
                when(info.statusTxt){
                    "已关闭", "待付款" ->{
                        tvDrugPayableAmount.text = "¥${info.payableAmount.toPriceStr()}" //应付金额
                        layoutPaidAmount.visibility = View.GONE   //实付金额
                    }
                    "待审核" ->{
                        layoutShippingFee.visibility = View.GONE  //运费
                        tvDrugPayableAmount.text = "¥${info.payableAmount.toPriceStr()}" //应付金额
                        layoutPaidAmount.visibility = View.GONE   //实付金额
                    }
                    "已退款" ->{
                        tvOrderStatus.text = "已关闭"
                        tvDrugPayableAmount.text = "¥${info.payableAmount.toPriceStr()}" //应付金额
                        layoutPaidAmount.visibility = View.GONE   //实付金额
                    }
                    else ->{
                        layoutPayableAmount.visibility = View.GONE  //应付金额
                        tvActuallyPaid.text = "¥${info.actuallyPaidAmount.toPriceStr()}" //实付金额
                        tvPayType.text = info.payType.ifBlank { "-" }  //支付类型
                        tvPayTime.text = info.payTime.replace("-", "/").ifBlank { "-" }
                        tvPaymentFlow.text = info.paymentFlow
                    }
                }
                // Hidden by default and shown only for the two rejection page statuses below.
                layoutRefuse.visibility = View.GONE
                // pageStatus is a string code: "3" starts the payment countdown, "11" shows
                // pharmacist rejection and "12" shows doctor rejection.
                when(info.pageStatus){
                    "3" -> {   //等待付款
                        tvCountDown.visibility = View.VISIBLE
                        val orderTime = info.orderDate  // 订单时间
                        val orderTimeMs = TimeUtils.string2Millis(orderTime, "yyyy-MM-dd HH:mm:ss")
                        // Payment is allowed 24 hours from the order time. An order placed 23
                        // hours ago leaves 3,600,000 ms; if nothing remains, no timer starts.
                        val remainingMs = 24 * 60 * 60 * 1000L - (System.currentTimeMillis() - orderTimeMs)
                        if (remainingMs > 0) {
                            // 每次刷新或更新前先取消旧 timer
                            countDownTimer?.cancel()
                            countDownTimer = null
                            countDownTimer = object : CountDownTimer(remainingMs, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Converts to whole seconds first. For example, 3,725,000 ms
                                    // is 3725 s, which gives h=1, m=2 and s=5; hours are omitted
                                    // at zero, and minutes only when both hours and minutes are
                                    // zero.
                                    val h = millisUntilFinished / 1000 / 3600
                                    val m = millisUntilFinished / 1000 % 3600 / 60
                                    val s = millisUntilFinished / 1000 % 60
                                    var text = "剩"
                                    if (h > 0) text += "${h}小时"
                                    if (h > 0 || m > 0) text += "${m}分"
                                    text += "${s}秒"
                                   tvCountDown.text = text
                                }

                                override fun onFinish() {
                                    // Hides the label and reloads the order, and the observer then
                                    // calls bindOrderInfo with the updated status.
                                    tvCountDown.visibility = View.GONE
                                    viewModel.loadOrderInfo(args.orderId, args.orderType)
                                }
                            }.start()
                        }
                    }
                    "11" -> {  //审核不通过
                        // Pharmacist rejection fills the shared refusal block with pharmacist
                        // fields.
                        layoutRefuse.visibility = View.VISIBLE
                        tvRefuseReason.text = info.drugDoctRefuseReason  //不通过原因
                        tvAuditorTitle.text = "审核药师："   //审核人标题
                        tvAuditorName.text = info.drugDocName   //药师姓名
                        tvAuditTime.text = info.drugDocTime  //审核时间
                    }
                    "12" -> {
                        // Doctor rejection reuses the same refusal views with the prescribing
                        // doctor's fields and title.
                        layoutRefuse.visibility = View.VISIBLE
                        tvRefuseReason.text = info.recipeDoctRefuseReason  //不通过原因
                        tvAuditorTitle.text = "审核医生："   //审核人标题
                        tvAuditorName.text = info.recipeName   //医生姓名
                        tvAuditTime.text = info.recipeTime  //审核时间
                    }
                }

            }


        }
    }
}
