/*
 * Shows a doctor's QR code for medicine applications. The doctor id and avatar are read from the
 * launch intent. initView inflates the layout, wires the buttons and asks MedicineViewModel for
 * the QR code. initData observes qrCodeStatus and passes each status to showStatus, which loads
 * the images and the expiry line on success. showStatus reads the lateinit binding, so it can only
 * run after initView has assigned it.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.TimeUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ShareBean
import com.selrero.msdoctorassistant.entity.ViewStatus

import app.util.ImageLoader
import app.util.setNoFastClickListener

import app.ext.handleViewStatus

import app.inject.ActivityHiltBase
import app.binding.ActivityApplyMedicineQrCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.MedicineViewModel

/**
 * description: 申请领药二维码展示页面
 */
@AndroidEntryPoint
class ApplyMedicineQrCodeActivity : ActivityHiltBase() {
    lateinit var binding: ActivityApplyMedicineQrCodeBinding

    /**
     * A missing extra becomes an empty string. That empty id is still sent to requestQrCode and to
     * MedicineApplyActivity.
     */
    private val doctorId: String by lazy {
        intent.getStringExtra(DOCTOR_ID)?:""
    }

    /**
     * Read lazily, on the first successful status that carries a non-empty QR url.
     */
    private val doctorAvatar: String by lazy {
        intent.getStringExtra(DOCTOR_AVATAR)?:""
    }

    private val viewModel by viewModels<MedicineViewModel>()

    /**
     * start writes the extras under these keys, and the lazy properties above read the same keys,
     * so both sides must keep matching names.
     */
    companion object {
        const val DOCTOR_ID = "doctor_id"
        const val DOCTOR_AVATAR = "doctor_avatar"

        @JvmStatic
        fun start(context: Context, doctorId: String, avatar: String) {
            val intent = Intent(context, ApplyMedicineQrCodeActivity::class.java)
                .putExtra(DOCTOR_ID, doctorId)
                .putExtra(DOCTOR_AVATAR, avatar)
            context.startActivity(intent)
        }
    }

    /**
     * Only the success branch is handled here. The avatar and QR image load together, and only
     * when url is non-empty. The expiry line stays hidden unless expire_at has text; for example
     * "90" becomes 90000 ms before formatting.
     */
    private fun showStatus(status: ViewStatus<ShareBean>){
        handleViewStatus<ShareBean>(status, success = {
            if (it.url.isNotEmpty()){
                ImageLoader.loadAvatar(binding.rivProfile,doctorAvatar)
                ImageLoader.loadImage(binding.qrIv,it.url)
            }
            if (!it.expire_at.isNullOrBlank()){
                binding.expireTv.visibility = View.VISIBLE
                // expire_at is in seconds; an unparsable value falls back to 0
                binding.expireTv.text = "该二维码${TimeUtils.millis2String((it.expire_at?.toLongOrNull() ?: 0L) * 1000, "yyyy年M月d日HH:mm:ss")}前有效"
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        viewModel.qrCodeStatus().observe(this) { status -> showStatus(status) }
    }

    override fun initView() {
        setStatusBarColor(R.color.color_1E6FFF,false)
        binding = ActivityApplyMedicineQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Buttons use setNoFastClickListener instead of a plain click listener.
        binding.ivTitleBarLeftIcon.setNoFastClickListener { finish() }

        // Both buttons open MedicineApplyActivity for the same doctor; they differ only in the
        // third argument, 0 or 1.
        binding.stayTv.setNoFastClickListener { MedicineApplyActivity.start(this,doctorId,0) }
        binding.alreadyTv.setNoFastClickListener { MedicineApplyActivity.start(this,doctorId,1) }

        // Issued last, after binding exists and the listeners are set.
        viewModel.requestQrCode(doctorId)
    }
}
