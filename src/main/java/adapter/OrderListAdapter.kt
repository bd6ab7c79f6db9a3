/*
 * Renders a mixed list of orders in a RecyclerView, choosing one of three row layouts from each
 * item's orderType. getItemViewType returns orderType directly. onCreateViewHolder maps 1 and 2 to
 * DoctorViewHolder, 3 and 5 to PrescriptionViewHolder and 4 to AppointmentViewHolder, and
 * onBindViewHolder repeats that mapping to cast the holder and call the matching bind method. Each
 * bind method fills doctor, patient and price text, the status colours and an optional date line.
 * Prescription rows also build one child view per drug through bindMedicineList. New lists go
 * through ListAdapter, which diffs them with DIFF_CALLBACK.
 */
package adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppointmentItemBinding
import app.binding.ItemDynamicImagePhoneBinding
import app.binding.ItemDynamicMedicineBinding
import app.ext.formatStringTwoDecimals
import app.ext.setTextBackgroundColor
import app.ext.toCircledNumber
import app.ext.trimOrEmpty
import app.util.ImageLoader
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.MedicineBean
import com.selrero.msdoctorassistant.entity.OrderItem

/**
 * The only data is the list kept by ListAdapter. The when blocks in onCreateViewHolder and
 * onBindViewHolder must keep the same type-to-holder mapping, or the holder casts in
 * onBindViewHolder throw ClassCastException.
 */
class OrderListAdapter : ListAdapter<OrderItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {


    @SuppressLint("SetTextI18n")
    private fun bindMedicineList(medicineList: List<MedicineBean>, medicineLayout: LinearLayout) {
        val inflater = LayoutInflater.from(medicineLayout.context)
        medicineLayout.removeAllViews() // 清除所有已存在的视图
        for (i in 0 until medicineList.size) {
            val rootView = inflater
                .inflate(
                    R.layout.item_medicine_info,
                    medicineLayout,
                    false
                )
            val medicineInfoTextView = rootView.findViewById<TextView>(R.id.tv_medicine_info)
            val medicineSpecTextView = rootView.findViewById<TextView>(R.id.tv_medicine_specification)

            // Each field passes through trimOrEmpty before joining. The line shows the 1-based
            // position from toCircledNumber, then product name, format and business name separated
            // by single spaces; index 0 gets the circled form of 1.
            medicineInfoTextView.text =
                "${(i + 1).toCircledNumber()}${medicineList[i].productName.trimOrEmpty()} ${medicineList[i].productFormat.trimOrEmpty()} ${medicineList[i].businessName.trimOrEmpty()}"
            // Price and quantity share one line: the ¥ sign and a space, the price from
            // formatStringTwoDecimals, a slash and the unit in cover, then four spaces, an
            // asterisk, productSum and the unit again. For productSum 2 and cover "box", the tail
            // reads "    *2box".
            medicineSpecTextView.text =
                "${"\u00A5 "}${medicineList[i].productPrice.formatStringTwoDecimals()}/${medicineList[i].cover}" +
                        "    *${medicineList[i].productSum}${medicineList[i].cover}"
            medicineLayout.addView(rootView)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindAppointment(holder: AppointmentViewHolder, item: OrderItem, position: Int) {
        val binding = holder.binding
        binding.tvOrderType.text = "门诊预约"
        binding.ivOrderType.setImageResource(R.drawable.ic_order_type_appointment)
        // 医生头像
        ImageLoader.loadImage(
            imageView = binding.ivDoctorProfile,
            imageUrl = item.doctorAvatar,
        )
        // 医生姓名
        binding.tvDoctorName.text = item.doctorName.trimOrEmpty()
        // 职称
        binding.tvDoctorTitle.text = item.doctorTitle.trimOrEmpty()
        // 医院及地址
        binding.tvDoctorHospitalAddress.text = item.doctorHospital.trimOrEmpty()
        // 科室
        binding.tvDoctorDepartment.text = item.doctorDepartment.trimOrEmpty()
        // 就诊人信息
        binding.tvPatientInfo.text =
            item.sickName.trimOrEmpty() + " " + item.sickSex.trimOrEmpty() + " " + item.sickAge.trimOrEmpty() + "岁"
        // 患者来源
        binding.tvPatientSource.text = item.patientSourceText.trimOrEmpty()
        // 就诊预约日期
        binding.tvPatientAppointmentTime.text = item.visitTime.trimOrEmpty().replace("-", "/")
        // 就诊就诊日期
        binding.tvPatientVisitingDate.text = item.newSeeDate
        // 就诊预约时间
        // 预约号
        val scheduleString = if (TextUtils.isEmpty(item.visitSchNumber.trimOrEmpty())) {
            ""
        } else {
            "—${item.visitSchNumber.trimOrEmpty()}号"
        }
        // Joins seeTimeTxt, visitStartHour and the schedule suffix with no separators. The suffix
        // is empty when visitSchNumber trims to empty; otherwise it is a dash, the number and 号,
        // so number 12 appends —12号.
        binding.tvPatientVisitingTime.text =
            item.seeTimeTxt.trimOrEmpty() + item.visitStartHour.trimOrEmpty() + scheduleString

        // 订单价格
        binding.tvOrderPrice.text = "${"\u00A5 "}${item.payAmt.formatStringTwoDecimals()}"
        // 订单支付方式
        binding.tvOrderPayType.text = item.chargeTypeTxt.trimOrEmpty()
        // The date line is shown only when showDate is non-empty, but its text comes from the
        // separate theShowData property. Both branches set visibility because a recycled holder
        // keeps whatever visibility the previous item left.
        if (TextUtils.isEmpty(item.showDate)) {
            binding.tvShowDate.visibility = View.GONE
        } else {
            binding.tvShowDate.visibility = View.VISIBLE
            binding.tvShowDate.text = item.theShowData
        }
        binding.rtvOrderStatus.text = item.statusTxt.trimOrEmpty()
        // The colour choice matches the raw statusTxt, while the label above shows the trimmed
        // text. A status with surrounding spaces therefore displays normally but falls into the
        // grey default branch.
        when (item.statusTxt) {
            "待就诊" -> {
                binding.rtvOrderStatus.setTextBackgroundColor(R.color.color_FFEADC)
                binding.rtvOrderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FA6400))
            }

            "已完成" -> {
                binding.rtvOrderStatus.setTextBackgroundColor(R.color.color_E6F7F3)
                binding.rtvOrderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_01B488))
            }

            else -> {
                binding.rtvOrderStatus.setTextBackgroundColor(R.color.color_F5F5F5)
                binding.rtvOrderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_999))
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindDoctorOrder(holder: DoctorViewHolder, item: OrderItem, position: Int) {
        val binding = holder.binding
        ImageLoader.loadImage(binding.doctorProfileImage, item.doctorAvatar)
        // Unlike most fields in this method, the status label shows statusTxt untrimmed.
        binding.orderStatus.text = item.statusTxt

        // Every branch sets both the background and the text colour, so a recycled row never keeps
        // the previous item's status colours.
        when (item.statusTxt) {
            "咨询中" -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_E8F0FF)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_1E6FFF))
            }

            "待支付" -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_FFEADC)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FA6400))
            }

            "已完成" -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_E6F7F3)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_01B488))
            }

            else -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_F5F5F5)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_999))
            }
        }

        // 订单类型
        when (item.orderType) {
            // onBindViewHolder sends only types 1 and 2 here, so the empty else branch is never
            // reached from it.
            1 -> { // 图文咨询
                binding.orderType.text = "图文咨询"
                binding.orderTypeIcon.setImageResource(R.drawable.ic_order_type_image_text)
            }

            2 -> { // 电话咨询
                binding.orderType.text = "电话咨询"
                binding.orderTypeIcon.setImageResource(R.drawable.ic_order_type_phone)
            }

            else -> {

            }
        }
        // 医生姓名
        binding.doctorName.text = item.doctorName.trimOrEmpty()
        // 医生职称
        binding.doctorTitle.text = item.doctorTitle.trimOrEmpty()
        // 医生医院与地址
        binding.doctorHospitalAddress.text = item.doctorHospital.trimOrEmpty()
        // 医生科室
        binding.doctorDepartment.text = item.doctorDepartment.trimOrEmpty()
        // 就诊人信息
        binding.patientInfo.text =
            item.sickName.trimOrEmpty() + " " + item.sickSex.trimOrEmpty() + " " + item.sickAge.trimOrEmpty() + "岁"
        // 患者来源
        binding.patientSource.text = item.patientSourceText.trimOrEmpty()
        // 订单创建时间 - orderDate
        binding.orderCreateTime.text = item.orderDate.trimOrEmpty().replace("-", "/")
        // 订单价格
        binding.orderPrice.text = "${"\u00A5 "}${item.payAmt.formatStringTwoDecimals()}"
        // This is the same show-date toggle as in the appointment row: visibility is reset on
        // every bind and the text comes from theShowData.
        if (TextUtils.isEmpty(item.showDate)) {
            binding.showDate.visibility = View.GONE
        } else {
            binding.showDate.visibility = View.VISIBLE
            binding.showDate.text = item.theShowData
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindPrescription(holder: PrescriptionViewHolder, item: OrderItem, position: Int) {
        val binding = holder.binding
        // 订单类型
        when (item.orderType) {
            3 -> { // 用药建议
                binding.orderType.text = "用药建议"
                binding.orderTypeIcon.setImageResource(R.drawable.ic_order_type_medicine_suggested)
                binding.patientTitle.text = "就诊人：　"
                binding.patientInfo.text =
                    item.sickName.trimOrEmpty() + " " + item.sickSex.trimOrEmpty() + " " + item.sickAge.trimOrEmpty() + "岁"
            }

            // Both branches set patientTitle and patientInfo, so a holder recycled between a type
            // 3 and a type 5 item shows the right heading and content.
            5 -> {
                binding.orderType.text = "青禾商城"
                binding.orderTypeIcon.setImageResource(R.drawable.ic_order_type_optimization)
                binding.patientTitle.text = "下单人：　"
                binding.patientInfo.text = item.sickName.trimOrEmpty()
            }
        }
        binding.orderStatus.text = item.statusTxt

        // The three pending statuses share one colour pair, completed has its own pair, and any
        // other text is grey.
        when (item.statusTxt) {
            "已完成" -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_E6F7F3)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_01B488))
            }

            "待付款", "待发货", "待收货" -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_FFEADC)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FA6400))
            }

            else -> {
                binding.orderStatus.setTextBackgroundColor(R.color.color_F5F5F5)
                binding.orderStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_999))
            }
        }
        // doctorAvatar
        ImageLoader.loadImage(binding.doctorProfileImage, item.doctorAvatar)
        // 医生姓名
        binding.doctorName.text = item.doctorName.trimOrEmpty()
        // 医生职称
        binding.doctorTitle.text = item.doctorTitle.trimOrEmpty()
        // 医生医院与地址
        binding.doctorHospitalAddress.text = item.doctorHospital.trimOrEmpty()
        // 医生科室
        binding.doctorDepartment.text = item.doctorDepartment.trimOrEmpty()
        // 患者来源
        binding.patientSource.text = item.patientSourceText.trimOrEmpty()
        // 订单创建时间 - orderDate
        binding.orderCreateTime.text = item.orderDate.trimOrEmpty().replace("-", "/")
        // 订单价格
        binding.orderPrice.text = "${"\u00A5 "}${item.payAmt.formatStringTwoDecimals()}"
        binding.orderDeliveryType.text = item.deliveryTypeTxt.trimOrEmpty()
        // 用药列表
        if (item.orderDrugDetailList.isNotEmpty()) {
            val medicineList = item.orderDrugDetailList
            val medicineLayout = binding.medicineLayout
            bindMedicineList(medicineList, medicineLayout)
        } else {
            // An empty drug list still clears the layout, since this holder may earlier have shown
            // an order with drugs. bindMedicineList also clears first, so both branches start from
            // an empty layout.
            binding.medicineLayout.removeAllViews()
        }
        if (TextUtils.isEmpty(item.showDate)) {
            binding.showDate.visibility = View.GONE
        } else {
            binding.showDate.visibility = View.VISIBLE
            binding.showDate.text = item.theShowData
        }
    }


    /**
     * The view type is the item's orderType itself. RecyclerView therefore reuses holders only
     * between items with the same orderType, even where two types share a layout (1 and 2, 3 and
     * 5).
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).orderType
    }


    /**
     * Each cast relies on onCreateViewHolder having built that holder class for the same view
     * type. A view type outside 1 to 5 binds nothing, so its fallback DoctorViewHolder keeps the
     * layout's default content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewType = getItemViewType(position)
        when (viewType) {
            1, 2 -> {
                bindDoctorOrder((holder as DoctorViewHolder), item, position)
            }

            3, 5 -> {
                bindPrescription((holder as PrescriptionViewHolder), item, position)
            }

            4 -> {
                bindAppointment((holder as AppointmentViewHolder), item, position)
            }

            else -> {}
        }
    }

    /**
     * Unknown view types fall back to the doctor layout, so this method always returns a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 2 -> {
                DoctorViewHolder.create(parent)
            }

            3, 5 -> {
                PrescriptionViewHolder.create(parent)
            }

            4 -> {
                AppointmentViewHolder.create(parent)
            }

            else -> {
                DoctorViewHolder.create(parent)
            }
        }
    }

    /**
     * Holder for types 1 and 2. The private constructor forces creation through create, which
     * inflates ItemDynamicImagePhoneBinding with attachToRoot false because RecyclerView attaches
     * item views itself.
     */
    class DoctorViewHolder private constructor(val binding: ItemDynamicImagePhoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): DoctorViewHolder {
                val view = ItemDynamicImagePhoneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DoctorViewHolder(view)
            }
        }
    }

    /**
     * Holder for types 3 and 5, built the same way from ItemDynamicMedicineBinding.
     */
    class PrescriptionViewHolder private constructor(val binding: ItemDynamicMedicineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): PrescriptionViewHolder {
                val view = ItemDynamicMedicineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PrescriptionViewHolder(view)
            }
        }
    }

    /**
     * Holder for type 4, built the same way from AppointmentItemBinding.
     */
    class AppointmentViewHolder private constructor(val binding: AppointmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): AppointmentViewHolder {
                val view = AppointmentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AppointmentViewHolder(view)
            }
        }
    }

    companion object {
        /**
         * Returns the same callback object that is passed to the ListAdapter constructor.
         */
        fun getDiffCallback() = DIFF_CALLBACK
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderItem>() {
            // Both checks compare with ==, which calls OrderItem's equals. An item whose fields
            // changed counts as removed and re-inserted rather than updated. areContentsTheSame is
            // reached only for items already judged the same, so it returns true.
            override fun areItemsTheSame(
                oldItem: OrderItem,
                newItem: OrderItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OrderItem,
                newItem: OrderItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
