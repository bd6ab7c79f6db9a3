/*
 * The ViewModel backs the home screen with one LiveData of user info status and two StateFlows,
 * for role and navigation target. Both flows start at 0. loadUserInfo fills the LiveData from the
 * stored login. switchUserType passes the same LiveData to executeSaveToLiveData together with the
 * repository's switchRole call. The flows change only through their setters and are exposed
 * read-only.
 */
package com.selrero.msdoctorassistant.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.ext.executeSaveToLiveData
import event.UserActionEvent
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val dataRepository: BrokerRepository,
    val app: Application
) : AndroidViewModel(app) {

    /**
     * This stays private and mutable. Callers observe it through the read-only viewStatus.
     */
    private val userInfoStatus = MutableLiveData<ViewStatus<UserInfo>>()
    private val currentRole = MutableStateFlow(0)
    private val navigationTarget = MutableStateFlow(0)

    // 只读的导航目标与当前角色状态
    val navigationFlow: StateFlow<Int>
            get() = navigationTarget
    val roleFlow: StateFlow<Int>
            get() = currentRole
    // 为 Activity 提供简单的 LiveData 观察
    val viewStatus: LiveData<ViewStatus<UserInfo>>
            get() = userInfoStatus

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // This throws when no login is stored. MainActivity only calls it after checking that a
        // login exists.
        val loginBean = LoginStorage.instance.getLoginBean()!!
        // postValue sets the value asynchronously on the main thread. If it is posted twice before
        // dispatch, only the last value is delivered.
        userInfoStatus.postValue(ViewStatus.Success(loginBean.user_info))
    }

    /**
     * 设置导航目标
     */
    fun setNavigationTarget(target: Int) {
        navigationTarget.value = target
    }

    /**
     * 设置当前角色
     */
    fun setCurrentRole(role: Int) {
        currentRole.value = role
    }

    /**
     * 切换用户类型
     */
    fun switchUserType(type: UserActionEvent) {
        // type.code is the role value sent to switchRole.
        executeSaveToLiveData(userInfoStatus) {
            dataRepository.switchRole(type.code)
        }
    }

}
