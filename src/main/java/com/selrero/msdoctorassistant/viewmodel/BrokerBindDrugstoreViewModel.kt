/*
 * Backs the drugstore list for one city and the binding of a drugstore. getList puts the list into
 * drugstores on success, sends failures to errors, and clears loading when the request ends.
 * getBindStore reports its outcome on bindStatus, and the two calls need no set order.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 经纪人绑定药店 - 药店列表ViewModel
 */
@HiltViewModel
class BrokerBindDrugstoreViewModel @Inject constructor(
    private val repository: BrokerRepository
) : ViewModel() {

    // 绑定药店状态
    private val _bindStatus = MutableSharedFlow<ViewStatus<Any>>()
    /**
     * The flow has no replay, so a bind result emitted while nobody collects is lost; the screen
     * should be collecting before it calls getBindStore.
     */
    val bindStatus: SharedFlow<ViewStatus<Any>> = _bindStatus

    // 药店列表
    private val _drugstores = MutableLiveData<List<BrokerBindDrugstoreInfo>>()
    val drugstores: LiveData<List<BrokerBindDrugstoreInfo>> = _drugstores

    // 加载状态
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    // 错误
    private val _errors = MutableSharedFlow<Exception>()
    val errors: SharedFlow<Exception> = _errors

    fun getBindStore(pharmacyId: String) {
        executeSaveToLiveData(_bindStatus) { repository.bindDrugstore(pharmacyId) }
    }

    fun getList(cityId: String) {
        executeReqNoShell(
            executeBlock = { repository.getDrugstores(cityId) },
            onError = {
                viewModelScope.launch {
                    // emit is a suspend function, so it is launched in viewModelScope from the
                    // error callback; like bindStatus, errors keeps no replay.
                    _errors.emit(it)
                }
            },
            onFinally = {
                _loading.value = false
            },
            success = {
                _drugstores.value = it
            }
        )
    }
}
