/*
 * Edits a doctor's visit-prescribe setting: an on/off switch plus a message count. It reads an
 * InquirySettingsItem and a doctor id from the Intent extras that start() puts there. Each change
 * is first made to local state (inquiryItem.isOpen or visitNum) and then sent through
 * viewModel.setVisitPrescribe as the doctor id, "1"/"0" and the count. The UI is redrawn from that
 * same local state in the block handed to handleViewStatus.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.inject.ActivityHiltBase
import app.ext.handleViewStatus
import app.util.setNoFastClickListener
import base.NumberSelectDialog
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.InquirySettingsItem
import app.binding.ActivityInquirySettingsDetailForVisitPrescribeBinding
import dagger.hilt.android.AndroidEntryPoint
import util.ToastUtil

@AndroidEntryPoint
class InquirySettingsDetailForVisitPrescribeActivity : ActivityHiltBase() {

    private var _binding: ActivityInquirySettingsDetailForVisitPrescribeBinding? = null
    private val binding get() = _binding!!
    private val inquiryItem by lazy {
        // A missing extra, or one of another type, falls back to a default InquirySettingsItem.
        intent.getParcelableExtra<Parcelable>(ITEM_KEY) as? InquirySettingsItem ?: InquirySettingsItem()
    }
    private val doctorId by lazy {
        // A null or blank id becomes "".
        intent.getStringExtra(DOCTOR_ID_KEY)?.let { if (it.isNotBlank()) it else "" } ?: ""
    }
    /**
     * Overwritten by the item's applyRecipeMsgNum in initView before any request can be sent.
     */
    private var visitNum = "5"

    private val viewModel by viewModels<InquirySettingsDetailForVisitPrescribeViewModel>()

    companion object {
        const val ITEM_KEY = "params_Inquiry_Settings_Item"
        const val DOCTOR_ID_KEY = "doctor_id"

        @JvmStatic
        fun start(context: Context, doctorId: String? = "", inquirySettingsItem: InquirySettingsItem) {
            val intent = Intent(context, InquirySettingsDetailForVisitPrescribeActivity::class.java)
            intent.putExtra(ITEM_KEY, inquirySettingsItem)
            intent.putExtra(DOCTOR_ID_KEY, doctorId)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Inflation, click wiring and the viewModel observer happen only on the first call, so
        // repeated calls do not stack observers or listeners.
        if (_binding == null) {
            _binding = ActivityInquirySettingsDetailForVisitPrescribeBinding.inflate(layoutInflater)
            applyLightStatusBar()
            setContentView(binding.root)
            setupClicks()
            observeViewModel()
        }

        // Every initView call resets visitNum to the item's stored count.
        visitNum = inquiryItem.applyRecipeMsgNum

        binding.titleBarContainer.apply {
            tvTitleBarTitle.text = "复诊开方设置"
            ivTitleBarLeftIcon.visibility = View.VISIBLE
            tvTitleBarRight.text = "确定"
            tvTitleBarRight.visibility = View.VISIBLE
            ivTitleBarLeftIcon.setNoFastClickListener { finish() }
            // Sends the current switch state and count again without changing either.
            tvTitleBarRight.setNoFastClickListener { viewModel.setVisitPrescribe(doctorId, if (inquiryItem.isOpen) "1" else "0", visitNum) }
        }
        binding.ivSwitch.setImageResource(if (inquiryItem.isOpen) R.drawable.ic_new_msg_check_press else R.drawable.ic_new_msg_check_normal)
        // Shows the item's stored count, the same value visitNum was just set to.
        binding.tvVisitNum.text = "${inquiryItem.applyRecipeMsgNum}条"
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.viewStatus.observe(this) { vs ->
            handleViewStatus(vs) {
                // Redraws from visitNum and isOpen, which were changed before the request was
                // sent.
                binding.tvVisitNum.text = "${visitNum}条"
                binding.ivSwitch.setImageResource(if (inquiryItem.isOpen) R.drawable.ic_new_msg_check_press else R.drawable.ic_new_msg_check_normal)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupClicks() {
        binding.layoutSetNum.setNoFastClickListener {
            // The count can only be edited while the switch is on.
            if (!inquiryItem.isOpen) {
                ToastUtil.show("请打开顶部服务开关后操作")
                return@setNoFastClickListener
            }
            NumberSelectDialog("赠送消息", visitNum, true).apply {
                setOnNumSelectedListener {
                    // The picked number is stored as text and sent at once, together with the
                    // current switch state.
                    visitNum = "$it"
                    viewModel.setVisitPrescribe(
                        doctorId,
                        if (inquiryItem.isOpen) "1" else "0",
                        visitNum
                    )
                }
                show(this@InquirySettingsDetailForVisitPrescribeActivity.supportFragmentManager, "VisitPrescribeNumDialog")
            }
        }
        binding.ivSwitch.setOnClickListener {
            // isOpen is flipped locally before the request. The switch image changes only when the
            // view-status block redraws it.
            inquiryItem.isOpen = !inquiryItem.isOpen
            viewModel.setVisitPrescribe(doctorId, if (inquiryItem.isOpen) "1" else "0", visitNum)
        }
    }
}
