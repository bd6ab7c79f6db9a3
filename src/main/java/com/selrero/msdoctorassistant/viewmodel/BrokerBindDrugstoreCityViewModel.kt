/*
 * Supplies the city list for the broker's drugstore-binding screen: getList sends the repository's
 * city request through executeSaveToLiveData, and the screen observes the resulting ViewStatus
 * through the read-only cityStatus.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 经纪人绑定药店 - 城市列表ViewModel
 */
@HiltViewModel
class BrokerBindDrugstoreCityViewModel @Inject constructor(
    private val repository: BrokerRepository
) : ViewModel() {

    // 城市列表状态
    private val _cityStatus = MutableLiveData<ViewStatus<List<BrokerBindDrugstoreCityBean>>>()
    val cityStatus: LiveData<ViewStatus<List<BrokerBindDrugstoreCityBean>>> = _cityStatus

    // 加载状态
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    fun getList() {
        // Each call sends the request again, and its result goes into the same _cityStatus,
        // replacing what observers last saw.
        executeSaveToLiveData(_cityStatus) { repository.getCityList() }
    }
}
