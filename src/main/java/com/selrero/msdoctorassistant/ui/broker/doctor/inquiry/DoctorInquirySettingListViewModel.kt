/*
 * Loads a doctor's inquiry settings from AcademicRepository and turns the result into four fixed
 * list rows. It exposes both the raw load status and an item list mapped from it. Callers trigger
 * loadInquirySettings, the status LiveData receives the result, and the mapping rebuilds the rows
 * only on Success.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.InquirySettingsBean
import com.selrero.msdoctorassistant.entity.InquirySettingsItem
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ext.executeSaveToLiveData
import app.repository.AcademicRepository
import util.defaultIfNull

@HiltViewModel
class DoctorInquirySettingListViewModel @Inject constructor(private val dataRepository: AcademicRepository) :
    ViewModel() {

    private val _inquirySettingsStatus: MutableLiveData<ViewStatus<InquirySettingsBean>> =
        MutableLiveData()

    val inquirySettingsStatus: LiveData<ViewStatus<InquirySettingsBean>>
        get() = _inquirySettingsStatus

    /**
     * Derived from the status LiveData, so every status value produces a list emission once this
     * is observed.
     */
    val inquirySettingsItems: LiveData<List<InquirySettingsItem>> =
        Transformations.map(_inquirySettingsStatus, ::transformInquirySettings)

    /**
     * The repository call runs inside executeSaveToLiveData, and its result is written into
     * _inquirySettingsStatus, which in turn drives inquirySettingsItems.
     */
    fun loadInquirySettings(doctorId: String) {
        executeSaveToLiveData(_inquirySettingsStatus) {
            dataRepository.getInquirySettingsInfo(doctorId)
        }
    }

    /**
     * Only a Success status builds new rows. Any other status re-emits the current list, so rows
     * stay on screen during a reload or after a failure, and the list is empty if nothing has
     * loaded yet.
     */
    private fun transformInquirySettings(vsInquirySettingsBean: ViewStatus<InquirySettingsBean>): List<InquirySettingsItem> =
        if (vsInquirySettingsBean is ViewStatus.Success) {
            val inquirySettingsBean = vsInquirySettingsBean.data
            // 图文
            val rvItem1 = InquirySettingsItem().apply {
                // Only the exact string "1" counts as open. Null or any other value leaves the
                // service closed.
                isOpen = inquirySettingsBean.is_consult_fee == "1" //图文
                type = "1" //图文
                title = "图文咨询"
                image = R.drawable.ic_inquiry_settings_image_text
                serviceDuration = "${inquirySettingsBean.serve_detail?.pic_text?.message_number}条消息"
                // "24小时" is passed as the fallback for when the order text is missing.
                serviceTime = defaultIfNull(
                    inquirySettingsBean.serve_detail?.pic_text?.format_order_text,
                    "24小时"
                )
                price = inquirySettingsBean.consult_fee
                serviceStart = "患者和医生均可发起聊天"
            }
            //电话
            val rvItem2 = InquirySettingsItem().apply {
                isOpen = inquirySettingsBean.is_telephone_diagnosis == "1"
                type = "2"
                title = "电话咨询"
                image = R.drawable.ic_inquiry_settings_phone
                serviceDuration =
                    "${inquirySettingsBean.serve_detail?.call?.service_time_number}分钟"
                serviceTime = defaultIfNull(
                    inquirySettingsBean.serve_detail?.call?.format_order_text,
                    "24小时"
                )
                price = inquirySettingsBean.telephone_fee
            }
            //视频问诊
            val rvItem3 = InquirySettingsItem().apply {
                isOpen = inquirySettingsBean.is_video_power == "1"
                // The type codes here are "1", "2", "4" and "5". The fragment routes "5" to its
                // own activity, so renumbering these changes navigation.
                type = "4"
                title = "视频咨询"
                image = R.drawable.ic_inquiry_settings_video
                serviceDuration =
                    "${inquirySettingsBean.serve_detail?.video?.service_time_number}分钟"
                serviceTime = defaultIfNull(
                    inquirySettingsBean.serve_detail?.video?.format_order_text,
                    "24小时"
                )
                price = inquirySettingsBean.video_fee
            }
            //复诊开方
            val rvItem4 = InquirySettingsItem().apply {
                // A null serve_detail or a null result gives null, which compares unequal to "1",
                // so the entry shows as closed.
                val isVisiting = inquirySettingsBean.serve_detail?.isVisitPrescribe()?.isVisitPrescribe
                isOpen = isVisiting == "1"
                type = "5"
                title = "复诊开方"
                image = R.drawable.ic_inquiry_visit_prescribe
                // Defaults to "0" when the count is unavailable.
                applyRecipeMsgNum = inquirySettingsBean.serve_detail?.isVisitPrescribe()?.applyRecipeMsgNum ?: "0"
            }

            // The rows always appear in this order: text, phone, video, then follow-up
            // prescribing.
            mutableListOf(rvItem1, rvItem2, rvItem3, rvItem4)
        } else {
            // Reads this property's own last value, so a status other than Success never clears
            // the list.
            inquirySettingsItems.value ?: emptyList()
        }

}
