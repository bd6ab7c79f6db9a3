/*
 * Backs the phone-number change screens. Each request method runs one BrokerRepository call
 * through executeSaveToLiveData and stores its ViewStatus in a private holder. The UI reads that
 * holder through a paired getter that hands out only the read-only type. The SharedFlows are built
 * with no replay, so a collector must already be subscribed when a result arrives or it is lost.
 * The two LiveData results keep their last value for late observers. startCountTime feeds the
 * separate countdown flow from the caller's coroutine.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.MobileCodePassBean
import com.selrero.msdoctorassistant.entity.MobileExistingBean
import com.selrero.msdoctorassistant.entity.UpdateMobileBean
import com.selrero.msdoctorassistant.entity.UpdateMobileStatusBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    private val mDataRepository: BrokerRepository
) : ViewModel() {
    private var authCodeState = MutableSharedFlow<ViewStatus<AuthCode>>()//修改手机号 获取验证码订阅步骤状态
    private var updateAuthCodeState =
        MutableSharedFlow<ViewStatus<Any>>()//写入新手机号，再次获取验证码 订阅步骤状态
    private val countDown =
        MutableSharedFlow<Int>()//倒计时SharedFlow

    private var updateMobileResult = MutableLiveData<ViewStatus<UpdateMobileBean>>()//订阅修改手机号结果

    private var updateMobileStatusResult = MutableLiveData<ViewStatus<UpdateMobileStatusBean>>()//订阅修改手机号状态结果
    private var mobileCodePassState = MutableSharedFlow<ViewStatus<MobileCodePassBean>>()//修改手机号 验证码验证结果 订阅步骤状态

    private var mobileExistingState = MutableSharedFlow<ViewStatus<MobileExistingBean>>()//修改手机号 手机号是否存在结果

    /**
     * The result reaches only collectors of getAuthCodeState, which should be subscribed before
     * this call.
     */
    fun getAuthCode(phone: String) {
        executeSaveToLiveData(authCodeState, executeBlock = {
            mDataRepository.getAuthCode(phone)
        })
    }

    fun getAuthCodeState(): SharedFlow<ViewStatus<AuthCode>> {
        return authCodeState
    }

    fun getCountDown(): SharedFlow<Int> {
        return countDown
    }

    /**
     * Sends the phone and code together, and the outcome is published to mobileCodePassState.
     */
    fun getMobileCodePass(phone: String, code: String) {
        executeSaveToLiveData(mobileCodePassState, executeBlock = {
            mDataRepository.getMobileCodePass(
                mobile = phone,
                authCode = code
            )
        })
    }

    fun getMobileCodePassState(): SharedFlow<ViewStatus<MobileCodePassBean>> {
        return mobileCodePassState
    }

    fun getMobileExistingState(): SharedFlow<ViewStatus<MobileExistingBean>> {
        return mobileExistingState
    }

    /**
     * The answer for the new number goes to mobileExistingState, read through
     * getMobileExistingState.
     */
    fun getMobileExisting(mobile: String) {
        executeSaveToLiveData(mobileExistingState, executeBlock = {
            mDataRepository.getMobileExisting(
                newMobile = mobile
            )
        })
    }

    /**
     * The state is typed Any, so collectors get only the status and no typed payload.
     */
    fun getUpdateAuthCode(phone: String) {
        executeSaveToLiveData(updateAuthCodeState, executeBlock = {
            mDataRepository.getUpdateAuthCode(
                newMobile = phone,
            )
        })
    }

    fun getUpdateAuthCodeState(): SharedFlow<ViewStatus<Any>> {
        return updateAuthCodeState
    }

    fun getUpdateMobileResult(): LiveData<ViewStatus<UpdateMobileBean>> {
        return updateMobileResult
    }

    /**
     * The result goes into LiveData rather than a SharedFlow, so an observer attached afterwards
     * still sees the last outcome.
     */
    fun getUpdateMobile(phone: String, code: String) {
        executeSaveToLiveData(updateMobileResult, executeBlock = {
            mDataRepository.updateMobile(
                mobile = phone,
                authCode = code,
            )
        })
    }

    /**
     * Takes no arguments; the repository call alone decides what status is queried.
     */
    fun getUpdateMobileStatus() {
        executeSaveToLiveData(updateMobileStatusResult, executeBlock = {
            mDataRepository.getUpdateMobileStatus()
        })
    }


    fun getUpdateMobileStatusResult(): LiveData<ViewStatus<UpdateMobileStatusBean>> {
        return updateMobileStatusResult
    }

    /**
     * 倒计时
     */
    suspend fun startCountTime() {
        // Emits 121 values, from 120 down to 0, one second apart. With no buffer, emit waits until
        // current collectors take each value, so a slow collector stretches the countdown.
        // Cancelling the caller's coroutine stops it, and two concurrent calls interleave their
        // values.
        for (i in 120 downTo 0) {
            countDown.emit(i)
            delay(1000)
        }
    }
}
