/*
 * Holds the login state. getAuthCode validates and stores the phone number and requests a code,
 * login sends that stored number with the entered code, and startCountTime drives a resend
 * countdown. Validation messages go through a SharedFlow, while results and the countdown live in
 * LiveData.
 */
package com.selrero.msdoctorassistant.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.interceptor.BrokerRepository
import app.ext.executeSaveToLiveData
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class LoginViewModel @Inject constructor(private val mDataRepository: BrokerRepository): ViewModel() {

    private var _authCodeState = MutableSharedFlow<ViewStatus<AuthCode>>()
    val authCodeState: SharedFlow<ViewStatus<AuthCode>> get() = _authCodeState

    private var _phoneNumState = MutableSharedFlow<String>()
    val phoneNumState: SharedFlow<String> get() = _phoneNumState

    private var _phoneNum = MutableLiveData<String>()
    val phoneNum: LiveData<String> get() = _phoneNum

    private var _loginState = MutableLiveData<ViewStatus<LoginBean>>()
    val loginState: LiveData<ViewStatus<LoginBean>> get() = _loginState

    private val _countDown = MutableLiveData<Int>()
    val countDown: LiveData<Int> get() = _countDown

    suspend fun getAuthCode(phoneNum: String) {
        // The SharedFlow has no replay, so a message is dropped when nobody is collecting.
        if (phoneNum.isEmpty()) {
            _phoneNumState.emit("请输入手机号")
            return
        }
        if (phoneNum.length != 11) {
            _phoneNumState.emit("请输入正确的手机号")
            return
        }
        // Only a number that passed both checks is stored, and login reads it from here.
        _phoneNum.value = phoneNum
        executeSaveToLiveData(
            saveData = _authCodeState,
            showMessage = false
        ) {
            mDataRepository.getAuthCode(phoneNum)
        }
    }

    fun login(code: String) {
        executeSaveToLiveData(
            saveData = _loginState
        ) {
            // Requires getAuthCode to have stored a number first.
            mDataRepository.login(phoneNum.value!!, code)
        }
    }

    suspend fun startCountTime() {
        // Publishes 60 down to 0, which is 61 values one second apart; after 0 the counter becomes
        // -1 and the loop ends after one last delay. Setting value directly requires the main
        // thread.
        var time = 60
        do {
            _countDown.value = time
            time--
            delay(1000)
        } while (time >= 0)
    }
}
