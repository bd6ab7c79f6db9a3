/*
 * Loads and saves one doctor's inquiry settings for a screen through AcademicRepository. Each
 * request goes to executeSaveToLiveData with the MutableLiveData that should receive its
 * ViewStatus. The screen observes the read-only getters. Callers must set doctorToken and
 * inquirySettingsBean first, because the default arguments and the service-switch checks read
 * them. Option lists are requested until one load succeeds, and after that the stored result is
 * posted again.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selrero.msdoctorassistant.entity.InquirySettingsBean
import com.selrero.msdoctorassistant.entity.ViewStatus

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.repository.AcademicRepository

import app.ext.executeSaveToLiveData

/**
 * Hilt supplies the AcademicRepository through the injected constructor.
 */
@HiltViewModel
class DoctorInquirySettingDetailViewModel @Inject constructor(
    private val dataRepository: AcademicRepository,
) : ViewModel() {

    /**
     * Each holder is written only by the method that loads or saves its data, and the list loaders
     * below read their current value to decide whether to request again.
     */
    private val inquirySettingState = MutableLiveData<ViewStatus<InquirySettingsBean>>()
    private val imageTextPriceState = MutableLiveData<ViewStatus<List<String>>>()
    private val phonePriceState = MutableLiveData<ViewStatus<List<String>>>()
    private val videoPriceState = MutableLiveData<ViewStatus<List<String>>>()
    private val toastMessage = MutableLiveData<String>()

    private val imageTextSettingState = MutableLiveData<ViewStatus<Any>>()
    private val phoneSettingState = MutableLiveData<ViewStatus<Any>>()
    private val videoSettingState = MutableLiveData<ViewStatus<Any>>()
    private val priceTipText = MutableLiveData<String>()
    private val settingTipText = MutableLiveData<String>()

    /**
     * Unlike the price lists, these two lists are loaded without checking any service switch.
     */
    private val orderNumState = MutableLiveData<ViewStatus<List<String>>>()
    private val timeSlotState = MutableLiveData<ViewStatus<List<String>>>()

    /**
     * Both lateinit properties are read by default arguments and switch checks, so calling those
     * methods before assignment throws UninitializedPropertyAccessException. Nothing shown here
     * assigns inquirySettingsBean from the result of loadInquirySettings.
     */
    lateinit var doctorToken: String
    lateinit var inquirySettingsBean : InquirySettingsBean

    fun getInquirySettingState(): LiveData<ViewStatus<InquirySettingsBean>> = inquirySettingState
    fun getImageTextPriceState(): LiveData<ViewStatus<List<String>>> = imageTextPriceState
    fun getPhonePriceState(): LiveData<ViewStatus<List<String>>> = phonePriceState
    fun getVideoPriceState(): LiveData<ViewStatus<List<String>>> = videoPriceState
    fun getToastMessage(): LiveData<String> = toastMessage

    fun getImageTextSettingState(): LiveData<ViewStatus<Any>> = imageTextSettingState
    fun getPhoneSettingState(): LiveData<ViewStatus<Any>> = phoneSettingState
    fun getVideoSettingState(): LiveData<ViewStatus<Any>> = videoSettingState
    fun getPriceTipText(): LiveData<String> = priceTipText
    fun getSettingTipText(): LiveData<String> = settingTipText

    fun getOrderNumState(): LiveData<ViewStatus<List<String>>> = orderNumState
    fun getTimeSlotState(): LiveData<ViewStatus<List<String>>> = timeSlotState

    //设置状态 保存各项开关设置 价格和最多约诊人数
    fun saveImageTextSetting(isOpen : String = inquirySettingsBean.is_consult_fee,
                             price : String = inquirySettingsBean.consult_fee
    ) {
        // Defaults are evaluated at each call from the current inquirySettingsBean, so a caller
        // can change one field and resend the rest unchanged. For example,
        // saveImageTextSetting(isOpen = "1") sends the stored consult_fee with the switch value
        // "1".
        executeSaveToLiveData(imageTextSettingState) {
            dataRepository.setImageTextInquiry(doctorToken,isOpen,price)
        }
    }

    fun savePhonePrice(type : String = inquirySettingsBean.is_telephone_diagnosis,
                         price: String = inquirySettingsBean.telephone_fee,
                         maxOrderNumber: String = inquirySettingsBean.telephone_order_number,
                         startedAt : String = inquirySettingsBean.telephone_started_at,
                         endedAt : String = inquirySettingsBean.telephone_ended_at
    ) {
        // Any argument left out comes from the telephone fields of inquirySettingsBean. All five
        // values and doctorToken go in one repository call.
        executeSaveToLiveData(phoneSettingState) {
            dataRepository.setPhoneInquiry(doctorToken,type,price,maxOrderNumber,startedAt,endedAt)
        }
    }

    fun saveVideoPrice(type : String = inquirySettingsBean.is_video_power,
                         price: String = inquirySettingsBean.video_fee,
                         maxOrderNumber: String = inquirySettingsBean.video_order_number,
                         startedAt : String = inquirySettingsBean.video_started_at,
                         endedAt : String = inquirySettingsBean.video_ended_at
    ) {
        // Same pattern with the video fields of inquirySettingsBean.
        executeSaveToLiveData(videoSettingState) {
            dataRepository.setVideoInquiry(doctorToken,type,price,maxOrderNumber,startedAt,endedAt)
        }
    }

    fun showToast(msg: String) {
        // postValue hands the message to the main thread, so this can be called off it. Several
        // posts made before the main thread runs may collapse into the last one.
        toastMessage.postValue(msg)
    }

    fun loadInquirySettings(doctorId: String) {
        // Queried by doctorId, not by doctorToken.
        executeSaveToLiveData(inquirySettingState) {
            dataRepository.getInquirySettings(doctorId)
        }
    }

    //图文
    fun loadImageTextPrice() {
        // The price list is offered only while the switch holds "1". Any other value shows a toast
        // and leaves imageTextPriceState untouched.
        if(inquirySettingsBean.is_consult_fee != "1") {
            showToast("请打开顶部服务开关后操作")
            return
        }
        // After a Success, the same value is posted again so observers fire once more without a
        // network call. Any other state starts a new request.
        if (imageTextPriceState.value != null && imageTextPriceState.value is ViewStatus.Success) {
            //已经请求过接口直接使用
            imageTextPriceState.postValue(imageTextPriceState.value)
        } else {
            executeSaveToLiveData(imageTextPriceState) {
                dataRepository.getImageTextPriceList()
            }
        }
    }

    //电话
    fun loadPhonePrice() {
        // Same switch gate, using the telephone flag.
        if(inquirySettingsBean.is_telephone_diagnosis != "1") {
            showToast("请打开顶部服务开关后操作")
            return
        }
        // Same cache-or-request rule as the image-text list.
        if (phonePriceState.value != null && phonePriceState.value is ViewStatus.Success) {
            //已经请求过接口直接使用
            phonePriceState.postValue(phonePriceState.value)
        } else {
            executeSaveToLiveData(phonePriceState) {
                dataRepository.getPhonePriceList()
            }
        }
    }

    //视频
    fun loadVideoPrice() {
        // Same switch gate, using the video flag.
        if(inquirySettingsBean.is_video_power != "1") {
            showToast("请打开顶部服务开关后操作")
            return
        }
        if (videoPriceState.value != null && videoPriceState.value is ViewStatus.Success) {
            //已经请求过接口直接使用
            videoPriceState.postValue(videoPriceState.value)
        } else {
            executeSaveToLiveData(videoPriceState) {
                dataRepository.getVideoPriceList()
            }
        }
    }

    fun loadOrderNum() {
        // This check does not read inquirySettingsBean, so this list can be loaded before that
        // property is set.
        if (orderNumState.value != null && orderNumState.value is ViewStatus.Success) {
            //已经请求过接口直接使用
            orderNumState.postValue(orderNumState.value)
        } else {
            executeSaveToLiveData(orderNumState) {
                dataRepository.getOrderNumList()
            }
        }
    }

    fun loadTimeSlot() {
        // Same cache-or-request rule as loadOrderNum.
        if (timeSlotState.value != null && timeSlotState.value is ViewStatus.Success) {
            //已经请求过接口直接使用
            timeSlotState.postValue(timeSlotState.value)
        } else {
            executeSaveToLiveData(timeSlotState) {
                dataRepository.getTimeSlotList()
            }
        }
    }
}
